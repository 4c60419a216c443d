/*
 * Text row for a package name that starts at a fixed default and caches each edit, then dispatches
 * a change. getError rejects an empty name or one whose first character is not a letter.
 */
package com.adobe.portfolio.newProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

class PackageName extends UIRow {
	
	private static final String DEFAULT_NAME = "com.adobe.nav";
	
	private String packageName = DEFAULT_NAME;
	private Text packageNameText;
	
	public PackageName(Composite container) {
		super("Package Name:", container);
		
		packageNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		packageNameText.setLayoutData(gd);
		packageNameText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				packageName = packageNameText.getText();
				dispatchChange();
			}
		});

		addEmpty();
		
		_resetPackageName();	
	}

	@Override
	public String getError() {
		String packageName = getPackageName();
		// An empty name is caught first, so charAt(0) below is never called on an empty string.
		if (packageName.length() == 0) {
			return "Package name must be specified";
		}
		// Only the first character is checked: "1nav" fails, while "a..b" or "a b" pass.
		if (Character.isLetter(packageName.charAt(0)) == false) {
			return "Invalid Java package name";
		}
		return null;
	}

	private void _resetPackageName() {
		packageNameText.setText(packageName);
	}
	
	public String getPackageName() {
		return packageName;
	}
}
