/*
 * Declares an action on one property, identified by a name and a namespace URI, whose value to set
 * is carried as a String and bound to an element with properties.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.ElementWithProperties;

public interface ModelPropertyAction<ValueType> extends Action {

	public String getPropertyName();

	public String getPropertyNamespaceURI();

	public String getValueToSet();

	public void setElementWithProperties(ElementWithProperties elementWithProperties);

	public void setNewValueToSet(String newValueToSet);

	public void setPropertyName(String propertyName);

	public void setPropertyNamespaceURI(String propertyNamespaceURI);

	public void setValueToSet(String valueToSet);
}
