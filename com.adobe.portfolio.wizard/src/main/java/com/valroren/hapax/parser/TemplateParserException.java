package com.valroren.hapax.parser;

import com.valroren.hapax.TemplateException;

/**
 * This indicates a parsing exception. It usually indicates that the template
 * was malformed in some way.
 * 
 */
public class TemplateParserException extends TemplateException {
	/**
	 * The details string becomes the exception message.
	 */
	public TemplateParserException(String details) {
		super(details);
	}
}
