package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

/** Class of elements that have properties. */
public interface ElementWithProperties extends EObjectWithSerializer {

	/**
	 * Returns the property profile of the element.
	 * <!-- begin-user-doc -->
	 * get-method may override this field with a property profile derived from the properties
	 * <!-- end-user-doc -->
	 */
	PropertyProfile getProfile();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.ElementWithProperties#getProfile <em>Profile</em>}' field. */
	void setProfile(PropertyProfile profile);
	
	/**
	 * gets all properties of the element.
	 */
	@Nonnull
	List<Property<?>> getProperties();
	
	/**
	 * <!-- begin-user-doc -->
	 * gets the property of the element with a given type.
	 * returns null if no such property exists.
	 * before using the property the caller must take care about null values.
	 * <!-- end-user-doc -->
	 */
	<ValueType> Property<ValueType> getProperty(PropertyType<ValueType> type);
	
	/**
	 * <!-- begin-user-doc -->
	 * gets or creates a property of the element with a given type.
	 * before using the property the caller must also take care about the property
	 * being properly initialized i.e. having the property type set.
	 * <!-- end-user-doc -->
	 */
	<ValueType> Property<ValueType> getOrCreateProperty(PropertyType<ValueType> type);
	
	/**
	 * identifies the graphical symbol that should be used for the element.
	 */
	String getGraphicalSymbolURI();

	/** Sets the value of the '{@link de.syrazo.models.properties.ElementWithProperties#getGraphicalSymbolURI <em>Graphical Symbol URI</em>}' field. */
	void setGraphicalSymbolURI(String graphicalSymbolURI);
}
