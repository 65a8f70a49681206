package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for a property assigned to an element. */
public interface PropertyType<ValueType> extends ProfileElement<PropertyTypeDictionary> {

	/** Friendly name to be used in views if the value of a property is <code>null</code>. */
	String getFriendlyNameNull();

	/** Sets the value of the '{@link de.syrazo.models.properties.PropertyType#getFriendlyNameNull <em>Friendly Name Null</em>}' field. */
	void setFriendlyNameNull(String value);

	/** Property profiles to which a property of this type is mandatory. */
	@Nonnull
	List<PropertyProfile> getMandatoryIn();

	/** Property profiles to which a property of this type is optional. */
	@Nonnull
	List<PropertyProfile> getOptionalIn();

	/**
	 * factory method for properties which can be used to assign the property type to an {@link ElementWithProperties}
	 *
	 * @return the new property
	 */
	Property<ValueType> createProperty();

	/**
	 * Indicates whether the application is allowed to change the value of the property.
	 * <!-- begin-user-doc -->
	 * Any change to the value should be ignored if writable is false.
	 * <!-- end-user-doc -->
	 */
	boolean isWritable();

	/** Sets the value of the '{@link de.syrazo.models.properties.PropertyType#isWritable <em>Writable</em>}' field. */
	void setWritable(boolean value);
}
