/*
 * Creates a new project's files from template resources bundled under /templates/ on the
 * classpath, driven by a table of file records and a template dictionary. copyFiles filters the
 * records against the dictionary and renders each record's source and destination paths. copyFile
 * then creates any missing parent folders and writes the workspace file from a stream. That stream
 * is either the raw resource or its contents rendered through the dictionary in memory.
 */
package com.adobe.portfolio.newProject;

import com.valroren.hapax.Template;
import com.valroren.hapax.TemplateDictionary;
import com.valroren.hapax.TemplateException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

public class ProjectGenerator {
	public void copyFiles(IProject project, TemplateDictionary dict,
			FileTableRec[] fileTable, IProgressMonitor monitor)
			throws CoreException {
		monitor.subTask("Creating files");
		IPath projectPath = project.getFullPath();
		for (int i = 0; i < fileTable.length; i++) {
			FileTableRec rec = fileTable[i];
			// A record with no keys is always copied. Otherwise it is copied as soon as any key is
			// in the dictionary or is not a hidden section. For example, keys {"X"} with X absent
			// and hidden skip the record.
			boolean match = rec.keys == null;
			if (!match) {
				for (int j = 0; j < rec.keys.length; j++) {
					String key = rec.keys[j];
					if (dict.contains(key)) {
						match = true;
						break;
					}
					if (!dict.isHiddenSection(key)) {
						match = true;
						break;
					}
				}
			}
			if (match) {
				// Paths are themselves templates, so a path can take dictionary values. A
				// malformed path surfaces as an unchecked IllegalStateException rather than a
				// CoreException.
				String sourcePath = parseString(rec.sourcePath, dict);
				String destPath = (rec.destPath != null) ? parseString(
						rec.destPath, dict) : null;
				// Passing null instead of the dictionary makes the resource be copied byte for
				// byte, without rendering.
				copyFile(sourcePath, projectPath, destPath,
						rec.template ? dict : null, monitor);
			}
		}
	}

	private String parseString(String s, TemplateDictionary dict) {
		try {
			Template t = Template.parse(s);
			return t.renderToString(dict);
		} catch (TemplateException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private void copyFile(String sourceRelPath, IPath projectPath,
			String destRelPath, TemplateDictionary keyProps,
			IProgressMonitor monitor) throws CoreException {
		// With no destination path, the file keeps the same relative path inside the project as in
		// /templates/.
		if (destRelPath == null)
			destRelPath = sourceRelPath;
		IPath destPath = projectPath.append(destRelPath);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFile destFile = root.getFile(destPath);
		// Parent folders must exist before IFile.create. For example, "/P/src/a/B.java" first gets
		// /P/src and then /P/src/a.
		ensureFolder(destFile, monitor);
		String templateBase = "/templates/";
		String template = templateBase + sourceRelPath;
		InputStream stream = getStream(template, keyProps);
		// The true flag forces creation even when the local file system is out of sync, and the
		// write takes 10 ticks of the caller's monitor.
		destFile.create(stream, true, new SubProgressMonitor(monitor, 10));
	}

	private InputStream getStream(String template, TemplateDictionary dict)
			throws CoreException {
		try {
			return _getStream(template, dict);
		} catch (Throwable e) {
			// Every failure, including a missing resource, is reported under the plugin id with
			// ERROR severity and the cause attached.
			throw new CoreException(new Status(IStatus.ERROR,
					"com.adobe.portfolio.wizard", 0, e.getMessage(), e));
		}
	}

	private InputStream _getStream(String templateResourcePath,
			TemplateDictionary dict) throws IOException, TemplateException {
		InputStream input = getClass().getResourceAsStream(templateResourcePath);
		if (input == null)
			throw new IOException("No resource: " + templateResourcePath);
		if (dict == null)
			return input;
		InputStream processed;
		try {
			processed = templateToStream(input, dict);
		} finally {
			// The resource is closed here only on the rendered path, because the text is by then
			// held in memory.
			input.close();
		}
		return processed;
	}

	private InputStream templateToStream(InputStream is, TemplateDictionary dict)
			throws IOException, TemplateException {
		Reader reader = new BufferedReader(new InputStreamReader(is, "utf8"));
		StringBuffer buf;
		try {
			buf = new StringBuffer(1024);
			int ch;
			while ((ch = reader.read()) != -1) {
				buf.append((char) ch);
			}
		} finally {
			reader.close();
		}
		String sourceFileContents = new String(buf);
		Template tmpl = Template.parse(sourceFileContents);
		sourceFileContents = tmpl.renderToString(dict);
		// The bytes are decoded and re-encoded as UTF-8, so the output keeps the template's
		// encoding.
		byte[] bytes = sourceFileContents.getBytes("utf8");
		return new ByteArrayInputStream(bytes);
	}

	private void ensureFolder(IFile file, IProgressMonitor monitor)
			throws CoreException {
		IContainer folder = file.getParent();
		// A file placed directly in the project has the project as its parent, not an IFolder, so
		// nothing is created.
		if (folder instanceof IFolder) {
			ensureFolder((IFolder) folder, monitor);
		}
	}

	private void ensureFolder(IFolder folder, IProgressMonitor monitor)
			throws CoreException {
		if (!folder.exists()) {
			IContainer parent = folder.getParent();
			// Missing ancestors are created first, top down, through recursion, since a folder
			// cannot be created inside a folder that does not exist.
			if (parent instanceof IFolder && !parent.exists()) {
				ensureFolder((IFolder) parent, monitor);
			}
			folder.create(false, true, monitor);
		}
	}
}
