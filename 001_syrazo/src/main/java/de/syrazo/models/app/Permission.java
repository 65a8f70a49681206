package de.syrazo.models.app;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Permission</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.Permission#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.app.Permission#getType <em>Type</em>}</li>
 * </ul>
 */
public interface Permission extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Permission#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link de.syrazo.models.app.PermissionType}.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see de.syrazo.models.app.PermissionType
	 * @see #setType(PermissionType)
	 */
	PermissionType getType();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Permission#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see de.syrazo.models.app.PermissionType
	 * @see #getType()
	 */
	void setType(PermissionType value);

} // Permission
