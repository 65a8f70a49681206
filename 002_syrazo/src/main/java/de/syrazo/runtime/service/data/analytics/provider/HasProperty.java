/*
 * Accepts a device when it has at least one field from a fixed set of field identifiers.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

class HasProperty implements Predicate<DeviceElement> {

  @Nonnull
  private final Set<String> allowedProperties;

  HasProperty(@Nonnull final Collection<String> allowedIdentifiers) {
    Objects.requireNonNull(allowedIdentifiers, "'allowedIdentifiers' must not be null");
    // The identifiers are copied into a HashSet, so duplicates collapse and later changes to the
    // caller's collection have no effect.
    this.allowedProperties = new HashSet<>(allowedIdentifiers);
  }

  @Override
  public final boolean test(final DeviceElement element) {
    Objects.requireNonNull(element, "'element' must not be null");

    // anyMatch stops at the first identifier the element has, and with an empty set every element
    // is rejected.
    return this.allowedProperties.stream().anyMatch(element::hasField);
  }

  @Override
  public final String toString() {
    // Reports only the number of identifiers, not the identifiers themselves.
    return String.format("%s{allowedProperties=%s}", getClass().getSimpleName(), this.allowedProperties.size());
  }
}
