/*
 * Tests the Navigator launch UI. Each test builds a fresh NavMainTab on its own Shell and finds
 * its widgets by kind and order. It then drives the tab with unsaved working copies of the
 * navigator launch configuration type. The tests check the tab group's order, defaults and
 * attribute round-trips, the previewer check box, host validation and the icon.
 */
package com.adobe.portfolio.launchingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class NavLaunchTabsTest {

	private static final String ATTR = "com.adobe.portfolio.launching.ATTR_";

	private Shell shell;
	private NavMainTab tab;
	private Button usePreviewer;
	private Text hostApp;
	private Text argument;

	/**
	 * The first check box is taken as the previewer switch, the first Text as the host application
	 * and any later Text as the argument, so the tab must keep creating them in that order.
	 */
	@BeforeEach
	public void createTab() {
		shell = new Shell();
		tab = new NavMainTab();
		tab.createControl(shell);
		Control[] children = ((Composite) tab.getControl()).getChildren();
		for (Control child : children) {
			if (child instanceof Button && (child.getStyle() & SWT.CHECK) != 0) {
				usePreviewer = (Button) child;
			} else if (child instanceof Text) {
				if (hostApp == null) {
					hostApp = (Text) child;
				} else {
					argument = (Text) child;
				}
			}
		}
	}

	@AfterEach
	public void disposeShell() {
		shell.dispose();
	}

	/**
	 * A null container makes a working copy that these tests never save, so no launch
	 * configuration is left behind.
	 */
	private static ILaunchConfigurationWorkingCopy newConfiguration() throws Exception {
		return DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.adobe.portfolio.launching.navigator").newInstance(null, "nav");
	}

	@Test
	public void tabGroupHasTheFourTabsInOrder() throws Exception {
		// The last extension registered for the navigator type wins; if none is found, group stays
		// null and createTabs throws.
		NavTabGroup group = null;
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("org.eclipse.debug.ui.launchConfigurationTabGroups")) {
			if ("com.adobe.portfolio.launching.navigator".equals(element.getAttribute("type"))) {
				group = (NavTabGroup) element.createExecutableExtension("class");
			}
		}
		group.createTabs(null, "run");
		ILaunchConfigurationTab[] tabs = group.getTabs();
		String[] names = new String[tabs.length];
		for (int i = 0; i < tabs.length; i++) {
			names[i] = tabs[i].getName();
		}
		// Joining the names checks the tab count and order in one assertion.
		assertEquals("Main,Source,Common,Navigator", String.join(",", names));
	}

	@Test
	public void defaultsAndRoundTrip() throws Exception {
		ILaunchConfigurationWorkingCopy defaults = newConfiguration();
		tab.setDefaults(defaults);
		// Each fallback passed to getAttribute differs from the expected value, false for the
		// flags and "x" for the argument, so every assertion proves that setDefaults wrote the
		// attribute.
		assertTrue(defaults.getAttribute(ATTR + "USE_ADL", false));
		assertTrue(defaults.getAttribute(ATTR + "LAUNCH_ENABLED", false));
		assertTrue(defaults.getAttribute(ATTR + "HOST_APP", "").endsWith("NavigatorSupport/Previewer/NavPreview-app.xml"));
		assertEquals("", defaults.getAttribute(ATTR + "CMDLINE_ARG", "x"));

		ILaunchConfigurationWorkingCopy saved = newConfiguration();
		// With USE_ADL off, initializeFrom must enable the host field; LAUNCH_ENABLED is left
		// unset.
		saved.setAttribute(ATTR + "USE_ADL", false);
		saved.setAttribute(ATTR + "HOST_APP", "/opt/host");
		saved.setAttribute(ATTR + "CMDLINE_ARG", "demo.pdf");
		tab.initializeFrom(saved);
		assertTrue(hostApp.isEnabled());
		// Applying to a fresh copy, whose fallbacks are the opposite of the expected values, shows
		// that the values came from the widgets that initializeFrom filled.
		ILaunchConfigurationWorkingCopy applied = newConfiguration();
		tab.performApply(applied);
		assertFalse(applied.getAttribute(ATTR + "USE_ADL", true));
		assertEquals("/opt/host", applied.getAttribute(ATTR + "HOST_APP", ""));
		assertEquals("demo.pdf", applied.getAttribute(ATTR + "CMDLINE_ARG", ""));
	}

	@Test
	public void usePreviewerFillsAndDisablesTheFields() throws Exception {
		tab.initializeFrom(newConfiguration());
		usePreviewer.setSelection(false);
		// In SWT, setSelection sends no Selection event, so notifyListeners stands in for a user
		// click.
		usePreviewer.notifyListeners(SWT.Selection, null);
		assertTrue(hostApp.isEnabled());
		// Unticking the previewer clears the host field to empty and enables it.
		assertEquals("", hostApp.getText());
		usePreviewer.setSelection(true);
		usePreviewer.notifyListeners(SWT.Selection, null);
		assertFalse(hostApp.isEnabled());
		assertFalse(argument.isEnabled());
		// Ticking it again refills the field with the previewer path and disables both fields.
		assertEquals(tab.getPreviewerPath(), hostApp.getText());
	}

	@Test
	public void isValidChecksTheHostApplication() throws Exception {
		// The configuration stays the same for all three checks, so each verdict follows only the
		// host text field: empty gives the invalid-name message, a missing path gives
		// does-not-exist, and an existing temporary file passes with a null message.
		ILaunchConfigurationWorkingCopy configuration = newConfiguration();
		hostApp.setText("");
		assertFalse(tab.isValid(configuration));
		assertEquals("The application name is invalid", tab.getErrorMessage());
		hostApp.setText("/no/such/host");
		assertFalse(tab.isValid(configuration));
		assertEquals("The application does not exist", tab.getErrorMessage());
		File host = File.createTempFile("host", ".app");
		hostApp.setText(host.getPath());
		assertTrue(tab.isValid(configuration));
		assertNull(tab.getErrorMessage());
		host.delete();
	}

	@Test
	public void tabHasItsIcon() {
		// A non-null image means the tab's icon was loaded from the plug-in.
		assertNotNull(tab.getImage());
	}
}
