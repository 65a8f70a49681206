package de.syrazo.models.properties;

/** Base class of property profile conditions that compare the value of a property. */
public interface PropertyValueCondition<P extends PropertyType<?>> extends PropertyProfileCondition {

	/** The property type of the property to compare. */
	P getPropertyType();

	/** Sets the value of the '{@link de.syrazo.models.properties.PropertyValueCondition#getPropertyType <em>Property Type</em>}' field. */
	void setPropertyType(P value);
}
