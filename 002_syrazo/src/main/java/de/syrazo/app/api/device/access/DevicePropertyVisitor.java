/*
 * Provides one overload per property kind, each doing nothing by default, so an implementation
 * handles only the kinds it needs and skips the rest.
 */
package de.syrazo.app.api.device.access;

import javax.annotation.Nonnull;

public interface DevicePropertyVisitor {

	public default void visit(@Nonnull final DeviceBooleanProperty property) {
	}

	public default void visit(@Nonnull final DeviceDoubleProperty property) {
	}

	public default void visit(@Nonnull final DeviceIntegerProperty property) {
	}

	public default void visit(@Nonnull final DeviceStringProperty property) {
	}

}
