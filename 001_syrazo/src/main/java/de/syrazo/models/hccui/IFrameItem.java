package de.syrazo.models.hccui;

/**
 * <!-- begin-user-doc -->
 * An {@link IFrameItem} represents an <b>syraZo</b> item.
 * <p>
 * It can be used as a control item for actuation or a monitoring item displaying status information.
 * </p>
 * <p>
 * <code>syraZo</code> offers enhanced features to display an UI item.
 * Concretely, the width and height of the DOM element can be specified,
 * holding the rendered template as content.
 * </p>
 * <p>
 * The {@link QueryValue} provides a property value or a static link.
 * If the query of the used {@link QueryValue} returns a result,
 * the returned value is used as a URL for the {@link IFrameItem}.
 * </p>
 * <p>
 * Note that if the URL contains illegal
 * characters it has to be masked out.
 * For example, if the URL contains spaces, spaces needs to be replaced for '%20'.
 * </p>
 * <!-- end-user-doc -->
 *
 */
public interface IFrameItem extends Item {

    /**
     * <!-- begin-user-doc -->
     * Returns the height of a {@link IFrameItem}.
     * <!-- end-user-doc -->
     * @return the height of this {@link IFrameItem}.
     */
    int getHeight();

    /**
     * <!-- begin-user-doc -->
     * Returns the width of a {@link IFrameItem}.
     * <!-- end-user-doc -->
     * @return the width of this {@link IFrameItem}.
     */
    int getWidth();

    /**
     * <!-- begin-user-doc -->
     * Sets the height of an {@link IFrameItem}.
     * This height determines the vertical space used by this {@link IFrameItem},
     * for example by wrapping it into an HTML IFrame template.
     * <!-- end-user-doc -->
     *
     * @param height the new height.
     */
    void setHeight(int height);

    /**
     * <!-- begin-user-doc -->
     * Sets the width of an {@link IFrameItem}.
     * This width determines the horizontal space used by this {@link IFrameItem},
     * for example by wrapping it into an HTML IFrame template.
     * <!-- end-user-doc -->
     *
     * @param width the new width.
     */
    void setWidth(int width);

}
