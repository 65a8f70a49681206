package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UI representation of an app in the gallery.
 */
class AppItem extends AdapterImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppItem.class);

    /**
     * Category to item mapping.
     */
    private final Map<String, Item> categoryItems = new HashMap<>();

    /**
     * App this item corresponds to.
     */
    private final App app;

    private final UIItemFactory uiItemFactory;

    private final LevelController levelController;

    /**
     * Creates new AppItem corresponding to given App.
     *
     * @param correspondingApp
     *            App this AppItem corresponds to.
     */
    public AppItem(final App correspondingApp, final UIItemFactory factory, final LevelController controller) {
        this.app = Validate.notNull(correspondingApp, "correspondingApp must not be null");
        this.uiItemFactory = Validate.notNull(factory, "factory must not be null");
        this.levelController = Validate.notNull(controller, "controller must not be null");
    }

    /**
     * Adds this AppItem as adapter to the underlying app.
     */
    public final void addObserver() {
        // From here on every change to the app triggers notifyChanged and so updateAppItems.
        this.app.eAdapters().add(this);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Added adapter for app '{}'.", app.getTitle());
        }
    }

    /**
     * Information about the item is added to all interested categories.
     */
    public final synchronized void addToCategories() {
        final Collection<String> appCategories = app.getCategories();
        for (final String category : appCategories) {
            // Skips categories already holding an item, which makes repeated calls only add new
            // categories and never duplicate an item.
            if (categoryItems.containsKey(category)) {
                continue;
            }
            // The item is created and handed to the controller before being recorded, so if either
            // call throws, the category stays unrecorded and a later call retries it.
            final Item uiItem = this.uiItemFactory.create(this.app, category);
            this.levelController.addToCategory(category, uiItem);
            categoryItems.put(category, uiItem);

            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("App '{}' added to category '{}'.", app.getTitle(), category);
            }
        }
    }

    /**
     * Notification about changes.
     *
     * Updates the AppItems corresponding to the underlying App.
     */
    @Override
    public final void notifyChanged(final Notification notification) {
        Validate.notNull(notification, "notification must not be null");
        super.notifyChanged(notification);
        // Any notification, for any feature, causes a full resync of all items.
        this.updateAppItems();

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Updated HCC UI Item of app '{}' due to change notification.", this.app.getTitle());
        }
    }

    /**
     * Removes the app item from all associated categories.
     */
    public final synchronized void removeFromCategories() {
        // Each item is removed from the controller before the map is cleared, so the controller
        // holds no items this object no longer tracks.
        for (final Map.Entry<String, Item> entry : categoryItems.entrySet()) {
            this.levelController.removeFromCategory(entry.getKey(), entry.getValue());

            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Removed UI item of app '{}' from category '{}'.", app.getTitle(), entry.getKey());
            }
        }
        categoryItems.clear();
    }

    /**
     * Removes this AppItem from the adapters of the underlying app.
     */
    public final void removeObserver() {
        this.app.eAdapters().remove(this);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Removed adapter for app '{}'.", app.getTitle());
        }
    }

    /**
     * Update app items.
     */
    private synchronized void updateAppItems() {
        // Values are read through atomicGetValue so each feature is fetched as a single value
        // while the app may be changed concurrently.
        final String appTitle = (String) GenericModelUtility.atomicGetValue(app, AppPackage.Literals.APP__TITLE);

        @SuppressWarnings("unchecked")
        final Collection<String> targetCategories = (Collection<String>) GenericModelUtility.atomicGetValue(app,
            AppPackage.Literals.APP__CATEGORIES);

        // Calculate categories no longer containing the UI item of the model
        // element
        final Collection<String> removedCategories = new HashSet<>(categoryItems.keySet());
        // If the app's category list is null this throws; the result is the categories the item
        // must leave.
        removedCategories.removeAll(targetCategories);

        // Remove UI item from those categories it should no longer be contained in
        for (final String category : removedCategories) {
            final Item itemToRemove = categoryItems.remove(category);
            // Cannot happen while all map access runs under this object's lock, since the keys
            // came from this map just above; kept as a guard.
            if (itemToRemove == null) {
                LOGGER.warn("Unable to remove app '{}' from category '{}': Not known to be contained.", appTitle, category);
                continue;
            }

            this.levelController.removeFromCategory(category, itemToRemove);
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Remove app '{}' from category '{}'.", app.getTitle(), category);
            }
        }

        final String iconUrl = (String) GenericModelUtility.atomicGetValue(app, AppPackage.Literals.APP__ICON_URL);
        final String modelElementIdentifier = (String) GenericModelUtility.atomicGetValue(app,
            AppPackage.Literals.APP__MODEL_ELEMENT_IDENTIFIER);
        final String itemURL = (String) GenericModelUtility.atomicGetValue(app,
            AppPackage.Literals.APP__FRONTEND_URL);

        // Now update title, icon, model element identifier and URL of all corresponding
        // UI items
        for (final Item uiItem : this.categoryItems.values()) {
            // All four features are pushed to every remaining item, even when only one feature
            // changed.
            GenericModelUtility.updateFeatureTo(uiItem, HCCUIPackage.Literals.HCCUI_ELEMENT__TITLE, appTitle);
            GenericModelUtility.updateFeatureTo(uiItem, HCCUIPackage.Literals.ITEM__ICON_URL, iconUrl);
            GenericModelUtility.updateFeatureTo(uiItem, HCCUIPackage.Literals.HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER,
                modelElementIdentifier);
            GenericModelUtility.updateFeatureTo(uiItem, HCCUIPackage.Literals.ITEM__URL, itemURL);
        }

        // Categories might have changed, thus update them
        this.addToCategories();
    }
}
