package de.syrazo.app.api.user;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>API</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.app.api.user.UserAPI#getUser <em>User</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface UserAPI extends EObject{
	/**
	 * Returns the value of the '<em><b>User</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Information about the current user
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>User</em>' containment reference.
	 * @see #setUser(User)
	 * @see de.syrazo.app.api.user.metadata.UserPackage#getUserAPI_User()
	 * @generated
	 */
	User getUser();

	/**
	 * Sets the value of the '{@link de.syrazo.app.api.user.UserAPI#getUser <em>User</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User</em>' containment reference.
	 * @see #getUser()
	 * @generated
	 */
	void setUser(User value);

} // UserAPI
