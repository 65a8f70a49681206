package de.syrazo.models.hccui;

/**
 * <!-- begin-user-doc -->
 * An {@link Item} represents an <b>syraZo</b> item.
 * <p>
 * It can be used as a control item for actuation or a monitoring item displaying status information.
 * A {@link Item} specifies data to load an item representation from an external URL and display it at a specific zone.
 * </p>
 * <p>
 * An {@link Item} holds the URL which references an HTML snippet,
 * which can be used inside the UI.
 * </p>
 * <p>
 * For example,
 * if the URL of a {@link Item} references a property value of a {@link QueryValue},
 * the query of the used {@link QueryValue} must return a value,
 * so that the URL can be resolved.
 * </p>
 * <!-- end-user-doc -->
 *
 */
public interface Item extends HCCUIElement {

    /**
     * Kept as text, so this interface enforces no numeric range or format.
     */
    String getAspectRatio();

    /**
     * <!-- begin-user-doc -->
     * Returns the category of this {@link Item}.
     * <!-- end-user-doc -->
     * @return the category of this {@link Item}.
     * @see ItemCategory
     */
    ItemCategory getCategory();

    /**
     * <!-- begin-user-doc -->
     * Returns the containing {@link Container}.
     * <!-- end-user-doc -->
     *
     * @return the {@link Container} of this {@link Item}.
     */
    Container getContainer();

    /**
     * Item-level counterpart of Container.getDashboardContainer(). It follows the same pairing
     * between an element and its dashboard version.
     */
    Item getDashboardItem();

    /**
     * Item-level counterpart of Container.getDashboardContainerFor(). Expected to be null on the
     * dashboard version itself.
     */
    Item getDashboardItemFor();

    /**
     * <!-- begin-user-doc -->
     * Returns the friendly name of an {@link Item}.
     *
     * The friendly name is displayed with the item in the UI.
     * <!-- end-user-doc -->
     *
     * @return the friendly name of this {@link Item} or an empty string.
     */
    String getFriendlyName();

    /**
     * <!-- begin-user-doc -->
     * Returns the {@link HCCUI} this {@link Item} belongs to.
     * <!-- end-user-doc -->
     * @return the value of the '<em>Hcc</em>' container reference.
     */
    HCCUI getHcc();

    /**
     * <!-- begin-user-doc -->
     * Returns an URL to an image depicting this {@link Item}.
     * The image will be used as syraZo specific icon for this {@link Item}.
     * <!-- end-user-doc -->
     * @return the value of the '<em>url of the Icon</em>' attribute.
     */
    String getIconURL();

    /**
     * Query that supplies the value shown by this item. Per the type comment, it must return a
     * value for a URL that references it to resolve.
     */
    QueryValue getModelElement();

    /**
     * <!-- begin-user-doc -->
     * Returns the current displayed state of an {@link Item}.
     * If the state of an {@link Item} was not updated,
     * a {@code null} value can be returned.
     * <!-- end-user-doc -->
     *
     * @return the current state of this {@link Item}
     */
    ItemState getState();

    /**
     * <!-- begin-user-doc -->
     * Returns the url.
     * This attribute is an optional parameter offering the possibility to
     * set another URL for the specified {@link Item}.
     * <p>
     * Providing an URL will result in omission of the standard UI representation.
     * The url will be used inside an HTML {@code iFrame} representing the {@link Item}.
     * Note that if the URL contains illegal characters it has to be masked out.
     * For example, if the URL contains spaces, spaces needs to be replaced for '%20'.
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the url of this {@link Item} or {@code null} if item has not defined a url.
     */
    String getUrl();

    /**
     * Violet variant of the icon; getWhiteIconURL() returns the white one.
     */
    String getVioletIconURL();

    /**
     * <!-- begin-user-doc -->
     * Returns a URL to a white image which represents an icon.
     * <!-- end-user-doc -->
     * @return a URL to a white image which represents an icon.
     */
    String getWhiteIconURL();

