/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.launching.ui;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The host's Main tab, here with an empty control and no attributes.
 */
public class FlexMainTab extends AbstractLaunchConfigurationTab {
	public void createControl(Composite parent) {
		setControl(new Composite(parent, SWT.NONE));
	}

	public String getName() {
		return "Main";
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
	}

	public void initializeFrom(ILaunchConfiguration configuration) {
	}

	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
	}
}
