/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

public class FlexProjectManager {
	/**
	 * Settings for a new project of that name; a null location means the workspace's default.
	 */
	public static IMutableFlexProjectSettings createFlexProjectDescription(String name, IPath location,
			boolean useDefaultSdk, FlexServerType serverType) {
		return new FlexProjectSettings(name, location);
	}

	/**
	 * Creates and opens the workspace project with a default main application src/<name>.mxml.
	 */
	public static IFlexProject createFlexProject(IMutableFlexProjectSettings settings, boolean overwrite,
			IProgressMonitor monitor) throws CoreException {
		FlexProjectSettings projectSettings = (FlexProjectSettings) settings;
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(projectSettings.projectName);
		IProjectDescription description = workspace.newProjectDescription(project.getName());
		description.setLocation(projectSettings.location);
		project.create(description, monitor);
		project.open(monitor);
		IFolder source = project.getFolder("src");
		source.create(true, true, monitor);
		IFile application = source.getFile(project.getName() + ".mxml");
		application.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<mx:Application xmlns:mx=\"http://www.adobe.com/2006/mxml\"/>\n"
				.getBytes(StandardCharsets.UTF_8), true, false, false, monitor);
		projectSettings.setMainSourceFolder(source.getProjectRelativePath());
		projectSettings.setMainApplicationPath(new Path(application.getName()));
		FlexProject flexProject = new FlexProject(project, projectSettings);
		flexProject.setProjectDescription(projectSettings, monitor);
		return flexProject;
	}
}
