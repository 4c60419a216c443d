package com.valroren.hapax;

/**
 * A class supplies Templates. In the simple case they may just be loaded from a
 * string with a Template.parse. With more complex use, templates may reference
 * other templates.
 */
public interface TemplateLoader {
	/**
	 * Retrieves the named Template. Expected to throw an exception if the
	 * template is not found.
	 */
	public Template getTemplate(String key) throws TemplateException;
}
