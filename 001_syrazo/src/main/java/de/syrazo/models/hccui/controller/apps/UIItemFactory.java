/*
 * Creates a UI item for an app within a named category.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.hccui.Item;

interface UIItemFactory {
	public Item create(final App app, final String categoryName);
}
