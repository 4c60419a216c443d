/*
 * Check box row that copies the button's selection into a cached boolean each time it is toggled,
 * then signals the change through the row's dispatch.
 */
package com.adobe.portfolio.newProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

class CheckboxOption extends UIRow {
	
	private boolean value = true;
	private Button valueButton;
	
	public CheckboxOption(String label, Composite container, boolean defaultValue) {
		super(null, container);
		
		value = defaultValue;
		
		valueButton = new Button(container, SWT.CHECK);
		valueButton.setText(label);
		valueButton.setSelection(value);
		
		valueButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The cached value is updated before dispatching, so a listener that calls
				// getValue sees the new state and not the old one.
				value = valueButton.getSelection();
				dispatchChange();
			}
		});

		addEmpty();
		addEmpty();
	}
	
	public boolean getValue() {
		return value;
	}
}
