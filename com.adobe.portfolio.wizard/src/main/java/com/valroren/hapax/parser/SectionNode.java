/*
 * Renders a section: the child nodes the parser collected between its open and close tags, written
 * in order into the same output.
 */
package com.valroren.hapax.parser;

import com.valroren.hapax.TemplateDictionary;
import com.valroren.hapax.TemplateException;
import com.valroren.hapax.TemplateLoader;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * {{#NAME}}...{{/NAME}}: the body, unless the section is hidden.
 */
class SectionNode extends TemplateNode {
	final String name;
	final List<TemplateNode> children = new ArrayList<TemplateNode>();

	SectionNode(String name) {
		this.name = name;
	}

	@Override
	public void evaluate(TemplateDictionary filler, TemplateLoader loader, PrintWriter out)
			throws TemplateException {
		// Hidden means no key of that name was put, so a name put with a null or empty value still
		// shows the body.
		if (filler.isHiddenSection(name)) {
			return;
		}
		for (TemplateNode child : children) {
			child.evaluate(filler, loader, out);
		}
	}
}
