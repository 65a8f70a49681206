/*
 * Builds HTML items for installed apps, copying title, icon URL, model element identifier and
 * frontend URL from the app model and giving each item an identifier made of store, app and
 * category.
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

class InstalledAppsItemFactory implements UIItemFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(InstalledAppsItemFactory.class);

	/**
	 * Filled with store value, app identifier value and category name, e.g. store "s1", app "a1",
	 * category "games" give "InstalledApp#s1#a1#games".
	 */
	private static final String ITEM_IDENTIFIER_FORMAT = "InstalledApp#%s#%s#%s";

	private static final String INSTALLED_APP_ITEM_TEMPLATE = "items/app-item.html";
	private static final String INSTALLED_APP_ITEM_DETAILS_TEMPLATE = "items/app-item-details.html";


	@Override
	public final Item create(final App app, final String categoryName) {
		Validate.notNull(app, "app must not be null");

		// The identifier is built before the lock is taken; it reads only the store and app
		// identifiers.
		final String identifier = createID(app, categoryName);
		final Item appItem;
		// All app fields are read while holding the app's monitor, so a writer that locks the same
		// app cannot change it halfway through the copy.
		synchronized (app) {
			appItem = HCCUIFactory.eINSTANCE.createHTMLItem();
			appItem.setTitle(app.getTitle());
			appItem.setIconURL(app.getIconURL());
			appItem.setCategory(ItemCategory.ENTERTAINMENT);
			appItem.setModelElementIdentifier(app.getModelElementIdentifier());
			appItem.setTemplate(INSTALLED_APP_ITEM_TEMPLATE);
			appItem.setDetailsTemplate(INSTALLED_APP_ITEM_DETAILS_TEMPLATE);
			appItem.setIdentifier(identifier);
			appItem.setUrl(app.getFrontendURL());

			LOGGER.trace("Created item '{}' for app '{}' using template '{}' and '{}' for details",
					identifier, app, INSTALLED_APP_ITEM_TEMPLATE, INSTALLED_APP_ITEM_DETAILS_TEMPLATE);
		}
		return appItem;
	}

	private static String createID(final App app, final String categoryName) {
		// These checks run only with assertions enabled; otherwise a null category becomes the
		// text "null" in the identifier.
		assert (app != null) : "app must not be null";
		assert (categoryName != null) : "categoryName must not be null";

		final AppStoreIdentifier appStore = app.getAppStoreIdentifier();
		final AppIdentifier appIdentifier = app.getAppIdentifier();
		return String.format(ITEM_IDENTIFIER_FORMAT, appStore.value, appIdentifier.value, categoryName);
	}

}
