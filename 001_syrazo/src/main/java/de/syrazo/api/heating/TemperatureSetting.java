/*
 * Declares an EMF object pairing a String identifier with a double value, plus setNewValue.
 */
package de.syrazo.api.heating;

import org.eclipse.emf.ecore.EObject;

public interface TemperatureSetting extends EObject
{
  String getIdentifier();

  void setIdentifier(String value);

  double getValue();

  void setValue(double value);

  void setNewValue(double value);

} // TemperatureSetting
