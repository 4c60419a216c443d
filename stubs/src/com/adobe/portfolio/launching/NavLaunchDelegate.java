/*
 * Stand-in for the Navigator launch delegate of the launching side, which is not in this repo. It
 * starts neither the previewer nor the host application, programs that aren't here: it only writes
 * to the Eclipse log what it was given.
 */
package com.adobe.portfolio.launching;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

public class NavLaunchDelegate implements ILaunchConfigurationDelegate {
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		ILog.of(getClass()).info("Navigator launch: host application "
				+ configuration.getAttribute("com.adobe.portfolio.launching.ATTR_HOST_APP", "") + ", argument "
				+ configuration.getAttribute("com.adobe.portfolio.launching.ATTR_CMDLINE_ARG", ""));
	}
}
