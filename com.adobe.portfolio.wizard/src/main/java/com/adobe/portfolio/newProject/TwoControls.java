package com.adobe.portfolio.newProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * This shows how you can have two controls in a single row.
 * 
 */
class TwoControls extends UIRow {

	protected TwoControls(Composite container) {
		// A null label creates no label widget, so the first checkbox takes the first cell.
		super(null, container);
		Button valueButton1 = new Button(container, SWT.CHECK);
		valueButton1.setText("Test1");
		valueButton1.setSelection(true);
		Button valueButton2 = new Button(container, SWT.CHECK);
		valueButton2.setText("This is a second field");
		valueButton2.setSelection(false);
		// Pads the row with an empty cell.
		addEmpty();
	}
	
}
