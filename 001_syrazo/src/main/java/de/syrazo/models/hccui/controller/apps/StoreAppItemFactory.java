/*
 * Builds HTML items for apps offered by a store, using store item templates and an identifier
 * prefixed with StoreApp, so it differs from the installed-app item for the same app and category.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StoreAppItemFactory implements UIItemFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(StoreAppItemFactory.class);

	/**
	 * Placeholders are store value, app identifier value and category name; store "s1", app "a1",
	 * category "top" yield "StoreApp#s1#a1#top".
	 */
	private static final String ITEM_IDENTIFIER_FORMAT = "StoreApp#%s#%s#%s";

	private static final String STORE_APP_ITEM_TEMPLATE = "items/app-store-item.html";
	private static final String STORE_APP_ITEM_DETAILS_TEMPLATE = "items/app-store-item-details.html";


	@Override
	public final Item create(final App app, final String categoryName) {
		Validate.notNull(app, "app must not be null");

		final String identifier = createID(app, categoryName);
		final Item appItem;
		// Locking the app keeps the copied title, icon, identifiers and frontend URL from one
		// state against writers that synchronize on the same app.
		synchronized (app) {
			appItem = HCCUIFactory.eINSTANCE.createHTMLItem();
			appItem.setTitle(app.getTitle());
			appItem.setIconURL(app.getIconURL());
			appItem.setCategory(ItemCategory.ENTERTAINMENT);
			appItem.setModelElementIdentifier(app.getModelElementIdentifier());
			appItem.setTemplate(STORE_APP_ITEM_TEMPLATE);
			appItem.setDetailsTemplate(STORE_APP_ITEM_DETAILS_TEMPLATE);
			appItem.setIdentifier(identifier);
			appItem.setUrl(app.getFrontendURL());

			LOGGER.trace("Created item '{}' for app '{}' using template '{}' and '{}' for details",
					identifier, app, STORE_APP_ITEM_TEMPLATE, STORE_APP_ITEM_DETAILS_TEMPLATE);
		}
		return appItem;
	}

	private static String createID(final App app, final String categoryName) {
		// Only checked with assertions enabled; a null category otherwise ends up as "null" in the
		// identifier.
		assert (app != null) : "app must not be null";
		assert (categoryName != null) : "categoryName must not be null";

		final AppStoreIdentifier appStore = app.getAppStoreIdentifier();
		final AppIdentifier appIdentifier = app.getAppIdentifier();
		return String.format(ITEM_IDENTIFIER_FORMAT, appStore.value, appIdentifier.value, categoryName);
	}

}
