package de.syrazo.drivers.descriptor.impl;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Holds a string entry value together with its entry type's name. getString returns it directly,
 * and optString always returns it as a present Optional.
 */
final class StringValue extends AbstractConfigurationEntryValue<String> {

  StringValue(@Nonnull final String configurationEntryTypeName, @Nonnull final String entryValue) {
    super(configurationEntryTypeName, entryValue);
  }

  @Override
  @Nonnull
  public String getString() {
    return getValue();
  }

  @Override
  @Nonnull
  public Optional<String> optString() {
    return Optional.of(getValue());
  }

}
