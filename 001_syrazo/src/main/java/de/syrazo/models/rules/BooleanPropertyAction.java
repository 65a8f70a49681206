/*
 * Declares an action on a boolean-typed property, linked to an element-with-properties action,
 * which lists such actions.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.BooleanPropertyType;

public interface BooleanPropertyAction extends ModelPropertyAction<Boolean> {

	public ElementWithPropertiesAction getElementWithPropertiesAction();

	public BooleanPropertyType getPropertyType();

	public void setElementWithPropertiesAction(ElementWithPropertiesAction elementWithPropertiesAction);
}
