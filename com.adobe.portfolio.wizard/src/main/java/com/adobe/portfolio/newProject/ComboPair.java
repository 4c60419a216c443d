/*
 * Immutable pairing of a combo display label with its value.
 */
package com.adobe.portfolio.newProject;

class ComboPair<T> {
	
	public final String label;
	public final T value;
	
	public ComboPair(String label, T value) {
		this.label = label;
		this.value = value;
	}
}
