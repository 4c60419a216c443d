/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

import com.adobe.flexbuilder.util.FlashPlayerVersion;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The settings of one project, kept as the name=value pairs they are written as.
 */
class FlexProjectSettings implements IMutableFlexProjectSettings {
	final String projectName;
	final IPath location;
	final Map<String, String> values = new LinkedHashMap<String, String>();

	FlexProjectSettings(String projectName, IPath location) {
		this.projectName = projectName;
		this.location = location;
	}

	FlexProjectSettings(FlexProjectSettings other) {
		this(other.projectName, other.location);
		values.putAll(other.values);
	}

	public void setMainSourceFolder(IPath folder) {
		values.put("mainSourceFolder", folder.toString());
	}

	public void setApplicationPaths(IPath[] paths) {
		values.put("applicationPaths", join(paths));
	}

	public void setMainApplicationPath(IPath path) {
		values.put("mainApplicationPath", path.toString());
	}

	public void setDefaultLinkType(int linkType) {
		values.put("defaultLinkType", String.valueOf(linkType));
	}

	public void setSourcePath(IClassPathEntry[] entries) {
		values.put("sourcePath", join(entries));
	}

	public void setModules(Module[] modules) {
		values.put("modules", join(modules));
	}

	public void setGenerateHTMLWrappers(boolean generate) {
		values.put("generateHTMLWrappers", String.valueOf(generate));
	}

	public void setTargetPlayerVersion(FlashPlayerVersion version) {
		values.put("targetPlayerVersion", version.toString());
	}

	public void setUseFTEInMXComponents(boolean useFTE) {
		values.put("useFTEInMXComponents", String.valueOf(useFTE));
	}

	public void setAdditionalCompilerArgs(String args) {
		values.put("additionalCompilerArgs", args);
	}

	public IStatus validate(boolean strict) {
		if (getMainApplication() == null) {
			return new Status(IStatus.ERROR, "com.adobe.flexbuilder.stubs", "The main application file is missing");
		}
		return Status.OK_STATUS;
	}

	/**
	 * The main application file in the main source folder, or null while it doesn't exist.
	 */
	IFile getMainApplication() {
		String folder = values.get("mainSourceFolder");
		String application = values.get("mainApplicationPath");
		if (folder == null || application == null) {
			return null;
		}
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).getFolder(folder).getFile(application);
		return file.exists() ? file : null;
	}

	private static String join(Object[] items) {
		return Arrays.stream(items).map(String::valueOf).collect(Collectors.joining(";"));
	}
}
