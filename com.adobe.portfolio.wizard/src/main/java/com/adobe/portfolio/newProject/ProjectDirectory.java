/*
 * Read-only row showing the workspace folder a new project would occupy, derived from the project
 * name row. The path is recomputed on each name change, and an error is reported when that
 * location already exists on disk.
 */
package com.adobe.portfolio.newProject;

import java.io.File;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

class ProjectDirectory extends UIRow {

	private ProjectName mProjectName;
	private Text projectdirText;
	
	public ProjectDirectory(Composite container, ProjectName projectName) {
		super("&Folder:", container);
		
		mProjectName = projectName;
		// Keeps the shown path in step with the name row's edits.
		mProjectName.addChangeListener(new ChangeListener() {
			@Override
			public void changed() {
				_resetProjectDirectory();
			}	
		});
		
		projectdirText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		projectdirText.setLayoutData(gd);
		// Disabled because the folder is always derived from the name, never typed by the user.
		projectdirText.setEnabled(false);

		addEmpty();
		
		_resetProjectDirectory();	
	}

	@Override
	public String getError() {
		File projectDirFile = getProjectDirectory().toFile();
		// Any existing file or folder at that location counts, not only a project.
		if (projectDirFile.exists()) {
			return "Project already exists";
		}
		return null;
	}

	private void _resetProjectDirectory() {
		projectdirText.setText(getProjectDirectory().toString());
	}
	
	public IPath getProjectDirectory() {
		// For example, workspace root /ws and name Nav give /ws/Nav. The path is rebuilt on each
		// call, not cached.
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IPath rootPath = root.getLocation();
		String projectName = mProjectName.getProjectName();
		return rootPath.append(projectName);
	}
}
