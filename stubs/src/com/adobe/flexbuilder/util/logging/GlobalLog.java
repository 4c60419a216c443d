/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.util.logging;

import org.eclipse.core.runtime.ILog;

public class GlobalLog {
	/**
	 * Writes the message and its cause to the Eclipse log as an error.
	 */
	public static void log(String message, Throwable t) {
		ILog.of(GlobalLog.class).error(message, t);
	}
}
