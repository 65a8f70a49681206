/*
 * String access property with its own typed observer interface and a concrete accept.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface DeviceStringProperty extends DeviceProperty<String, DataEntries.StringEntry> {

	public void setObserver(final DeviceStringPropertyObserver observer);

	public interface DeviceStringPropertyObserver
			extends DevicePropertyObserver<String, DataEntries.StringEntry> {

	}

	/**
	 * Implements the accept left abstract in DeviceProperty; because this is typed as
	 * DeviceStringProperty, visit(this) binds to the String overload.
	 */
	public default void accept(@Nonnull final DevicePropertyVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}
}
