/*
 * Tests that a parsed template fills in dictionary values, renders unknown variables as empty,
 * shows a section only when its name is defined, and rejects malformed markup with a parser
 * exception.
 */
package com.valroren.hapax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valroren.hapax.parser.TemplateParserException;

import org.junit.jupiter.api.Test;

public class TemplateTest {

	@Test
	public void rendersVariablesAndShownSections() throws Exception {
		TemplateDictionary dict = TemplateDictionary.create();
		dict.put("NAME", "Demo");
		// An empty value still defines SHOWN, so its section renders.
		dict.put("SHOWN", "");
		String text = "<{{NAME}}|{{ MISSING }}|{{#SHOWN}}in {{NAME}}{{/SHOWN}}|{{#HIDDEN}}out{{/HIDDEN}}>";
		assertEquals("<Demo||in Demo|>", Template.parse(text).renderToString(dict));
	}

	@Test
	public void malformedTemplatesAreRejected() {
		// These cover an unclosed tag, a mismatched close name, a section never closed, and a
		// close without an open.
		for (String text : new String[] { "a {{NAME", "{{#A}}x{{/B}}", "{{#A}}x", "x{{/A}}" }) {
			assertThrows(TemplateParserException.class, () -> Template.parse(text), text);
		}
	}
}
