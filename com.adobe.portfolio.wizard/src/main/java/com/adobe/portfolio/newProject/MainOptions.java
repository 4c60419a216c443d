/*
 * Three-column grid holding the project name and folder rows. Each row goes into the page's
 * mControls for validation, and each row reports its changes to the page.
 */
package com.adobe.portfolio.newProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

class MainOptions extends Composite {

	ProjectName mProjectName;
	ProjectDirectory mProjectDirectory;
	
	public MainOptions(Composite parent, NewNavigatorWizardPage wizard) {
		super(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		this.setLayout(layout);
		layout.numColumns = 3;
		layout.verticalSpacing = 9;
		final Composite container = this;

		mProjectName = new ProjectName(container);
		wizard.mControls.add(mProjectName);
		mProjectName.addChangeListener(wizard);
		
		// Built after the name row, because it takes that row and follows its changes.
		mProjectDirectory = new ProjectDirectory(container, mProjectName);
		wizard.mControls.add(mProjectDirectory);
		mProjectDirectory.addChangeListener(wizard);
	}
}
