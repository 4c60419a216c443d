/*
 * Row with a null label and no control, followed by three addEmpty calls.
 */
package com.adobe.portfolio.newProject;

import org.eclipse.swt.widgets.Composite;

class EmptyRow extends UIRow {

	public EmptyRow(Composite container) {
		super(null, container);

		addEmpty();
		addEmpty();
		addEmpty();
	}
}
