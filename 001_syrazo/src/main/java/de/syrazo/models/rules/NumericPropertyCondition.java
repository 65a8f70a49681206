/*
 * Declares a condition on a number-typed property with a range given by a start and an end double,
 * linked back to an element-with-properties condition.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.NumberPropertyType;

public interface NumericPropertyCondition extends ModelPropertyCondition {

	public ElementWithPropertiesCondition getElementWithPropertiesCondition();

	public NumberPropertyType<?, ?> getPropertyType();

	public double getRangeEnd();

	public double getRangeStart();

	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition elementWithPropertiesCondition);

	/**
	 * Sets both bounds in one call, alongside the single-bound setters; the String variant takes
	 * the same pair as text.
	 */
	public void setNewRange(double newRangeStart, double newRangeEnd);

	public void setNewRangeEnd(double newRangeEnd);

	public void setNewRangeEndString(String newRangeEnd);

	public void setNewRangeStart(double newRangeStart);

	public void setNewRangeStartString(String newRangeStart);

	public void setNewRangeString(String newRangeStart, String newRangeEnd);

	public void setRangeEnd(double rangeEnd);

	public void setRangeStart(double rangeStart);
}
