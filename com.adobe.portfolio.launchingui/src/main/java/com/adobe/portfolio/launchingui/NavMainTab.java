package com.adobe.portfolio.launchingui;

import com.adobe.flexbuilder.util.logging.GlobalLog;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The class represent the main tab in the Navigator launch config.
 */
public class NavMainTab extends AbstractLaunchConfigurationTab
{
	
	/**
	 * Constructor
	 */
	public NavMainTab()
	{
		super();
	}


	/**
	 * Creates the SWT controls for this tab within the specified parent composite.
	 * 
	 * @param parent parent control
	 */
	public void createControl(Composite parent)
	{
		// Two columns per row: a text field and its Browse button; labels, the checkbox and
		// spacers span both.
		int numColumns = 2;

		GridData gd = null;
		GridLayout topLayout = null;

		Font font = parent.getFont();
		
		Composite comp = new Composite(parent, SWT.NONE);
		
		if(comp != null)
		{
			setControl(comp);	
		
			topLayout = new GridLayout(); 
			topLayout.numColumns = numColumns;			
			comp.setLayout(topLayout);			
			comp.setFont(font);
		}			
		
		if(topLayout != null)
		{
			createVerticalSpacer(comp, topLayout.numColumns);
			
			// create 'use previewer checkbox' button
			fUsePreviewer = createCheckButton(comp, "Use Previewer");
			// add selection listener (used to fill in the fields and enable controls)
			fUsePreviewer.addSelectionListener(new SelectionAdapter()
			{ 
				public void widgetSelected(SelectionEvent e)
				{ 
					// Checking the box fills the host field with the previewer path; unchecking
					// leaves both fields empty for the user to fill in.
					if ( fUsePreviewer.getSelection() )
					{
						fHostApp.setText(getPreviewerPath());
						fTargetNav.setText("");
					}
					else
					{ 
						fHostApp.setText("");
						fTargetNav.setText("");
					}
					// Runs after the texts are set, so the fields are disabled already holding the
					// previewer values.
					enableControls();
					updateLaunchConfigurationDialog();
				} 
			}); 
		}
		
		if(topLayout != null)
		{
			createVerticalSpacer(comp, topLayout.numColumns);

			// create 'host application' label
			createLabel(comp, "Host Application:", font, topLayout.numColumns);
			
			// create 'host application' text field
			fHostApp= new Text(comp, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			fHostApp.setLayoutData(gd);
			fHostApp.setFont(font);
			// add modification listener (used to update launch config to enable apply button)
			fHostApp.addModifyListener(new ModifyListener()
			{ 
				public void modifyText(ModifyEvent e)
				{
					updateLaunchConfigurationDialog();
				}
			}); // end: modify listener

			// create 'host application' button
			fHostAppButton = createPushButton(comp, "Browse...", null);
			// add selection listener (used to pick the host application)
			fHostAppButton.addSelectionListener(new SelectionAdapter()
			{ 
				public void widgetSelected(SelectionEvent e)
				{ 
					String theString = selectAppPath(fHostApp.getText().trim());
					// A null result means the dialog was cancelled, and the field is left
					// unchanged.
					if (theString == null)
					{
						return;
					}
					// Rebuilding through Path rewrites the separators for the running OS.
					Path thePath = new Path(theString);
					fHostApp.setText(thePath.toOSString());
					updateLaunchConfigurationDialog();
				} 
			}); // end: selection listener
		}
		
		if(topLayout != null)
		{
			createVerticalSpacer(comp, topLayout.numColumns);

			// create 'command line argument' label
			createLabel(comp, "Command Line Argument:", font, topLayout.numColumns);

			// create 'command line argument' text field
			fTargetNav= new Text(comp, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			fTargetNav.setLayoutData(gd);
			fTargetNav.setFont(font);
			// add modification listener (used to update launch config to enable apply button)
			fTargetNav.addModifyListener(new ModifyListener()
			{ 
				public void modifyText(ModifyEvent e)
				{
					updateLaunchConfigurationDialog();
				}
			}); // end: modify listener

			// create 'target navigator' button
			fTargetNavButton = createPushButton(comp, "Browse...", null);
			// add selection listener (used to pick the target navigator)
			fTargetNavButton.addSelectionListener(new SelectionAdapter()
			{ 
				public void widgetSelected(SelectionEvent e)
				{ 
					String theString = selectTargetPath(fTargetNav.getText().trim());
					if (theString == null)
					{
						return;
					}
					Path thePath = new Path(theString);
					fTargetNav.setText(thePath.toOSString());
					updateLaunchConfigurationDialog();
				} 
			}); // end: selection listener
		}
	}
	// end: createControl
	

	/**
	 * Returns the name of this tab
	 * 
	 * @return this tab name
	 */
	public String getName()
	{
		return "Navigator";
	}


	/**
	 * Returns the icon associated with this tab
	 * 
	 * @return the icon associated with this tab
	 */
	public Image getImage()
	{
		ImageRegistry theRegistry = NavLaunchUIPlugin.getDefault().getImageRegistry();
		
		if(theRegistry == null) //TODO: Replace with Logging for error 
		{
			return null;
		}

		// null then "register"
		Image theImage = theRegistry.get(NAVIGATOR_LAUNCH_CONFIG_ICON_ID);
		
		if ( theImage == null )
		{ 
			ImageDescriptor theImageDescriptor = NavLaunchUIPlugin.getImageDescriptor(NAVIGATOR_LAUNCH_CONFIG_ICON_LOC);
			theRegistry.put(NAVIGATOR_LAUNCH_CONFIG_ICON_ID, theImageDescriptor);
			theImage = theRegistry.get(NAVIGATOR_LAUNCH_CONFIG_ICON_ID);
		}
		
		return theImage;
	}


	/**
	 * Initialize this tab's controls from the given launch configuration
	 * 
	 * @param configuration launch config
	 */
	public void initializeFrom(ILaunchConfiguration configuration)
	{
		boolean thePreviewerFlag = true;
		
		try {
			// Defaults to the previewer when the attribute is absent; on CoreException the default
			// is kept and the error is logged.
			thePreviewerFlag = configuration.getAttribute("com.adobe.portfolio.launching.ATTR_USE_ADL", true);
		} catch (CoreException e) {
			// log error
			GlobalLog.log("ATTR_USE_ADL not found", e);

		}
		// Needs createControl to have run first, since every field is used here.
		fUsePreviewer.setSelection(thePreviewerFlag);

		String theHostApp = "";

		try {
			theHostApp = configuration.getAttribute("com.adobe.portfolio.launching.ATTR_HOST_APP", "");
		} catch (CoreException e) {
			// log error
			GlobalLog.log("ATTR_HOST_APP not found", e);
		}
		fHostApp.setText(theHostApp);
		
		String theCMDLineArg = "";

		try {
			theCMDLineArg = configuration.getAttribute("com.adobe.portfolio.launching.ATTR_CMDLINE_ARG", "");
		} catch (CoreException e) {
			// log error
			GlobalLog.log("ATTR_CMDLINE_ARG not found", e);
		}
		fTargetNav.setText(theCMDLineArg);
		
		// enable controls based on flag values
		enableControls();
	}
	// end: initializeFrom


	/**
	 * Enables the host application and target fields only when the previewer is not used.
	 */
	public void enableControls()
	{ 
		boolean thePreviewerFlag = fUsePreviewer.getSelection();
		
		// The host and target controls are editable only while the previewer is off.
		fHostApp.setEnabled(thePreviewerFlag == false);
		fHostAppButton.setEnabled(thePreviewerFlag == false);
		
		fTargetNav.setEnabled(thePreviewerFlag == false);
		fTargetNavButton.setEnabled(thePreviewerFlag == false);
	}
	// end:  enableControls


	/**
	 * Set attributes associated with this tab into the given launch config working copy.
	 * 
	 * @param configuration launch config working copy
	 */
	public void performApply(ILaunchConfigurationWorkingCopy configuration)
	{
		// Keys must match those read in initializeFrom and set in setDefaults, or saved values
		// won't round-trip.
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_USE_ADL", fUsePreviewer.getSelection());			
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_HOST_APP", fHostApp.getText().trim());
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_CMDLINE_ARG", fTargetNav.getText().trim());
	}


	/**
	 * Sets default attributes attributes associated with this tab into the given launch config working copy. 
	 * 
	 * @param configuration launch config working copy
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
	{
		// performApply never writes this attribute, so it keeps its default unless set elsewhere.
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_LAUNCH_ENABLED", true);
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_USE_ADL", true);
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_HOST_APP", getPreviewerPath());
		configuration.setAttribute("com.adobe.portfolio.launching.ATTR_CMDLINE_ARG", "");
	}


   /**
    * Return the path of the previewer application descriptor.
    *
    * @return The path string.
    */
   public String getPreviewerPath()
   {
		// Built under the install location, e.g. "/opt/eclipse/" gives
		// "/opt/eclipse/NavigatorSupport/Previewer/NavPreview-app.xml".
		IPath thePath = new Path(Platform.getInstallLocation().getURL().getPath());
		thePath = thePath.append("NavigatorSupport");
		thePath = thePath.append("Previewer");
		thePath = thePath.append("NavPreview-app.xml");

		return thePath.toOSString();
   }


	/**
	 * Overrides: isValid
	 */
	public boolean isValid(ILaunchConfiguration launchConfig)
	{
		if(launchConfig == null)
		{
			return false;						
		}
			
		// Clears messages from the previous check so that a stale error can't block a now-valid
		// configuration.
		setMessage(null);
		setErrorMessage(null);
			
		// Checks the live text field rather than the passed configuration; the command line
		// argument is never validated.
		String theHostAppName = fHostApp.getText().trim();
		
		if (theHostAppName.length() == 0) 
		{
			setErrorMessage("The application name is invalid");
			return false;
		}
		
		File theHostAppFile = new File(theHostAppName);
		
		if(theHostAppFile == null)
		{
			setErrorMessage("The application does not exist");
			return false;
		}
		
		// exists() is also true for directories, so a bundle or folder path passes.
		if(theHostAppFile.exists() == false)
		{
			setErrorMessage("The application does not exist");
			return false;						
		}
		
		return true;		
	}
	// end: isValid

   
   /**
    * Create a label for display.
    *
    * @param comp The parent control of the new label.
    * @param labelText The text displayed in the label.
    * @param font The font for the label.
    * @param numColumns The number of columns the label spans.
    */
	private void createLabel(Composite comp, String labelText, Font font, int numColumns)
	{
		Label label = new Label(comp, SWT.NONE);
		label.setText(labelText);
		
		GridData gd = new GridData();
		// Spanning all columns puts the label on its own row above its field and button.
		gd.horizontalSpan = numColumns;
		label.setLayoutData(gd);

		label.setFont(font);
	}
	// end: createLabel
    
	
	/**
    * Opens a native file select dialog.
    *
    * @param existingPath The path to filter files.
    *
    * @return The path to the selected file.
    */
	protected String selectAppPath(String existingPath)
	{
		FileDialog dialog = null;
		String theResultString = "";

		dialog = new FileDialog(getShell(), SWT.OPEN);
	
		if ( dialog != null )
		{ 
			// Using the current path as both folder and file name opens the dialog at the current
			// selection.
			dialog.setFilterPath(existingPath);
			dialog.setFileName(existingPath);

			String theOS = Platform.getOS();
			
			// Windows lists executables first, with an all-files fallback; other systems show all
			// files.
			if ( theOS.equals(Platform.OS_WIN32) )
			{
				String[] filterNames = new String[] {"Application Files", "All Files (*)"};
				dialog.setFilterNames(filterNames);

				String[] filterExtensions = new String[] {"*.exe", "*"};
				dialog.setFilterExtensions(filterExtensions);
			}
			else if ( theOS.equals(Platform.OS_MACOSX) )
			{
				String[] filterNames = new String[] {"All Files (*)"};
				dialog.setFilterNames(filterNames);
	
				String[] filterExtensions = new String[] {"*"};
				dialog.setFilterExtensions(filterExtensions);
			}
			else
			{
				String[] filterNames = new String[] {"All Files (*)"};
				dialog.setFilterNames(filterNames);
	
				String[] filterExtensions = new String[] {"*"};
				dialog.setFilterExtensions(filterExtensions);
			}

			dialog.setText("Choose Navigator Host Application");

			theResultString = dialog.open();

			// A bundle picked on macOS is a directory; for the two matched bundle names, the inner
			// executable path is appended so the host field names a runnable file. Other picks are
			// returned unchanged.
			if ( theResultString != null && theOS.equals(Platform.OS_MACOSX) )
			{
				if (theResultString.endsWith("/Adobe Acrobat Pro.app") ||
						theResultString.endsWith("/Acrobat.app"))
				{
					theResultString += "/Contents/MacOS/AdobeAcrobat";
				}
			}
		}
		
		// Returns null when the dialog is cancelled.
		return theResultString;
	}
   // end: selectAppPath
    
   
	/**
    * Opens a native file select dialog.
    *
    * @param existingPath The path to filter files.
    *
    * @return The path to the selected file.
    */
	protected String selectTargetPath(String existingPath)
	{
		FileDialog dialog = null;
		String theResultString = "";

		dialog = new FileDialog(getShell(), SWT.OPEN);
	
		if ( dialog != null )
		{ 
			dialog.setFilterPath(existingPath);
			dialog.setFileName(existingPath);

			String[] filterNames = new String[] {"All Files (*)"};
			dialog.setFilterNames(filterNames);

			String[] filterExtensions = new String[] {"*"};
			dialog.setFilterExtensions(filterExtensions);
			dialog.setText("Choose Target Navigator");
			theResultString = dialog.open();
		}
		
		return theResultString;
	}
	// end: selectTargetPath

    
//---------------------------------- Member Variables -----------------------------------



	/**
	 * Use previewer check box.
	 */
	private Button fUsePreviewer;	

	/**
	 * Host application text field.
	 */
	private Text fHostApp;	
    
	/**
	 * Host application button.
	 */
	private Button fHostAppButton;	

	/**
	 * Command line argument text field.
	 */
	private Text fTargetNav;	
    
	/**
	 * Target navigator button.
	 */
	private Button fTargetNavButton;	
    
	/**
	 * Image registry key of the tab icon.
	 */
	public static String NAVIGATOR_LAUNCH_CONFIG_ICON_ID = "navigator";

	/**
	 * Plugin-relative path of the tab icon.
	 */
	public static String NAVIGATOR_LAUNCH_CONFIG_ICON_LOC = "icons/navigator_tile.png";




}
// end: NavMainTab
