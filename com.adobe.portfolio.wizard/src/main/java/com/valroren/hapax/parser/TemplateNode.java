package com.valroren.hapax.parser;

import com.valroren.hapax.TemplateDictionary;
import com.valroren.hapax.TemplateException;
import com.valroren.hapax.TemplateLoader;

import java.io.PrintWriter;

/**
 * A TemplateNode evaluates itself. It is really just a part of a Template.
 * 
 */
public abstract class TemplateNode {
	/**
	 * Evaluate the entry in the context of the filler and write it to the
	 * stream.
	 */
	public abstract void evaluate(TemplateDictionary filler, TemplateLoader loader, PrintWriter out)
			throws TemplateException;
}
