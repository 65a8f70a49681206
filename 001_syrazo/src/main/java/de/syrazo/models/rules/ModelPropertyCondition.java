/*
 * Declares a condition on one property, identified by a name and a namespace URI and bound to an
 * element with properties.
 */
package de.syrazo.models.rules;

import de.syrazo.models.properties.ElementWithProperties;

public interface ModelPropertyCondition extends Condition {
	public String getPropertyName();

	public String getPropertyNamespaceURI();

	public void setElementWithProperties(ElementWithProperties elementWithProperties);

	public void setPropertyName(String propertyName);

	public void setPropertyNamespaceURI(String propertyNamespaceURI);
}
