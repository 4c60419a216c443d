/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project.actionscript;

import com.adobe.flexbuilder.project.IClassPathEntry;
import com.adobe.flexbuilder.project.Module;
import com.adobe.flexbuilder.util.FlashPlayerVersion;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;

/**
 * Project settings that are changed on a copy and then applied with
 * IFlexProject.setProjectDescription.
 */
public interface IMutableActionScriptProjectSettings {
	public void setMainSourceFolder(IPath folder);

	public void setApplicationPaths(IPath[] paths);

	public void setMainApplicationPath(IPath path);

	public void setDefaultLinkType(int linkType);

	public void setSourcePath(IClassPathEntry[] entries);

	public void setModules(Module[] modules);

	public void setGenerateHTMLWrappers(boolean generate);

	public void setTargetPlayerVersion(FlashPlayerVersion version);

	public void setUseFTEInMXComponents(boolean useFTE);

	public void setAdditionalCompilerArgs(String args);

	/**
	 * An error status while the main application file is missing from the main source folder.
	 */
	public IStatus validate(boolean strict);
}
