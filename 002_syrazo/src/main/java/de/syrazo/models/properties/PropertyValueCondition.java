package de.syrazo.models.properties;

/**
 * This conditions describes a property that must match
 * to a certain value resp. very depending on the used property type.
 */
public interface PropertyValueCondition<V, P extends PropertyType<? extends V, ?>> extends PropertyProfileCondition {
  /**
   * Typed as P so each condition subtype is bound to its own kind of property type.
   */
  P getPropertyType();
  void setPropertyType(P propertyType);
}
