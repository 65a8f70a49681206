/*
 * Wraps a string configuration value tagged with its entry type name, such as one chosen from an
 * enumeration's literals, and exposes it to visitors and accessors.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.framework.DataPointConfigurationVisitor;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

final class StringValue extends AbstractConfigurationEntryValue<String> {

    StringValue(@Nonnull String configurationEntryTypeName, @Nonnull String entryValue) {
        super(configurationEntryTypeName, entryValue);
    }


    @Override
    public void accept(@Nonnull DataPointConfigurationVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        visitor.visit(getConfigurationEntryTypeName(), getValue());
    }


    @Override
    @Nonnull
    public String getString() {
        return getValue();
    }

    @Override
    @Nonnull
    public Optional<String> optString() {
        // Never empty for this type, because it always holds a value.
        return Optional.of(getValue());
    }

}
