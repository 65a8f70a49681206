package de.syrazo.models.hccui;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A {@link HCCUI} represents a HCC.
 * HCC stands for Home Control Center as a context integration realm which provides integration of external data as well own actuation and information display.
 * For example, this means a user specifies the view which he means to fit his matter in the HCC with this {@link HCCUI} definition.
 * <p>
 * {@link HCCUI}s can be exchanged between users via export and import.
 * </p>
 * <!-- end-user-doc -->
 */
public interface HCCUI extends EObject {

    /**
     * Takes the container object, whereas removeFromDashboard(String) works by item identifier.
     */
    void addContainerToDashboard(Container container);

    /**
     * Takes the item object, whereas removeFromDashboard(String) removes by its identifier.
     */
    void addItemToDashboard(Item item);

    /**
     * <!-- begin-user-doc -->
     * Returns all {@link Area}s contained in this {@link HCCUI}.
     * <!-- end-user-doc -->
     *
     * @return all {@link Area}s contained in this {@link HCCUI} or an empty collection, if no {@link Area}s are contained.
     */
    @Nonnull
    EList<Area> getAreas();

    /**
     * Looks up an area of this HCC by identifier. The result is never null; an unknown identifier
     * gives an empty Optional.
     */
    @Nonnull
    Optional<Area> getArea(@Nonnull final String identifier);

    /**
     * <!-- begin-user-doc -->
     * Returns the url to a background image
     * <!-- end-user-doc -->
     * @return the background image URL
     */
    String getBackgroundStyleURL();

    /**
     * <!-- begin-user-doc -->
     * Returns the dashboard {@link Area} which has a unique identifier.
     * The dashboard {@link Area} represents a starting {@link Area} for navigation through an HCC.
     * <!-- end-user-doc -->
     * @return the dashboard {@link Area}
     */
    Area getDashboard();

    /**
     * Free text describing this HCC. Unlike the username, no other meaning is attached to it.
     */
    String getDescription();

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If this method returns {@code null}, then the localization should take place in the browser.
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the locale string, which represents the localization of this HCC.
     */
    String getLocale();

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the {@link HCCUI} is uploaded to the Middleware's UI service, this string will be used as the username <em>and</em> (initial) password.
     * </p>
     * <!-- end-user-doc -->
     *
     * @return username
     */
    String getUsername();

    /**
     * Takes an item identifier, not an Item, so a caller holding only the identifier can remove
     * the dashboard entry.
     */
    void removeFromDashboard(String itemId);

    /**
     * <!-- begin-user-doc -->
     * Sets the url to a background image
     * <!-- end-user-doc -->
     * @param backgroundStyleURL the URL to a background image
     */
    void setBackgroundStyleURL(String backgroundStyleURL);

    /**
     * <!-- begin-user-doc -->
     * Sets the dashboard {@link Area} where the dashboard is added and referenced as the representation of the root node of an overview.
     * The adding of the dashboard is performed implicitly and ensures that the dashboard is added, as it should always be present.
     * <!-- end-user-doc -->
     * @param dashboard the dashboard {@link Area}
     */
    void setDashboard(Area dashboard);

    /**
     * <!-- begin-user-doc -->
     * Sets the description of this {@link HCCUI}
     * <!-- end-user-doc -->
     * @param value the description of this {@link HCCUI}
     */
    void setDescription(String value);

    /**
     * <!-- begin-user-doc -->
     * <p>
     * Sets the locale of the HCC.
     * If no locale is set, the localization of the HCC depends on the context from which it is requested.
     * </p>
     * <!-- end-user-doc -->
     * @param value the new locale of the HCC
     */
    void setLocale(String value);

    /**
     * <!-- begin-user-doc -->
     * <p>
     * Sets the username of the HCC.
     * If the {@link HCCUI} is uploaded to the Middleware's UI service, this string will be used as the username <em>and</em> (initial) password.
     * </p>
     * <!-- end-user-doc -->
     * @param value the new username of the HCC
     */
    void setUsername(String value);

}
