/*
 * Read-only drop-down row that maps display labels to typed values. It fills the combo from the
 * pairs and preselects the default. On each selection it caches the chosen label, which
 * getSelectedValue later looks up in the same list.
 */
package com.adobe.portfolio.newProject;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

class ComboOption<T> extends UIRow {
	
	private String selectedLabel;
	private List<ComboPair<T>> mValues;
	
	public ComboOption(String labelText, Composite container, List<ComboPair<T>> values, T defaultValue) {
		super(labelText, container);
		mValues = values;
		
		final Combo combo = new Combo(container, SWT.READ_ONLY);
		String [] items = new String[values.size()];
		selectedLabel = null;
		for (int i = 0; i < items.length; i++) {
			ComboPair<T> p = values.get(i);
			items[i] = p.label;
			// Matched by identity (==), so the default must be the very object held in a pair;
			// enum constants meet this.
			if (p.value == defaultValue) {
				selectedLabel = p.label;
			}
		}
		// A default that matches no pair throws before the combo is filled.
		if (selectedLabel == null) {
			throw new IllegalStateException();
		}
		combo.setItems(items);
		combo.setText(selectedLabel);
		
		combo.addSelectionListener(new SelectionAdapter() { 
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectedLabel = combo.getText();
				dispatchChange();
			}
		});

		addEmpty();
	}

	public T getSelectedValue() {
		for (int i = 0; i < mValues.size(); i++) {
			ComboPair<T> p = mValues.get(i);
			// The first pair with a matching label wins, so labels should stay distinct.
			if (p.label.equals(selectedLabel)){
				return p.value;
			}
		}
		throw new IllegalStateException();
	}
}
