/*
 * Decides whether a device matches one configured attribute. The device must have the configured
 * profile identifier, it must have the attribute field, and that field's string value must satisfy
 * the configured value predicate. The value is read by letting the element walk its fields with a
 * private visitor that remembers the value of the matching field. The checks stop at the first
 * failure, so the visitor runs only for devices of the right profile that have the field.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration.AttributeConfiguration;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

class HasAttribute implements Predicate<DeviceElement> {

  @Nonnull
  private final AttributeConfiguration attributeConfiguration;

  HasAttribute(@Nonnull final AttributeConfiguration attributeConfiguration) {
    this.attributeConfiguration = Objects.requireNonNull(attributeConfiguration, "'attributeConfiguration' must not be null");
  }

  @Override
  public final boolean test(final DeviceElement element) {
    Objects.requireNonNull(element, "'element' must not be null");
    if (!element.getProfileIdentifier().equals(this.attributeConfiguration.getDeviceProfileIdentifier())) {
      return false;
    }
    if (!element.hasField(this.attributeConfiguration.getAttributeIdentifier())) {
      return false;
    }
    final AttributeFieldVisitor fieldVisitor = new AttributeFieldVisitor(this.attributeConfiguration.getAttributeIdentifier());
    element.accept(fieldVisitor);
    final Optional<String> value = fieldVisitor.getFieldValue();
    // Even when hasField is true, the visitor reports no value if accept never visits that
    // identifier, and the device then counts as not matching.
    if (!value.isPresent()) {
      return false;
    }
    return this.attributeConfiguration.getValuePredicate().test(value.get());
  }

  @Override
  public final String toString() {
    return String.format("%s{attributeConfiguration=%s}", getClass().getSimpleName(), this.attributeConfiguration);
  }

  private static final class AttributeFieldVisitor implements FieldVisitor {

    @Nonnull
    private final String matchingFieldIdentifier;
    /**
     * Starts empty so that an element whose visited fields never include the identifier yields no
     * value.
     */
    @Nonnull
    private Optional<String> fieldValueOptional = Optional.empty();

    private AttributeFieldVisitor(@Nonnull final String fieldIdentifier) {
      this.matchingFieldIdentifier = fieldIdentifier;
    }

    @Override
    public void visit(@Nonnull final String fieldIdentifier, @Nonnull final String value) {
      // Only the matching identifier is captured, and if it is visited more than once, the last
      // value wins.
      if (fieldIdentifier.equals(this.matchingFieldIdentifier)) {
        this.fieldValueOptional = Optional.of(value);
      }
    }

    @Nonnull
    private Optional<String> getFieldValue() {
      return this.fieldValueOptional;
    }
  }
}
