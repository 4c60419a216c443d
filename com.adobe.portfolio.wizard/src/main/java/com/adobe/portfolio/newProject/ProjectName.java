package com.adobe.portfolio.newProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A row in which the user enters the project name.
 */
class ProjectName extends UIRow {
	/**
	 * Initial text of the field. It is also what getProjectName returns until the user edits.
	 */
	private String projectName = "NewNavigator";

	private Text projectNameText;

	public ProjectName(Composite container) {
		super("&Project name:", container);
		projectNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		projectNameText.setText(projectName);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		projectNameText.setLayoutData(gd);
		projectNameText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// Keeps the field in sync on every keystroke, then notifies listeners so they can
				// re-check getError.
				projectName = projectNameText.getText();
				dispatchChange();
			}
		});
		// Pads the row with an empty cell.
		addEmpty();
	}

	/**
	 * As the user enters text for the project name, determine if it is a valid
	 * project name.
	 */
	@Override
	public String getError() {
		String projectName = _getProjectName();
		// Only an empty name is rejected. Whitespace-only names pass.
		if (projectName.length() == 0) {
			return "Project name must be specified";
		}
		return null;
	}

	public String getProjectName() {
		return _getProjectName();
	}
	/**
	 * Return the project name as text.
	 */
	private String _getProjectName() {
		return projectName;
	}
}
