/*
 * Holds one literal run of template text between tags, which the parser may leave empty, and
 * writes it unchanged, ignoring dictionary and loader.
 */
package com.valroren.hapax.parser;

import com.valroren.hapax.TemplateDictionary;
import com.valroren.hapax.TemplateLoader;

import java.io.PrintWriter;

/**
 * Plain text, written as it is.
 */
class TextNode extends TemplateNode {
	private final String text;

	TextNode(String text) {
		this.text = text;
	}

	@Override
	public void evaluate(TemplateDictionary filler, TemplateLoader loader, PrintWriter out) {
		out.write(text);
	}
}
