/*
 * Wraps an int configuration value tagged with its entry type name, handing it to visitors and
 * accessors as a primitive or as an always-present Optional.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.framework.DataPointConfigurationVisitor;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

final class IntValue extends AbstractConfigurationEntryValue<Integer> {

    IntValue(@Nonnull String configurationEntryTypeName, int entryValue) {
        super(configurationEntryTypeName, entryValue);
    }


    @Override
    public void accept(@Nonnull DataPointConfigurationVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        // Unboxing here selects the visitor's int overload of visit, which receives the entry name
        // together with the value.
        visitor.visit(getConfigurationEntryTypeName(), getValue().intValue());
    }


    @Override
    public int getInt() throws IllegalConfigurationValueException {
        return getValue().intValue();
    }

    @Override
    @Nonnull
    public Optional<Integer> optInt() {
        return Optional.of(getValue());
    }

}
