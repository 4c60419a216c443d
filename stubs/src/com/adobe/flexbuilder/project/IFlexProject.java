/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

import com.adobe.flexbuilder.project.actionscript.IMutableActionScriptProjectSettings;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IFlexProject {
	public IProject getProject();

	public IMutableFlexProjectSettings getProjectSettingsClone();

	/**
	 * The main application file that the current settings name, or null where there is none.
	 */
	public IFile getMainApplication();

	/**
	 * Keeps the settings and writes them to the project's .actionScriptProperties.
	 */
	public void setProjectDescription(IMutableActionScriptProjectSettings settings, IProgressMonitor monitor)
			throws CoreException;
}
