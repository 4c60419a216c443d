/*
 * Supplies the Navigator launch dialog's tabs: the Flex main, source lookup and common tabs,
 * followed by the Navigator tab.
 */
package com.adobe.portfolio.launchingui;

import com.adobe.flexbuilder.launching.ui.FlexMainTab;
import com.adobe.flexbuilder.launching.ui.FlexTabGroup;

import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

public class NavTabGroup extends FlexTabGroup
{
	
	/** 
	 * Creates launch config user interface.
	 */
	public void createTabs(ILaunchConfigurationDialog dialog, String mode)
	{
		// Array order is the dialog's tab order; mode is unused, so every launch mode gets the
		// same four tabs.
		ILaunchConfigurationTab[] tabs = new ILaunchConfigurationTab[]
			{   
				new FlexMainTab(),
				new SourceLookupTab(),
				new CommonTab(),
				new NavMainTab()
		};
	
		setTabs(tabs);
	}
	// end: createTabs
	  

}
