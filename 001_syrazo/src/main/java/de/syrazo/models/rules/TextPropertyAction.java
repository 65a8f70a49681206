/*
 * Declares a property action typed to String for a text property type, linked back to an
 * element-with-properties action.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.TextPropertyType;

public interface TextPropertyAction extends ModelPropertyAction<String> {

	public ElementWithPropertiesAction getElementWithPropertiesAction();

	public TextPropertyType getPropertyType();

	public void setElementWithPropertiesAction(ElementWithPropertiesAction elementWithPropertiesAction);
}
