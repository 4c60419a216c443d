package com.adobe.portfolio.newProject;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This represents one row in the new project wizard. It can be as simple as a
 * checkbox with a label, or it can present more information.
 * 
 */
abstract class UIRow {
	private Label label;
	
	protected final Composite container;
	
	protected UIRow(String labelText, Composite container) {
		this.container = container;
		// When the label is null, the row adds no label widget.
		if (labelText != null) {
			label = new Label(container, SWT.NONE);
			label.setText(labelText);
		}
	}

	/**
	 * Null means the row is valid. Subclasses override this to report a message.
	 */
	public String getError() {
		return null;
	}
	
	protected void addEmpty() {
		new Label(container, SWT.NONE);
	}

	private ArrayList<ChangeListener> mListeners = new ArrayList<ChangeListener>();
	public void addChangeListener(ChangeListener listener) {
		mListeners.add(listener);
	}
	protected void dispatchChange() {
		// Listeners run in registration order. One added twice is called twice.
		for (int i = 0; i< mListeners.size(); i++)
			mListeners.get(i).changed();
	}
}
