/*
 * Defines the numeric settings of a property type: a unit, optional bounds, a value step, a
 * recommended display scale, and friendly names for values through named number ranges.
 */
package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base interface for all number type property type.
 */
public interface NumberPropertyType<N extends Number, T extends TimeSeries<?>> extends PropertyType<N, T> {
	
	ValueUnit getUnit();
	/**
	 * Minimum and maximum are boxed Double values and can be null, unlike the primitive value
	 * step.
	 */
	Double getMinimumValue();
	Double getMaximumValue();
	double getValueStep();
	String getFriendlyName(N value);
	@Nonnull
	List<NamedNumberRange> getFriendlyNameRanges();
	Scale getRecommendedValueScale();
	void setUnit(ValueUnit value);
	void setMinimumValue(Double value);
	void setMaximumValue(Double value);
	void setValueStep(double value);
	void setRecommendedValueScale(Scale value);

} // NumberPropertyType
