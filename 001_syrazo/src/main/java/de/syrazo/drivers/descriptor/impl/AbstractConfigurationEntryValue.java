package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * An abstract, generic base class for {@link ConfigurationEntryValue configuration entry values}.
 * @param <V> The type of the value held by this configuration entry value. 
 */
abstract class AbstractConfigurationEntryValue<V> implements ConfigurationEntryValue {
	
	@Nonnull
	private final String typeName;
	
	@Nonnull
	private final V value;
	
	/**
	 * Both arguments are checked at construction, so getValue() and toString() never see null;
	 * Validate.notNull throws NullPointerException with the given message.
	 */
	AbstractConfigurationEntryValue(@Nonnull final String configurationEntryTypeName, @Nonnull final V entryValue) {
		typeName = Validate.notNull(configurationEntryTypeName, "'configurationEntryTypeName' must not be null");
		value = Validate.notNull(entryValue, "'entryValue' must not be null");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final String getConfigurationEntryTypeName() {
		return typeName;
	}
	
	@Override
	public final String toString() {
		// Renders as, for example, "BooleanValue['enabled'='true']" for a boolean entry named
		// enabled.
		return String.format("%s['%s'='%s']", this.getClass().getSimpleName(), this.typeName, this.value);
	}
	
	/**
	 * @return The value of this {@link ConfigurationEntryValue configuration entry value}.
	 */
	@Nonnull
	final V getValue() {
		return value;
	}
	
}
