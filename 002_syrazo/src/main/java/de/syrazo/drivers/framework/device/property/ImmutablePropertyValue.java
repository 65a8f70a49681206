/*
 * Holds one reported property value: the property identifier, the value as text and its timestamp.
 * All three are null-checked at construction and kept in final fields that the getters return as
 * stored. The final methods keep subclasses from changing that behaviour. toString is meant for
 * logs: a value 'true' for property 'power' prints as
 * ImmutablePropertyValue['power'='true',timestamp='...'], with the Instant's text in the last
 * slot.
 */
package de.syrazo.drivers.framework.device.property;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public class ImmutablePropertyValue implements PropertyValue {
	
	@Nonnull
	private final String propertyIdentifier;
	
	@Nonnull
	private final Instant timestamp;
	
	@Nonnull
	private final String value;
	
	public ImmutablePropertyValue(@Nonnull final String property, @Nonnull final String propertyValue, @Nonnull final Instant valueTimestamp) {
		this.propertyIdentifier = Objects.requireNonNull(property, "'property' must not be null");
		this.value = Objects.requireNonNull(propertyValue, "'propertyValue' must not be null");
		this.timestamp = Objects.requireNonNull(valueTimestamp, "'timestamp' must not be null");
	}

	@Override
	@Nonnull
	public final String getPropertyIdentifier() {
		return this.propertyIdentifier;
	}

	@Override
	@Nonnull
	public final Instant getTimestamp() {
		return this.timestamp;
	}

	@Override
	@Nonnull
	public final String getValue() {
		return this.value;
	}

	@Override
	public final String toString() {
		return String.format("%s['%s'='%s',timestamp='%s']", this.getClass().getSimpleName(), this.propertyIdentifier, this.value, this.timestamp);
	}

}
