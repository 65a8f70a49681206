package de.syrazo.models.hccui;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IFrame Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.IFrameItem#getWidth <em>Width</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.IFrameItem#getHeight <em>Height</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface IFrameItem extends Item {

    /**
     * Returns the value of the '<em><b>Width</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Width</em>' attribute.
     * @see #setWidth(int)
     * @generated
     */
    int getWidth( );

    /**
     * Sets the value of the '{@link de.syrazo.models.hccui.IFrameItem#getWidth <em>Width</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Width</em>' attribute.
     * @see #getWidth()
     * @generated
     */
    void setWidth( int value );

    /**
     * Returns the value of the '<em><b>Height</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Height</em>' attribute.
     * @see #setHeight(int)
     * @generated
     */
    int getHeight( );

    /**
     * Sets the value of the '{@link de.syrazo.models.hccui.IFrameItem#getHeight <em>Height</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Height</em>' attribute.
     * @see #getHeight()
     * @generated
     */
    void setHeight( int value );

} // IFrameItem
