/*
 * Single wizard page that builds the option rows, validates them and exposes the project name and
 * folder to the wizard. MainOptions adds each row to mControls and registers the page as its
 * change listener. On each change the page asks every row for an error and shows the first one
 * found. The page is marked complete only when no row reports an error.
 */
package com.adobe.portfolio.newProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class NewNavigatorWizardPage extends WizardPage
										implements ChangeListener
{	
	public enum GraphicType { THUMBNAIL, ICON, NONE };
	public enum NavType { GRID, TILE };
	
	/**
	 * Checked in insertion order, so an error from an earlier row hides those from later rows.
	 */
	List<UIRow> mControls = new ArrayList<UIRow>();

	private MainOptions mMainOptions;
	
	/**
	 * Constructor for NewNavigatorWizardPage.
	 *
	 */
	public NewNavigatorWizardPage() {
		super("wizardPage");
		setTitle("Adobe Acrobat Navigator");
		setDescription("This wizard creates the skeleton of an Adobe Acrobat Navigator project.");
	}
	
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 20;
		
		mMainOptions = new MainOptions(container, this);

		// Validates the default values once before any edit, so an existing folder blocks Finish
		// at once.
		changed();
		setControl(container);
	}
	
	public void changed() {
		try {
			_changed();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	private void _changed() throws CoreException {
		for (UIRow row : mControls) {
			String error = row.getError();
			if (error != null) {
				updateStatus(error);
				return;
			}
		}

		updateStatus(null);
	}

	private void updateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	public String getProjectName() {
		// Valid only after createControl has built mMainOptions.
		return mMainOptions.mProjectName.getProjectName();
	}
	
	public IPath getProjectDirectory() {
		return mMainOptions.mProjectDirectory.getProjectDirectory();
	}
}
