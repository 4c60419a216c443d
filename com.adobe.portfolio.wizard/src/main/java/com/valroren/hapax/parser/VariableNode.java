/*
 * Writes the value put under the tag's trimmed name; a name never put, or put as null, writes
 * nothing, so {{NAME}} with no value renders as empty.
 */
package com.valroren.hapax.parser;

import com.valroren.hapax.TemplateDictionary;
import com.valroren.hapax.TemplateLoader;

import java.io.PrintWriter;

/**
 * {{NAME}}: the value put under the name, or nothing.
 */
class VariableNode extends TemplateNode {
	private final String name;

	VariableNode(String name) {
		this.name = name;
	}

	@Override
	public void evaluate(TemplateDictionary filler, TemplateLoader loader, PrintWriter out) {
		String value = filler.get(name);
		if (value != null) {
			out.write(value);
		}
	}
}
