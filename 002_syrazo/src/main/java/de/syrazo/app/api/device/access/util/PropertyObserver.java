/*
 * Callback for property changes with one overload per property type; implementers receive the
 * typed property rather than its value, as the adapters in DevicePropertyObserverUtility pass it,
 * and read the value from it.
 */
package de.syrazo.app.api.device.access.util;

import de.syrazo.app.api.device.access.DeviceBooleanProperty;
import de.syrazo.app.api.device.access.DeviceDoubleProperty;
import de.syrazo.app.api.device.access.DeviceIntegerProperty;
import de.syrazo.app.api.device.access.DeviceStringProperty;

import javax.annotation.Nonnull;

public interface PropertyObserver {

	void onValueChanged(@Nonnull DeviceBooleanProperty property);

	void onValueChanged(@Nonnull DeviceDoubleProperty property);

	void onValueChanged(@Nonnull DeviceIntegerProperty property);

	void onValueChanged(@Nonnull DeviceStringProperty property);
}
