package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for a double value. */
public interface DoublePropertyType extends NumberPropertyType<Double> {

	/** The number of decimal places that offered by the property. */
	short getDecimalPlaces();

	/** Sets the value of the '{@link de.syrazo.models.properties.DoublePropertyType#getDecimalPlaces <em>Decimal Places</em>}' field. */
	void setDecimalPlaces(short value);
	
	/**
	 * All properties of this type.
	 */
	@Nonnull
	List<DoubleProperty> getProperties();

}
