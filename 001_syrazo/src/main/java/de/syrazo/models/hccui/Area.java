package de.syrazo.models.hccui;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A {@link Area} represents a grouped set of {@link Level}s.
 * The content of a {@link Area} can be viewed and edited in separate views of an HCC.
 * Elements of the environment model can be controlled in a {@link Area}.
 * <p>
 * Furthermore, a {@link Area} can be hidden in overviews and lists, by flipping its <em>Hidden in Overview</em> flag.
 * </p>
 * <!-- end-user-doc -->
 */
public interface Area extends HCCUIElement {

    /**
     * <!-- begin-user-doc -->
     * Returns an URL to an image depicting the active state of this {@link Area}.
     * This image will be used only if this {@link Area} is on the dashboard of the corresponding {@link HCCUI}.
     * If an URL is defined, the corresponding image will be displayed instead of an syraZo specific icon.
     * <!-- end-user-doc -->
     * @return the value of the '<em>url of the Active Icon</em>' attribute.
     */
    String getActiveIconURL();

    /**
     * <!-- begin-user-doc -->
     * Returns the {@link HCCUI} this {@link Area} belongs to.
     * <!-- end-user-doc -->
     * @return the value of the '<em>Hcc</em>' container reference.
     */
    HCCUI getHcc();

    /**
     * <!-- begin-user-doc -->
     * Returns an URL to an image depicting this {@link Area}.
     * The image will be used as an syraZo specific icon for this {@link Area}.
     * <!-- end-user-doc -->
     * @return the value of the '<em>url of the Icon</em>' attribute.
     */
    String getIconURL();

    /**
     * <!-- begin-user-doc -->
     * Returns all {@link Level}s contained in this {@link Area}.
     * <!-- end-user-doc -->
     *
     * @return all {@link Level}s contained in this {@link Area} or an empty collection, if no {@link Level}s are contained.
     */
    @Nonnull
    EList<Level> getLevels();

    /**
     * Looks up a level of this area by identifier. The result is never null: an unknown identifier
     * gives an empty Optional, unlike getObserver(), which uses null for absence.
     */
    @Nonnull
    Optional<Level> getLevel(@Nonnull final String identifier);

    /**
     * <!-- begin-user-doc -->
     * Returns the observer of this {@link Area} or {@code null} if no observer is currently registered.
     * <!-- end-user-doc -->
     * @return the observer of this {@link Area} or {@code null} if no observer is currently registered.
     */
    AreaObserver getObserver();

    /**
     * <!-- begin-user-doc -->
     * Returns {@code true} if this {@link Area} should not be shown in overviews.
     * Returns {@code false} otherwise.
     * <!-- end-user-doc -->
     * @return {@code true} if this {@link Area} should not be shown in overviews; {@code false} otherwise.
     */
    boolean isHideOverview();

    /**
     * Paired with restoreFromTrash(Item), which reverses it for the same item.
     */
    void moveToTrash(final Item item);

    /**
     * Reverses moveToTrash(Item) for the given item.
     */
    void restoreFromTrash(final Item item);

    /**
     * <!-- begin-user-doc -->
     * Sets field which determines an URL to an image depicting the active state of this {@link Area}.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Active Icon</em>' attribute.
     * @see #getActiveIconURL()
     */
    void setActiveIconURL(String value);

    /**
     * <!-- begin-user-doc -->
     * Determines the {@link HCCUI} to which this {@link Area} is a sub-element.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Hcc</em>' container reference.
     * @see #getHcc()
     */
    void setHcc(HCCUI value);

    /**
     * <!-- begin-user-doc -->
     * Flips <em>Hidden in Overview</em> indicator.
     * If this flag is flipped, this {@link Area} should not be shown in overviews.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Hide Overview</em>' attribute.
     * @see #isHideOverview()
     */
    void setHideOverview(boolean value);

    /**
     * <!-- begin-user-doc -->
     * Sets field which determines an URL to an image depicting this {@link Area}.
     * The image will be set as a generic syraZo icon for this {@link Area}.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Icon</em>' attribute.
     * @see #getIconURL()
     */
    void setIconURL(String value);

    /**
     * <!-- begin-user-doc -->
     * Sets the observer of this {@link Area}.
     * The given observer will be notified iff. something relevant for
     * this observer happens in this {@link Area}.
     * If {@code null} is passed, the current observer will be unregistered.
     * <!-- end-user-doc -->
     * @param value the new observer of this {@link Area}
     */
    void setObserver(final AreaObserver value);

}
