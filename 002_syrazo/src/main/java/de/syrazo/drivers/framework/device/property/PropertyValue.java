/*
 * Read-only view of a timestamped property value carried as text. isTrue uses
 * Boolean.parseBoolean, so only "true", ignoring case, yields true.
 */
package de.syrazo.drivers.framework.device.property;

import java.time.Instant;

import javax.annotation.Nonnull;

public interface PropertyValue {

	@Nonnull
	String getPropertyIdentifier();
	
	@Nonnull
	Instant getTimestamp();
	
	@Nonnull
	String getValue();

	default boolean isTrue() {
		return Boolean.parseBoolean(this.getValue());
	}
	
}
