/*
 * Integer access property with its own typed observer interface and a concrete accept.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface DeviceIntegerProperty extends DeviceProperty<Integer, DataEntries.IntEntry> {

	public void setObserver(final DeviceIntegerPropertyObserver observer);

	public interface DeviceIntegerPropertyObserver
			extends DevicePropertyObserver<Integer, DataEntries.IntEntry> {

	}

	/**
	 * Implements the accept left abstract in DeviceProperty; because this is typed as
	 * DeviceIntegerProperty, visit(this) binds to the Integer overload.
	 */
	public default void accept(@Nonnull final DevicePropertyVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}
}
