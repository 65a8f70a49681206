/*
 * Wraps one int parsed for a configuration entry and exposes it through getInt and optInt; the
 * constructor takes a primitive, so the boxed value is never null and Optional.of cannot fail.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Optional;

import javax.annotation.Nonnull;

final class IntValue extends AbstractConfigurationEntryValue<Integer> {
	IntValue(@Nonnull final String configurationEntryTypeName, final int entryValue) {
		super(configurationEntryTypeName, entryValue);
	}

	@Override
	public int getInt() throws IllegalConfigurationValueException {
		return getValue().intValue();
	}

	@SuppressWarnings("null")
	@Override
	@Nonnull
	public Optional<Integer> optInt() {
		return Optional.of(getValue());
	}
}
