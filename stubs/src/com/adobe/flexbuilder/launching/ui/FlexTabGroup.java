/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.launching.ui;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;

/**
 * The base of the host's launch configuration tab groups; subclasses create the tabs.
 */
public abstract class FlexTabGroup extends AbstractLaunchConfigurationTabGroup {
}
