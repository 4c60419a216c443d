/*
 * Stand-in for the Navigator source locator of the launching side, which is not in this repo; the
 * Source tab needs the launch configuration type to name one.
 */
package com.adobe.portfolio.launching;

import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupDirector;

public class NavSourceLookupDirector extends AbstractSourceLookupDirector {
	public void initializeParticipants() {
	}
}
