package de.syrazo.models.hccui;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A container sits in a level and holds items; the dashboard links pair a container with its
 * dashboard copy.
 */
public interface Container extends HCCUIElement {

    boolean isActivated();

    void setActivated(final boolean value);

    Level getLevel();

    void setLevel(final Level value);

    Container getDashboardContainer();

    void setDashboardContainer(final Container value);

    Container getDashboardContainerFor();

    void setDashboardContainerFor(Container dashboardContainerFor);

    /**
     * Empty Optional when no item has the id.
     */
    @Nonnull
    Optional<Item> getItem(@Nonnull String itemIdentifier);

    @Nonnull
    List<Item> getItems();

    /**
     * Adds an Item to the current contexts Container.
     */
    boolean addItem(final Item item);

    /**
     * Adds an Item to the current contexts Container at a specific index.
     */
    boolean addItemAtIndex(final Item item, final int index);

    void removeItem(final String itemIdentifier);

    /**
     * Moves the item into the target container at the given layout zone.
     */
    void drop(final String itemIdentifier, final LayoutZone layoutZone, final String targetContainerId);
}
