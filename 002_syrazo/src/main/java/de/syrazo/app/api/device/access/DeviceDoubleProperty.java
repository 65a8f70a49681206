/*
 * Double access property with its own typed observer interface and a concrete accept.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface DeviceDoubleProperty extends DeviceProperty<Double, DataEntries.DoubleEntry> {

	public void setObserver(final DeviceDoublePropertyObserver observer);

	public interface DeviceDoublePropertyObserver
			extends DevicePropertyObserver<Double, DataEntries.DoubleEntry> {

	}

	/**
	 * Implements the accept left abstract in DeviceProperty; because this is typed as
	 * DeviceDoubleProperty, visit(this) binds to the Double overload.
	 */
	public default void accept(@Nonnull final DevicePropertyVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}
}
