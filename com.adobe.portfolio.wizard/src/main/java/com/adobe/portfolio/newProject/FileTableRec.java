/*
 * One entry of a file-copy table: source and destination paths, a key array and a template flag.
 */
package com.adobe.portfolio.newProject;

public class FileTableRec {
	public final String sourcePath;
	public final String destPath;
	public final String [] keys;
	public final boolean template;
	
	public FileTableRec(String sourcePath, String destPath, String[] keys, boolean template) {
		this.sourcePath = sourcePath;
		this.destPath = destPath;
		this.keys = keys;
		this.template = template;
	}
}
