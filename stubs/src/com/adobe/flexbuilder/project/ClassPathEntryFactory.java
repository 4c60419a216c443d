/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

import com.adobe.flexbuilder.project.actionscript.IMutableActionScriptProjectSettings;

public class ClassPathEntryFactory {
	/**
	 * An entry of the given kind for a path relative to the project; it is written as its path.
	 */
	public static IClassPathEntry newEntry(int kind, String path, IMutableActionScriptProjectSettings settings) {
		return new IClassPathEntry() {
			@Override
			public String toString() {
				return path;
			}
		};
	}
}
