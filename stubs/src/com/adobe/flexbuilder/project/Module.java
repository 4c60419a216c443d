/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

import org.eclipse.core.runtime.IPath;

/**
 * A module of the project: its source, the SWF it is compiled to, and its parent application.
 */
public class Module {
	private final IPath source;
	private final IPath output;
	private final boolean optimize;
	private final IPath parentApplication;

	public Module(IPath source, IPath output, boolean optimize, IPath parentApplication) {
		this.source = source;
		this.output = output;
		this.optimize = optimize;
		this.parentApplication = parentApplication;
	}

	@Override
	public String toString() {
		return source + ":" + output + ":" + optimize + ":" + parentApplication;
	}
}
