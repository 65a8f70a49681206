package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/** Base class of elements with name, namespace URI and friendly name. */
public interface ElementWithNamespace extends EObjectWithSerializer {

	/**
	 * The name of the element.
	 * <!-- begin-user-doc -->
	 * <li>should start with an upper case letter for prettier code generation
	 * <li>should not contain any special characters or spaces
	 * <li>related to the friendly name but should not be the same
	 * <!-- end-user-doc -->
	 */
	String getName();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.ElementWithNamespace#getName <em>Name</em>}' field. */
	void setName(String name);
	
	/**
	 * The namespace URI of the element.
	 * <!-- begin-user-doc -->
	 * should be a valid URI
	 * get-method may set this field to a computed value
	 * <!-- end-user-doc -->
	 */
	String getNamespaceURI();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.ElementWithNamespace#getNamespaceURI <em>Namespace URI</em>}' field. */
	void setNamespaceURI(String namespaceURI);
	
	/**
	 * full identifier of the element
	 * <!-- begin-user-doc -->
	 * may be computed from name and namespace URI
	 * can be used as a unique identifier and must not be stored explicitly
	 * <!-- end-user-doc -->
	 */
	String getIdentifier();

	/**
	 * Human readable name of the element which is typically used in views to display the element.
	 * <!-- begin-user-doc -->
	 * <li>the friendly name may be stored in different languages in the dictionary
	 * <li>in the model the friendly name for the currently selected language should be used
	 * <li>in views the current language must be respected
	 * <!-- end-user-doc -->
	 */
	String getFriendlyName();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.ElementWithNamespace#getFriendlyName <em>Friendly Name</em>}' field. */
	void setFriendlyName(String friendlyName);

	/** Sets the value of the '{@link de.syrazo.models.properties.ElementWithNamespace#getFriendlyName <em>Friendly Name</em>}' field. */
	void setNewFriendlyName(String newFriendlyName);
}
