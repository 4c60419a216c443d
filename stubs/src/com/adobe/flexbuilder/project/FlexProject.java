/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

import com.adobe.flexbuilder.project.actionscript.IMutableActionScriptProjectSettings;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

class FlexProject implements IFlexProject {
	private final IProject project;
	private FlexProjectSettings settings;

	FlexProject(IProject project, FlexProjectSettings settings) {
		this.project = project;
		this.settings = settings;
	}

	public IProject getProject() {
		return project;
	}

	public IMutableFlexProjectSettings getProjectSettingsClone() {
		return new FlexProjectSettings(settings);
	}

	public IFile getMainApplication() {
		return settings.getMainApplication();
	}

	public void setProjectDescription(IMutableActionScriptProjectSettings newSettings, IProgressMonitor monitor)
			throws CoreException {
		settings = (FlexProjectSettings) newSettings;
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : settings.values.entrySet()) {
			text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
		}
		IFile file = project.getFile(".actionScriptProperties");
		// Each setting is written as a name=value line here, unlike the real Flex project API,
		// which stores .actionScriptProperties as XML.
		file.write(text.toString().getBytes(StandardCharsets.UTF_8), true, false, false, monitor);
	}
}
