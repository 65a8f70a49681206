package de.syrazo.app.api.user;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.app.api.user.User#getIdentifier <em>Identifier</em>}</li>
 *   <li>{@link de.syrazo.app.api.user.User#getLocale <em>Locale</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface User extends EObject{
	/**
	 * Returns the value of the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Identifier of the current user in this system
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Identifier</em>' attribute.
	 * @see #setIdentifier(String)
	 * @see de.syrazo.app.api.user.metadata.UserPackage#getUser_Identifier()
	 * @generated
	 */
	String getIdentifier();

	/**
	 * Sets the value of the '{@link de.syrazo.app.api.user.User#getIdentifier <em>Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Identifier</em>' attribute.
	 * @see #getIdentifier()
	 * @generated
	 */
	void setIdentifier(String value);

	/**
	 * Returns the value of the '<em><b>Locale</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Current user's locale settings.
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Locale</em>' containment reference.
	 * @see #setLocale(UserLocale)
	 * @see de.syrazo.app.api.user.metadata.UserPackage#getUser_Locale()
	 * @generated
	 */
	UserLocale getLocale();

	/**
	 * Sets the value of the '{@link de.syrazo.app.api.user.User#getLocale <em>Locale</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Locale</em>' containment reference.
	 * @see #getLocale()
	 * @generated
	 */
	void setLocale(UserLocale value);

} // User
