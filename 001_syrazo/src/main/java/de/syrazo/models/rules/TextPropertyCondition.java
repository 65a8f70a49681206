/*
 * Declares a condition on a text-typed property that holds an expected String value and links back
 * to an element-with-properties condition.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.TextPropertyType;

public interface TextPropertyCondition extends ModelPropertyCondition {

	public ElementWithPropertiesCondition getElementWithPropertiesCondition();

	public String getExpectedValue();

	public TextPropertyType getPropertyType();

	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition elementWithPropertiesCondition);

	public void setExpectedValue(String expectedValue);

	public void setNewExpectedValue(String newExpectedValue);
}
