package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.common.util.ListAdapterUtility;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener to App changes of the corresponding AppManager.
 *
 * Generates AppItem instances as appropriate.
 */
class AppListObserver implements ListAdapterUtility.ListObserver<App> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppListObserver.class);

    /**
     * Container controller model to operate on.
     */
    private final LevelController levelController;
    
    private final UIItemFactory itemFactory;

    /**
     * Map of installed apps mapped to their AppItem objects.
     */
    private final Map<App, AppItem> appItemMap = new HashMap<App, AppItem>();

    /**
     * Standard constructor.
     *
     * Creates new AppListObserver operating on the given LevelController.
     *
     * @param controller
     *            LevelController this AppListObserver operates on.
     */
    public AppListObserver(final LevelController controller, final UIItemFactory factory) {
        this.levelController = Validate.notNull(controller, "controller must not be null");
        this.itemFactory = Validate.notNull(factory, "factory must not be null");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * de.syrazo.models.common.util.ListAdapterUtility.ListObserver#added(java.
     * lang.Object)
     */
    @Override
    public final synchronized void added(final App app) {
        Validate.notNull(app, "app must not be null");

        final AppItem appItem = new AppItem(app, this.itemFactory, this.levelController);
        // Categories are filled before the adapter is attached, so the first notification finds
        // items already in place.
        appItem.addToCategories();
        appItem.addObserver();
        // Adding the same app twice replaces the entry and leaves the first AppItem's adapter and
        // UI items in place.
        appItemMap.put(app, appItem);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Created AppItem for app '{}'.", app.getTitle());
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * de.syrazo.models.common.util.ListAdapterUtility.ListObserver#removed(java
     * .lang.Object)
     */
    @Override
    public final synchronized void removed(final App app) {
        Validate.notNull(app, "app must not be null");

        final AppItem appItem = this.appItemMap.remove(app);
        if (appItem == null) {
            LOGGER.warn("Unable to remove app '{}': App is unknown.", app.getTitle());
            return;
        }

        // The adapter is detached first so no notification can re-add items while they are being
        // removed.
        appItem.removeObserver();
        appItem.removeFromCategories();

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Processed removal of app '{}'.", app.getTitle());
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * de.syrazo.models.common.util.ListAdapterUtility.ListObserver#disposed()
     */
    @Override
    public final synchronized void disposed() {
        // Remove all listeners
        for (final AppItem appItem : this.appItemMap.values()) {
            // Here items are removed before the adapter is detached, the reverse of removed(); a
            // notification in between could re-add categories that the later clear then forgets.
            appItem.removeFromCategories();
            appItem.removeObserver();
        }

        // Clear map
        this.appItemMap.clear();

        LOGGER.trace("AppListObserver disposed.");
    }
}
