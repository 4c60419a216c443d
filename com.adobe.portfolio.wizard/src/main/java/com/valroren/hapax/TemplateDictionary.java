package com.valroren.hapax;

import java.util.HashMap;
import java.util.Map;

/**
 * The values a Template is filled from. A section is shown when its name has been put, and hidden
 * otherwise.
 */
public class TemplateDictionary {
	private final Map<String, String> values = new HashMap<String, String>();

	public static TemplateDictionary create() {
		return new TemplateDictionary();
	}

	public void put(String name, String value) {
		values.put(name, value);
	}

	public boolean contains(String name) {
		return values.containsKey(name);
	}

	/**
	 * Returns the value put under the name, or null.
	 */
	public String get(String name) {
		return values.get(name);
	}

	public boolean isHiddenSection(String name) {
		return !contains(name);
	}
}
