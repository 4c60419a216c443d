package com.valroren.hapax.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits template text into text, variable and section nodes.
 */
public class TemplateParser {
	public static List<TemplateNode> parse(String text) throws TemplateParserException {
		List<TemplateNode> nodes = new ArrayList<TemplateNode>();
		parse(text, 0, null, nodes);
		return nodes;
	}

	/**
	 * Adds the nodes from pos up to the close of the given section (null for the whole text) and
	 * returns the position after that close.
	 */
	private static int parse(String text, int pos, String section, List<TemplateNode> nodes)
			throws TemplateParserException {
		while (true) {
			int open = text.indexOf("{{", pos);
			if (open < 0) {
				if (section != null) {
					throw new TemplateParserException("Section " + section + " is never closed");
				}
				nodes.add(new TextNode(text.substring(pos)));
				return text.length();
			}
			nodes.add(new TextNode(text.substring(pos, open)));
			int close = text.indexOf("}}", open);
			if (close < 0) {
				throw new TemplateParserException("Unclosed {{ at " + open);
			}
			String tag = text.substring(open + 2, close).trim();
			pos = close + 2;
			if (tag.startsWith("#")) {
				SectionNode node = new SectionNode(tag.substring(1));
				pos = parse(text, pos, node.name, node.children);
				nodes.add(node);
			} else if (tag.startsWith("/")) {
				if (!tag.substring(1).equals(section)) {
					throw new TemplateParserException("Section " + section + " closed as " + tag);
				}
				return pos;
			} else {
				nodes.add(new VariableNode(tag));
			}
		}
	}
}
