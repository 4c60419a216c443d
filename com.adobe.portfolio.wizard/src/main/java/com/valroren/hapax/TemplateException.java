package com.valroren.hapax;

/**
 * Raised when a template cannot be parsed or rendered.
 */
public class TemplateException extends Exception {
	private static final long serialVersionUID = 1L;

	public TemplateException(String details) {
		super(details);
	}
}
