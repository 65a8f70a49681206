/*
 * Groups items into per-category containers inside one level. Adding derives a container
 * identifier from the category, passes it with the stored level and template to
 * HCCUIModelUtility.getOrCreateContainer, and adds the item to the container returned. Removing
 * derives the same identifier, finds that container among the level's containers, removes the item
 * by its identifier and drops the container from the level once it has no items. Both operations
 * must build the identifier the same way, so an item is only removed from a category given under
 * exactly the same string.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CategorizingLevelController implements LevelController {

    private static final Logger LOGGER = LoggerFactory.getLogger(CategorizingLevelController.class);

    /**
     * For example, the category "Tools" gives the container identifier "appContainer#Tools".
     */
    private static final String CONTAINER_ID_FORMAT = "appContainer#%s";
    /**
     * Passed as the details-template argument so that containers requested here get none.
     */
    private static final String NO_DETAILS_TEMPLATE = null;

    private final Level level;
    private final String template;

    public CategorizingLevelController(Level containingLevel, String itemTemplate) {
        this.level = Validate.notNull(containingLevel, "containingLevel must not be null");
        this.template = Validate.notNull(itemTemplate, "itemTemplate must not be null");
    }

    private static String createContainerIdentifier(final String title) {
        return String.format(CONTAINER_ID_FORMAT, title);
    }

    @Override
    public final void addToCategory(final String category, final Item app) {
        Validate.notNull(category, "category must not be null");
        Validate.notEmpty(category, "category must not be empty");

        // The category string doubles as the container's displayed title, and no translation
        // happens here.
        final String localizedName = category;
        final String identifier = createContainerIdentifier(category);

        // The level and item template fixed at construction are reused for every category
        // container.
        final Container container = HCCUIModelUtility.getOrCreateContainer(level, identifier, localizedName, template, NO_DETAILS_TEMPLATE);

        container.addItem(app);

        LOGGER.trace("Obtained container '{}'. Localized title is '{}'.", identifier, localizedName);
    }

    @Override
    public final void removeFromCategory(final String category, final Item app) {
        Validate.notNull(category, "title must not be null");
        Validate.notEmpty(category, "title must not be empty");

        final String containerIdentifier = createContainerIdentifier(category);

        final List<Container> containers = level.getContainers();
        final Container container = HCCUIModelUtility.getHCCUIElementForIdentifier(containers, containerIdentifier);
        // If no container matches, for example for a category never added, this assert only fires
        // when assertions are enabled; otherwise the synchronized statement below throws
        // NullPointerException.
        assert container != null : "container must not be null";

        // Holds the container's monitor across removing the item and checking for emptiness.
        synchronized (container) {
            container.removeItem(app.getIdentifier());
            if (container.getItems().isEmpty()) {
                // The list returned by getContainers is changed directly, so the container leaves
                // the level itself.
                containers.remove(container);
                // The guard avoids calling getTitle on the container and the level when trace
                // logging is off.
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace("Removed container '{}' from level '{}'", container.getTitle(), level.getTitle());
                }
            }
        }
    }
}
