package de.syrazo.models.hccui;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A {@link Container} carries a list of {@link Item}s and is rendered as an element in the UI.
 * <p>
 * It inherits an identifier, optional display information like a title string
 * and a template string, and some kind of configuration information as described in {@link HCCUIElement}.
 * A {@link Container} also provides a {@link #getLevel()} to get the transitively containing {@link Level}.
 * </p>
 * <p>
 * A {@link Container} is either activated or deactivated.
 * If it's activated, the contained {@link Item}s are displayed and nothing is displayed otherwise.
 * The {@link #isActivated()} function can be used to query the current activation state.
 * Changing the activation state can be done via the {@link #setActivated(boolean)} function.
 * </p>
 * <p>
 * Additionally, a {@link Container} can be a dashboard version of a pre-existing {@link Container} which displays configuration values about an {@link Item} initially put on the dashboard.
 * The {@link #getDashboardContainer()} function can be used to query that reference {@link Container}.
 * If one wants to lookup the dashboard {@link Container} of  a pre-existing {@link Container}, the {@link #getDashboardContainerFor()} function can be used.
 * The latter should be {@code null} for dashboard {@link Container}s and if a dashboard {@link Container} is deleted, the reference is also deleted and thus {@code null}.
 * </p>
 * <!-- end-user-doc -->
 */
public interface Container extends HCCUIElement {

    /**
     * <!-- begin-user-doc -->
     * Adds the given {@link Item} to this {@link Container}.
     * <p>
     * Returns {@code true} when adding was successful.
     * Returns {@code false} when adding was not successful because it was already added.
     * </p>
     * <!-- end-user-doc -->
     * @param value the {@link Item} which should be added.
     * @return {@code true} when adding was successful and {@code false} otherwise.
     */
    boolean addItem(Item value);

    /**
     * <!-- begin-user-doc -->
     * Adds the given {@link Item} to this {@link Container} at the given index.
     * <p>
     * Returns {@code true} when adding was successful.
     * Returns {@code false} when adding was not successful because it was already added.
     * </p>
     * <!-- end-user-doc -->
     * @param value the {@link Item} which should be added.
     * @param index the index at which the {@link Item} should be added.
     * @return {@code true} when adding was successful and {@code false} otherwise.
     */
    boolean addItemAtIndex(Item value, int index);

    /**
     * <!-- begin-user-doc -->
     * Drops the {@link Item} with the given identifier on this {@link Container}, which is possibly a new location.
     * The parameter {@code afterWhichContainer} defines after which {@link Container} a new {@link Container} should be dropped.
     * If it is {@code null} or the empty string a new {@link Container} should be created.
     * The {@link LayoutZone} defines in which zone the {@link Item} should be in.
     * <!-- end-user-doc -->
     *
     * @param itemId the identifier of the dropped {@link Item}
     * @param newZone the zone the {@link Item} should be in
     * @param afterWhichContainer the {@link Container} after which a new {@link Container} should be dropped
     */
    void drop(String itemId, LayoutZone newZone, String afterWhichContainer);

    /**
     * One side of the link between a container and its dashboard version. May be null, as the type
     * comment describes.
     */
    Container getDashboardContainer();

    /**
     * Expected to be null on dashboard containers themselves. It also becomes null once the linked
     * dashboard container is deleted.
     */
    Container getDashboardContainerFor();

    /**
     * <!-- begin-user-doc -->
     * Returns the list of {@link Item}s which are children of this {@link Container}.
     * <!-- end-user-doc -->
     *
     * @return returns the children
     */
    @Nonnull
    EList<Item> getItems();

    /**
     * Looks up an item of this container by identifier. The result is never null; an unknown
     * identifier gives an empty Optional.
     */
    @Nonnull
    Optional<Item> getItem(@Nonnull final String identifier);

    /**
     * <!-- begin-user-doc -->
     * Returns the transitively containing {@link Level}.
     * <!-- end-user-doc -->
     *
     * @return the transitively containing {@link Level}.
     */
    Level getLevel();

    /**
     * <!-- begin-user-doc -->
     * Returns the current activation state of this {@link Container}.
     * <p>
     * If it's activated, the contained {@link Item}s are displayed and nothing is displayed otherwise.
     * </p>
     * <!-- end-user-doc -->
     * @return {@code true} if it's activated; {@code false} otherwise.
     */
    boolean isActivated();

    /**
     * <!-- begin-user-doc -->
     * Removes the {@link Item} with the given identifier from the {@link Container} to which it currently belongs.
     * <!-- end-user-doc -->
     * @param id the identifier of the {@link Item} to remove
     */
    void removeItem(String id);

    /**
     * <!-- begin-user-doc -->
     * Sets a new activation for this {@link Container}.
     * <p>
     * If it's activated, the contained {@link Item}s are displayed and nothing is displayed otherwise.
     * </p>
     * <!-- end-user-doc -->
     * @param value {@code true} if it's activated; {@code false} otherwise.
     */
    void setActivated(boolean value);

    /**
     * The dashboard link and its counterpart describe one pairing. This interface does not fix
     * whether setting one side updates the other.
     */
    void setDashboardContainer(Container reference);

    /**
     * Per the type comment, this should be left null on dashboard containers.
     */
    void setDashboardContainerFor(Container reference);

    /**
     * <!-- begin-user-doc -->
     * Changes the transitively containing {@link Level}
     * <!-- end-user-doc -->
     *
     * @param l the new containing {@link Level}
     */
    void setLevel(final Level l);

}
