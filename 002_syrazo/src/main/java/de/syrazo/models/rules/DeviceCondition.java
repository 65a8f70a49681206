/*
 * Condition on a device's properties that carries a device identifier string and dispatches
 * visitors to their DeviceCondition overload.
 */
package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface DeviceCondition extends ElementWithPropertiesCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }

  String getDeviceIdentifier();

  void setDeviceIdentifier(String deviceIdentifier);

} // DeviceCondition