    /**
     * Zone within the container where the item sits. AreaObserver.internalDrop is documented to
     * set it, together with the container, when an item moves within an area.
     */
    LayoutZone getZone();

    /**
     * <!-- begin-user-doc -->
     * Returns if this {@link Item} is rotary.
     * <!-- end-user-doc -->
     * @return {@code true} if this {@link Item} is rotary; {@code false} otherwise.
     */
    boolean isRotary();

    /**
     * Stored as given, so the caller must supply the form the UI expects.
     */
    void setAspectRatio(String aspectRatio);

    /**
     * <!-- begin-user-doc -->
     * Sets the category of this {@link Item}.
     * <!-- end-user-doc -->
     * @param value the new category
     */
    void setCategory(ItemCategory value);

    /**
     * <!-- begin-user-doc -->
     * Sets the containing {@link Container}.
     * <!-- end-user-doc -->
     *
     * @param container the new containing {@link Container}
     */
    void setContainer(Container container);

    /**
     * Setting this link does not, by this interface, set the counterpart returned by
     * getDashboardItemFor() on the other item.
     */
    void setDashboardItem(Item reference);

    /**
     * Counterpart of setDashboardItem(Item). Both describe one pairing between an item and its
     * dashboard version.
     */
    void setDashboardItemFor(Item reference);

    /**
     * <!-- begin-user-doc -->
     * Sets the name which should be shown in the UI as the name of the {@link Item}.
     * Providing a new name causes the new name to be displayed.
     * <!-- end-user-doc -->
     *
     * @param friendlyName the new name which should be used for displaying the {@link Item} in the UI
     */
    void setFriendlyName(String friendlyName);

    /**
     * <!-- begin-user-doc -->
     * Determines the {@link HCCUI} to which this {@link Item} is a sub-element.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Hcc</em>' container reference.
     * @see #getHcc()
     */
    void setHcc(HCCUI value);

    /**
     * <!-- begin-user-doc -->
     * Sets field which determines an URL to an image depicting this {@link Item}.
     * The image will be set to a generic syraZo icon for this {@link Item}.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Icon</em>' attribute.
     * @see #getIconURL()
     */
    void setIconURL(String value);

    /**
     * Replaces the query that getModelElement() returns, and with it the value that URLs
     * referencing this item resolve to.
     */
    void setModelElement(QueryValue modelElementObject);

    /**
     * <!-- begin-user-doc -->
     * Sets whether this {@link Item} is rotary or not.
     * <!-- end-user-doc -->
     * @param rotary {@code true} if this {@link Item} is rotary; {@code false} otherwise.
     */
    void setRotary(boolean rotary);

    /**
     * <!-- begin-user-doc -->
     * Sets the state of an {@link Item}.
     * <!-- end-user-doc -->
     *
     * @param state the new state which should be displayed and used if the {@link Item}
     */
    void setState(ItemState state);

    /**
     * A non-null URL replaces the standard representation with an iFrame. Illegal characters must
     * be encoded first, e.g. a space as %20.
     */
    void setUrl(String url);

    /**
     * <!-- begin-user-doc -->
     * Sets the URL to a violet representation of this {@link Item}.
     * <!-- end-user-doc -->
     * @param value the new URL of the violet icon.
     * @see #getVioletIconURL()
     */
    void setVioletIconURL(String value);

    /**
     * <!-- begin-user-doc -->
     * Sets the URL to a white representation of this {@link Item}.
     * This image will be used as an icon for representing this {@link Item}.
     * <!-- end-user-doc -->
     * @param value the new URL
     * @see #getWhiteIconURL()
     */
    void setWhiteIconURL(String value);

    /**
     * When handling an internal drop, this is set together with setContainer(Container).
     */
    void setZone(LayoutZone zone);

    /**
     * <!-- begin-user-doc -->
     * Updates the state of the {@link Item} with the suggested state.
     * <!-- end-user-doc -->
     *
     * @param state the new state which should be displayed and used if the {@link Item}
     */
    void updateState(ItemState state);

}
