/*
 * Row showing only its label text, followed by two addEmpty calls.
 */
package com.adobe.portfolio.newProject;

import org.eclipse.swt.widgets.Composite;

class LabelRow extends UIRow {
	
	public LabelRow(String labelText, Composite container) {
		super(labelText, container);
		
		addEmpty();
		addEmpty();
	}
}
