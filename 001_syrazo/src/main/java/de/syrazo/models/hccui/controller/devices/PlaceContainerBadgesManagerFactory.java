package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.controller.badges.BadgesManager;
import de.syrazo.models.hccui.controller.badges.BadgesManagerFactory;
import de.syrazo.models.properties.ElementWithProperties;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * Factory for badge managers that handle Place's Containers.
 * 
 */
public final class PlaceContainerBadgesManagerFactory
        implements BadgesManagerFactory<ElementWithProperties> {

    // Static fields

    /**
     * The only instance.
     */
    @Nonnull
    private static final BadgesManagerFactory<ElementWithProperties> INSTANCE = new PlaceContainerBadgesManagerFactory();

    // Public static methods

    /**
     * @return The badgesManagerFactory singleton for a Place's Container.
     */
    @Nonnull
    public static BadgesManagerFactory<ElementWithProperties> getInstance() {
        // One shared instance is enough because the factory has no state.
        return INSTANCE;
    }

    //
    // Override (de.syrazo.models.hccui.controller.badges.BadgesManagerFactory)
    //

    /**
     * Initialize a badgemanager with a list of applicable elements.
     */
    @Override
    @Nonnull
    public BadgesManager<ElementWithProperties> initialize(
            @Nonnull final HCCUIElement uiElement,
            @Nonnull final Collection<? extends ElementWithProperties> initialElements) {
        // A new manager is created for each container. The initial elements get the device adapter
        // attached straight away.
        return new PlaceContainerBadgesManager(uiElement, initialElements);
    }
}
