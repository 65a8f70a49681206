/*
 * Pairs a PropertyProfileCondition with a symbol URI, which can also be requested for a given
 * ElementWithProperties.
 */
package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface SymbolCondition extends EObjectWithSerializer {

  PropertyProfileCondition getCondition();

  String getSymbolURI();

  String getSymbolURI(ElementWithProperties item);

  void setCondition(PropertyProfileCondition value);

  void setSymbolURI(String value);
}
