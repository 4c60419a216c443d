/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.util;

public class FlashPlayerVersion {
	private final String version;

	public FlashPlayerVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return version;
	}
}
