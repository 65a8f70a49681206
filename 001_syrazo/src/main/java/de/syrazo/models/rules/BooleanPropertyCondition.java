/*
 * Declares a condition on a boolean-typed property with an expected value, linked to an
 * element-with-properties condition, which lists such conditions.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.BooleanPropertyType;

public interface BooleanPropertyCondition extends ModelPropertyCondition {
	public ElementWithPropertiesCondition getElementWithPropertiesCondition();

	public BooleanPropertyType getPropertyType();

	public boolean isExpectedValue();

	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition elementWithPropertiesCondition);

	public void setExpectedValue(boolean expectedValue);

	public void setNewExpectedValue(boolean newExpectedValue);

	/**
	 * Accepts the expected value as text rather than as a boolean.
	 */
	public void setNewExpectedValueString(String newExpectedValue);
}
