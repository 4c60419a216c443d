package com.adobe.portfolio.newProject;

import com.adobe.flexbuilder.project.ClassPathEntryFactory;
import com.adobe.flexbuilder.project.FlexProjectManager;
import com.adobe.flexbuilder.project.FlexServerType;
import com.adobe.flexbuilder.project.IClassPathEntry;
import com.adobe.flexbuilder.project.IFlexProject;
import com.adobe.flexbuilder.project.IMutableFlexProjectSettings;
import com.adobe.flexbuilder.project.Module;
import com.adobe.flexbuilder.project.actionscript.IMutableActionScriptProjectSettings;
import com.adobe.flexbuilder.util.FlashPlayerVersion;
import com.valroren.hapax.TemplateDictionary;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewNavigatorWizard extends Wizard implements INewWizard {
	
	private NewNavigatorWizardPage mPage;
	
	/**
	 * Constructor for NewNavigatorWizard.
	 */
	public NewNavigatorWizard() {
		super();
		// doFinish reports progress through the container's monitor.
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * The workbench selection is not used.
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// No-op
	}
	
	/**
	 * Adding the page to the wizard.
	 */
	
	public void addPages() {
		mPage = new NewNavigatorWizardPage();
		addPage(mPage);
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. We will create an operation and run it
	 * using wizard as execution context.
	 */
	public boolean performFinish() {
		// Read on the UI thread before the operation is forked.
		final String projectName = mPage.getProjectName();
		final IRunnableWithProgress op = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				// The total of 50 matches the work reported in doFinish: 10 + 30 + 10.
				monitor.beginTask("Creating Navigator project", 50);
				try {
					doFinish(projectName, monitor);
				} catch (CoreException e) {
					// IRunnableWithProgress can only throw InvocationTargetException, so
					// CoreException is wrapped here and unwrapped below for the error dialog.
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Runs in a forked thread and cannot be cancelled.
			getContainer().run(true, false, op);
			return true;
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), "Error", realException.getMessage());
			return false;
		}
	}
	
	/**
	 * The worker method. It creates the Flex project, copies the
	 * template files into it, configures the project settings
	 * and builds it.
	 */
	private void doFinish(
			String projectName,
			IProgressMonitor monitor) throws CoreException 
	{
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription workspaceDesc = workspace.getDescription();
		boolean isAutoBuilding = workspaceDesc.isAutoBuilding();
		// Auto-building is switched off while files and settings are put in place; the clean build
		// at the end then compiles once.
		workspaceDesc.setAutoBuilding(false);
		workspace.setDescription(workspaceDesc);
		try {

			TemplateDictionary dict = buildTemplateDictionary();
		
			IMutableFlexProjectSettings flexProjectSettings = FlexProjectManager.createFlexProjectDescription(projectName, null, false, FlexServerType.NO_SERVER);
			if (flexProjectSettings == null) {
				throw new CoreException(new Status(IStatus.ERROR, "com.adobe.portfolio.wizard", 0, "Error creating flex project settings", null));
			}
		
			IFlexProject flexProject = FlexProjectManager.createFlexProject(flexProjectSettings, false, monitor);
			if (flexProject == null) {
				throw new CoreException(new Status(IStatus.ERROR, "com.adobe.portfolio.wizard", 0, "Error creating flex project", null));
			}

			IProject project = flexProject.getProject();
			// Progress is reported in the order 10, 30 and 10, totalling the 50 units begun in
			// performFinish.
			monitor.worked(10);

			project.open(monitor);
			monitor.subTask("Creating directories");
		
			ProjectGenerator generator = new ProjectGenerator();
			// Writes every entry in sFileTable, applying the template dictionary to entries marked
			// template.
			generator.copyFiles(project, dict, sFileTable, monitor);
			monitor.worked(30);
		
			// Some methods want the project closed when we call them
			// Some methods want the project open when we call them
			// Therefore we need to close and then reopen the project. :P
			project.close(monitor);
			project.open(monitor);
		
			IMutableActionScriptProjectSettings settings = flexProject.getProjectSettingsClone();		
			settings.setMainSourceFolder(new Path("src"));
		
			IPath thePath = new Path("Main.mxml");
			IPath[] newList = new IPath[1];
			newList[0] = thePath;
            settings.setApplicationPaths(newList);
            // The project's existing main application file is deleted so that Main.mxml from the file
            // table becomes the main application.
            IFile theMainAppFile = flexProject.getMainApplication();
            if (theMainAppFile != null) {
                theMainAppFile.delete(true, null);
            }
            settings.setMainApplicationPath(thePath);
            settings.setDefaultLinkType(1);
               
            IClassPathEntry[] newSrcPath = new IClassPathEntry[1];
            // Adds the copied navfiles folder as a source path entry.
            newSrcPath[0] =  ClassPathEntryFactory.newEntry(1, "navfiles", settings);       
            settings.setSourcePath(newSrcPath);

            // Add all of the files in the navigator skin folder as modules.
            IPath skinFolderPath = project.getFullPath().append("src/navigator");
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            IFolder skinFolder = root.getFolder(skinFolderPath);
            // Every resource in src/navigator, including the copied CustomTheme.mxml, becomes a
            // module. For example, CustomTheme.mxml is output as navigator/CustomTheme.swf, with
            // src/Main.mxml as its parent application.
            IResource[] skinFiles = skinFolder.members();
            int nModules = skinFiles.length;
            Module[] newModulePath = new Module[nModules];
            IPath theMainPath = new Path("src");
            theMainPath = theMainPath.append("Main.mxml");
            for (int i=0; i < nModules; i++)
            {
                String moduleName = skinFiles[i].getName();
                String swfName = moduleName.replace("mxml", "swf");
                newModulePath[i] = new Module(new Path("src/navigator/" + moduleName), new Path("navigator/" + swfName), true, theMainPath);
            }
            settings.setModules(newModulePath);

            // No html wrappers are generated.
            settings.setGenerateHTMLWrappers(false);
        
            // Target player version 10.1
            FlashPlayerVersion playerVers = new FlashPlayerVersion("10.1.0");
            settings.setTargetPlayerVersion(playerVers);
        
            // Make sure that we compile with FTE.
            settings.setUseFTEInMXComponents(true);

            // Lastly set en_US as the locale, plus static RSLs and no unused type selector warnings.
            settings.setAdditionalCompilerArgs("-locale=en_US -static-rsls=true -show-unused-type-selector-warnings=false");
        
            // Settings are validated before being applied. A failure ends the operation with an error
            // dialog.
            IStatus status = settings.validate(false);
			if (status.isOK() == false) {
				throw new CoreException(new Status(IStatus.ERROR, "com.adobe.portfolio.wizard", 0, "Invalid project settings", null));
			}
		
			try {
				flexProject.setProjectDescription(settings, monitor);
			} catch (CoreException e) {
				e.printStackTrace();
				throw e;
			}
		
			monitor.worked(10);
			// The project is reopened after applying the settings, and then a clean build runs.
			project.close(monitor);
			project.open(monitor);
			project.build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);
		
		} finally {
			// Restores the auto-build flag read at the start.
			workspaceDesc.setAutoBuilding(isAutoBuilding);
			workspace.setDescription(workspaceDesc);
		}
	}
	
	/**
	 * Static table of the files copied into every new project.
	 */
	private static FileTableRec [] sFileTable = {
		// If template is true, source file will have hapax template applied before creating
		// files.  The next two are null if the destination path is same as the source path.
		new FileTableRec("src/Main.mxml", "src/Main.mxml", null, true),
		// Custom Card Skin
		new FileTableRec("src/CustomCardSkin.mxml", "src/CustomCardSkin.mxml", null, true),
		new FileTableRec("libs/PortfolioFramework.swc", null, null, false),
		new FileTableRec("src/navigator/CustomTheme.mxml", null, null, false),
		
		// Default and locale strings folder.
		new FileTableRec("navfiles/mimetype", null, null, true),
		new FileTableRec("navfiles/navigator.xml", null, null, true),
		new FileTableRec("navfiles/locales.xml", null, null, true),
		new FileTableRec("navfiles/strings/en_US/strings.asfx", null, null, true),
		new FileTableRec("navfiles/navigator/gel_tile.png", null, null, false),
		new FileTableRec("navfiles/navigator/properties.xml", null, null, false),
	};
	
	/**
	 * The only template variable is the project name, under the key VAR_PROJECT_NAME.
	 */
	private TemplateDictionary buildTemplateDictionary() throws CoreException {
		TemplateDictionary dict = TemplateDictionary.create();
		
		dict.put(VAR_PROJECT_NAME, mPage.getProjectName());
	
		return dict;
	}	
	
	// Constants
	private static final String VAR_PROJECT_NAME = "VAR_PROJECT_NAME";
}
