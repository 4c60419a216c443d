/*
 * Callback registered on rows to react when their values change.
 */
package com.adobe.portfolio.newProject;

interface ChangeListener {
	
	public void changed();
}
