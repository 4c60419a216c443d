/*
 * Tests the new Navigator project wizard. Each test opens the wizard in a non-blocking
 * WizardDialog and finds the name and folder fields in widget order. The tests check the defaults,
 * the validation messages, and that finishing creates the project with rendered template files and
 * settings. One test makes writing the settings fail so that an error dialog appears, and the last
 * drives ProjectGenerator.copyFiles directly.
 */
package com.adobe.portfolio.newProject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valroren.hapax.TemplateDictionary;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class NewNavigatorWizardTest {

	private NewNavigatorWizard wizard;
	private WizardDialog dialog;
	private NewNavigatorWizardPage page;
	private Text name;
	private Text folder;

	@BeforeEach
	public void openDialog() throws CoreException {
		// Created through its org.eclipse.ui.newWizards registration, as File > New > Project... does.
		wizard = (NewNavigatorWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.adobe.portfolio.newProject.NewNavigatorWizard").createWizard();
		// The selection is null, as when nothing is selected in the workbench.
		wizard.init(PlatformUI.getWorkbench(), null);
		dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// Non-blocking, so open returns at once and the test can drive the widgets on the UI
		// thread; closeDialog disposes it after each test.
		dialog.setBlockOnOpen(false);
		dialog.open();
		page = (NewNavigatorWizardPage) wizard.getPage("wizardPage");
		List<Text> texts = new ArrayList<Text>();
		collectTexts((Composite) page.getControl(), texts);
		// Depth-first order puts the project name field first and the folder field second, so this
		// depends on the page's layout order.
		name = texts.get(0);
		folder = texts.get(1);
	}

	@AfterEach
	public void closeDialog() {
		dialog.close();
	}

	/**
	 * Pre-order walk over each composite's children in getChildren order, collecting every Text at
	 * any depth.
	 */
	private static void collectTexts(Composite parent, List<Text> texts) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Text) {
				texts.add((Text) child);
			} else if (child instanceof Composite) {
				collectTexts((Composite) child, texts);
			}
		}
	}

	/**
	 * The expected default folder is this workspace root location plus the project name, for
	 * example root/NewNavigator.
	 */
	private static IPath workspaceLocation() {
		return ResourcesPlugin.getWorkspace().getRoot().getLocation();
	}

	@Test
	public void defaultsAndFolderFollowingTheName() {
		assertEquals("NewNavigator", name.getText());
		assertEquals(workspaceLocation().append("NewNavigator").toString(), folder.getText());
		// While disabled, the folder field follows the typed name, as the check after
		// setText("Typed") shows.
		assertFalse(folder.isEnabled());
		assertTrue(page.isPageComplete());
		name.setText("Typed");
		assertEquals(workspaceLocation().append("Typed").toString(), folder.getText());
		assertEquals("Typed", page.getProjectName());
	}

	@Test
	public void emptyNameAndExistingFolderAreErrors() {
		name.setText("");
		assertEquals("Project name must be specified", page.getErrorMessage());
		assertFalse(wizard.canFinish());
		// Only a folder is made on disk, with no workspace project, yet the page reports the
		// project as existing, so the check looks at the target folder. mkdirs fails if that
		// folder was left over from an earlier run.
		assertTrue(workspaceLocation().append("OnDisk").toFile().mkdirs());
		name.setText("OnDisk");
		assertEquals("Project already exists", page.getErrorMessage());
		assertFalse(wizard.canFinish());
		// A free name clears the message and lets the wizard finish again.
		name.setText("Free");
		assertNull(page.getErrorMessage());
		assertTrue(wizard.canFinish());
	}

	@Test
	public void finishCreatesTheProject() throws Exception {
		name.setText("Demo");
		assertTrue(wizard.performFinish());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Demo");
		assertTrue(project.isOpen());
		for (String path : new String[] { "src/Main.mxml", "src/CustomCardSkin.mxml", "libs/PortfolioFramework.swc",
				"src/navigator/CustomTheme.mxml", "navfiles/mimetype", "navfiles/navigator.xml", "navfiles/locales.xml",
				"navfiles/strings/en_US/strings.asfx", "navfiles/navigator/gel_tile.png",
				"navfiles/navigator/properties.xml" }) {
			assertTrue(project.getFile(path).exists(), path);
		}
		// The quoted project name proves the name was filled into Main.mxml, and no remaining "{{"
		// proves that every tag was rendered.
		String main = new String(project.getFile("src/Main.mxml").readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(main.contains("\"Demo\""), main);
		assertFalse(main.contains("{{"), main);
		// The settings must name Main.mxml as the main application and include the theme module's
		// SWF. A src/Demo.mxml named after the project must not remain.
		assertFalse(project.getFile("src/Demo.mxml").exists());
		String properties = new String(project.getFile(".actionScriptProperties").readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(properties.contains("mainApplicationPath=Main.mxml\n"), properties);
		assertTrue(properties.contains("navigator/CustomTheme.swf"), properties);
	}

	@Test
	public void finishFailingToApplyTheSettingsShowsAnError() throws Exception {
		// The settings file is made read-only on disk once it is created, so applying the settings fails.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Runs after each workspace change; when Broken's .actionScriptProperties is added, the
		// file on disk is made read-only, so the next write of the settings fails.
		IResourceChangeListener readOnly = event -> {
			IResourceDelta delta = event.getDelta().findMember(new Path("Broken/.actionScriptProperties"));
			if (delta != null && delta.getKind() == IResourceDelta.ADDED) {
				delta.getResource().getLocation().toFile().setReadOnly();
			}
		};
		Display display = Display.getCurrent();
		// A one-element array lets the anonymous Runnable report back, since captured locals must
		// be effectively final.
		boolean[] shown = new boolean[1];
		// Polls every 100 ms on the UI thread for an active shell titled "Error", closes it and
		// stops rescheduling. It runs while the error dialog's modal loop keeps the display
		// dispatching inside performFinish.
		Runnable closeError = new Runnable() {
			public void run() {
				Shell shell = display.getActiveShell();
				if (shell != null && "Error".equals(shell.getText())) {
					shown[0] = true;
					shell.close();
				} else {
					display.timerExec(100, this);
				}
			}
		};
		workspace.addResourceChangeListener(readOnly, IResourceChangeEvent.POST_CHANGE);
		// Started before performFinish, because that call does not return until the error dialog
		// is closed.
		display.timerExec(100, closeError);
		try {
			name.setText("Broken");
			assertFalse(wizard.performFinish());
			assertTrue(shown[0]);
		} finally {
			// A negative delay cancels the timer if no dialog appeared. Removing the listener
			// keeps later projects from being made read-only.
			display.timerExec(-1, closeError);
			workspace.removeResourceChangeListener(readOnly);
		}
	}

	@Test
	public void generatorCopiesKeyedRecordsAndReportsMissingTemplates() throws Exception {
		// A plain workspace project, created and opened with null monitors, is enough for
		// copyFiles.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Generated");
		project.create(null);
		project.open(null);
		TemplateDictionary dict = TemplateDictionary.create();
		dict.put("NAME", "gen");
		// Both records use the same source template. The first has keys MISSING and NAME, one of
		// them put, and its target path is rendered too, giving gen/shown.xml. The second has only
		// the unput MISSING key and must not be copied.
		FileTableRec[] table = {
			new FileTableRec("navfiles/locales.xml", "{{NAME}}/shown.xml", new String[] { "MISSING", "NAME" }, false),
			new FileTableRec("navfiles/locales.xml", "hidden.xml", new String[] { "MISSING" }, false),
		};
		new ProjectGenerator().copyFiles(project, dict, table, new NullProgressMonitor());
		assertTrue(project.getFile("gen/shown.xml").exists());
		assertFalse(project.getFile("hidden.xml").exists());

		// A source that is not a resource fails with a CoreException whose message shows the
		// lookup under /templates.
		FileTableRec[] missing = { new FileTableRec("no/such.txt", null, null, true) };
		CoreException e = assertThrows(CoreException.class,
				() -> new ProjectGenerator().copyFiles(project, dict, missing, new NullProgressMonitor()));
		assertEquals("No resource: /templates/no/such.txt", e.getMessage());
	}
}
