/*
 * Declares a property action typed to Double for a number property type, linked back to an
 * element-with-properties action.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.NumberPropertyType;

public interface NumericPropertyAction extends ModelPropertyAction<Double> {

	public ElementWithPropertiesAction getElementWithPropertiesAction();

	public NumberPropertyType<?, ?> getPropertyType();

	public void setElementWithPropertiesAction(ElementWithPropertiesAction elementWithPropertiesAction);
}
