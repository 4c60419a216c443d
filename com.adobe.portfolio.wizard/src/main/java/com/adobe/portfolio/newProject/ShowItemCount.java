/*
 * A wizard checkbox row labelled "Display Item Count" that starts checked.
 */
package com.adobe.portfolio.newProject;

import org.eclipse.swt.widgets.Composite;

class ShowItemCount extends CheckboxOption {

	public ShowItemCount(final Composite container) {
		super("Display Item Count", container, true);
	}

	public boolean getShowItemCount() {
		return getValue();
	}
}
