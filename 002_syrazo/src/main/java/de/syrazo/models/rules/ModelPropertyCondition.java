package de.syrazo.models.rules;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertyType;

/**
 * Condition on one property, named by property name and namespace URI.
 */
public interface ModelPropertyCondition extends Condition {

  PropertyType<?, ?> getPropertyType();

  /**
   * Returns the value of the '<em><b>Property Name</b></em>' attribute.
   *
   * @return the value of the '<em>Property Name</em>' attribute.
   * @see #setPropertyName(String)
   */
  String getPropertyName();

  /**
   * Sets the value of the '{@link ModelPropertyCondition#getPropertyName <em>Property Name</em>}' attribute.
   *
   * @param propertyName New value of the '<em>Property Name</em>' attribute.
   * @see #getPropertyName()
   */
  void setPropertyName(String propertyName);

  /**
   * Returns the value of the '<em><b>Property Namespace URI</b></em>' attribute.
   *
   * @return the value of the '<em>Property Namespace URI</em>' attribute.
   * @see #setPropertyNamespaceURI(String)
   */
  String getPropertyNamespaceURI();

  /**
   * Sets the value of the '{@link ModelPropertyCondition#getPropertyNamespaceURI <em>Property Namespace URI</em>}' attribute.
   *
   * @param propertyNamespaceURI New value of the '<em>Property Namespace URI</em>' attribute.
   * @see #getPropertyNamespaceURI()
   */
  void setPropertyNamespaceURI(String propertyNamespaceURI);

  /**
   * Binds the element whose property is checked.
   */
  void setElementWithProperties(ElementWithProperties elementWithProperties);
} // ModelPropertyCondition
