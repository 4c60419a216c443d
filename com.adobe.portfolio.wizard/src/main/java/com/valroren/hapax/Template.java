/*
 * Parses template text once into a list of nodes, then renders them in order into one string, with
 * each node reading its values from the dictionary passed to renderToString.
 */
package com.valroren.hapax;

import com.valroren.hapax.parser.TemplateNode;
import com.valroren.hapax.parser.TemplateParser;
import com.valroren.hapax.parser.TemplateParserException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

/**
 * A parsed template: {{NAME}} variables and {{#NAME}}...{{/NAME}} sections.
 */
public class Template {
	private final List<TemplateNode> nodes;

	private Template(List<TemplateNode> nodes) {
		this.nodes = nodes;
	}

	public static Template parse(String text) throws TemplateParserException {
		return new Template(TemplateParser.parse(text));
	}

	public String renderToString(TemplateDictionary dict) throws TemplateException {
		StringWriter buffer = new StringWriter();
		PrintWriter out = new PrintWriter(buffer);
		for (TemplateNode node : nodes) {
			// The loader passed here is null; text and variable nodes ignore it, and section nodes
			// only hand it on to their children.
			node.evaluate(dict, null, out);
		}
		out.flush();
		return buffer.toString();
	}
}
