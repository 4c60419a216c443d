/*
 * Combo row choosing a Grid or Tile navigator, with Grid as the default; getNavType returns the
 * chosen enum.
 */
package com.adobe.portfolio.newProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

import com.adobe.portfolio.newProject.NewNavigatorWizardPage.NavType;

class NavigatorType extends ComboOption<NavType> {
	
	public NavigatorType(Composite container) {
		super("&Type:", container, getItems(), NavType.GRID);
	}
	
	/**
	 * GRID must stay in this list, or the ComboOption constructor throws IllegalStateException.
	 */
	private static List<ComboPair<NavType>> getItems() {
		ArrayList<ComboPair<NavType>> items = new ArrayList<ComboPair<NavType>>();
		items.add(new ComboPair<NavType>("Grid", NavType.GRID));
		items.add(new ComboPair<NavType>("Tile", NavType.TILE));
		return items;
	}
	
	public NavType getNavType() {
		return getSelectedValue();
	}
}
