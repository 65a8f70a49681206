/*
 * Contract for adding and removing UI items within a named category.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.hccui.Item;

interface LevelController {
	void addToCategory(final String categoryName, final Item app);
	void removeFromCategory(final String categoryName, final Item app);
}
