/*
 * Combo row offering None, Icon and Thumbnail graphic types, with Thumbnail preselected;
 * getGraphicType returns the enum for the chosen label.
 */
package com.adobe.portfolio.newProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

import com.adobe.portfolio.newProject.NewNavigatorWizardPage.GraphicType;

class GraphicTypeCombo extends ComboOption<GraphicType> {

	public GraphicTypeCombo(Composite container) {
		super("&Graphic Type:", container, getItems(), GraphicType.THUMBNAIL);
	}
	
	/**
	 * A new list is built on each call; this order is the drop-down order, and the labels must
	 * differ because selection is resolved by label.
	 */
	private static List<ComboPair<GraphicType>> getItems() {
		ArrayList<ComboPair<GraphicType>> items = new ArrayList<ComboPair<GraphicType>>();
		items.add(new ComboPair<GraphicType>("None", GraphicType.NONE));
		items.add(new ComboPair<GraphicType>("Icon", GraphicType.ICON));
		items.add(new ComboPair<GraphicType>("Thumbnail", GraphicType.THUMBNAIL));
		return items;
	}
	
	public GraphicType getGraphicType() {
		return getSelectedValue();
	}
}
