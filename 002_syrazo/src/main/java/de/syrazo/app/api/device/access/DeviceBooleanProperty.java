/*
 * Boolean access property with its own typed observer interface and a concrete accept.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface DeviceBooleanProperty extends DeviceProperty<Boolean, DataEntries.BooleanEntry> {

	public void setObserver(final DeviceBooleanPropertyObserver observer);

	public interface DeviceBooleanPropertyObserver
			extends DevicePropertyObserver<Boolean, DataEntries.BooleanEntry> {

	}

	/**
	 * Implements the accept left abstract in DeviceProperty; because this is typed as
	 * DeviceBooleanProperty, visit(this) binds to the Boolean overload.
	 */
	public default void accept(@Nonnull final DevicePropertyVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}
}
