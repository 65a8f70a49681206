/*
 * Hands out one shared factory that builds a PlaceContainerBadgesManager per UI element. Each
 * initialize call returns a new manager, whose constructor attaches listeners to the given
 * elements and fills the element's badges at once.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.controller.badges.BadgesManager;
import de.syrazo.models.hccui.controller.badges.BadgesManagerFactory;
import de.syrazo.models.properties.ElementWithProperties;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * A factory for creating and initializing {@link PlaceContainerBadgesManager}s.
 */
public final class PlaceContainerBadgesManagerFactory implements BadgesManagerFactory<ElementWithProperties> {

    /**
     * Created eagerly when the class loads and returned by every getInstance call.
     */
    @Nonnull
    private static final BadgesManagerFactory<ElementWithProperties> INSTANCE = new PlaceContainerBadgesManagerFactory();

    @Nonnull
    public static BadgesManagerFactory<ElementWithProperties> getInstance() {
        return INSTANCE;
    }

    /**
     * Makes no checks of its own; the arguments go straight to the manager constructor.
     */
    @Override
    @Nonnull
    public BadgesManager<ElementWithProperties> initialize(@Nonnull HCCUIElement uiElement, @Nonnull Collection<? extends ElementWithProperties> initialElements) {
        return new PlaceContainerBadgesManager(uiElement, initialElements);
    }
}
