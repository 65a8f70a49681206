/*
 * Gives a read-only view of a typed device property, where T is the value type and E the history
 * entry type. It declares no setters: changes are requested through requestValueUpdate, and an
 * observer hears of value, device or key changes. Its accept is abstract so each typed
 * subinterface can route a visitor to its own overload.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import java.util.List;

import javax.annotation.Nonnull;

public interface DeviceProperty<T, E extends DataEntries.DataEntry> {

	public void setObserver(DevicePropertyObserver<T, E> observer);

	public Device getDevice();

	public T getValue();

	public PropertyType<?, ?> getPropertyType();

	public String getKey();

	public void requestValueUpdate(final T value) throws DeviceAPIException;

	public void requestValueUpdateFromString(final String stringValue) throws DeviceAPIException;

	/**
	 * Here the first history argument is a duration with its unit, while getValuesSince and
	 * getValuesBetween take timestamps.
	 */
	public List<E> getValuesOf(long duration, TimeInterval unit) throws DeviceAPIException;

	public List<E> getValuesSince(long timestamp) throws DeviceAPIException;

	public List<E> getValuesBetween(long startTimestamp, long endTimestamp) throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long duration, TimeInterval unit,
			TimeInterval aggregationInterval, Function aggregator)
					throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long timestamp,
			TimeInterval aggregationInterval, Function aggregator)
					throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long startTimestamp,
			long endTimestamp, TimeInterval aggregationInterval,
			Function aggregator) throws DeviceAPIException;

	/**
	 * Each typed subinterface supplies this, since only there is the static type precise enough to
	 * pick the right visit overload.
	 */
	public void accept(@Nonnull final DevicePropertyVisitor visitor);

	/**
	 * Every callback has an empty default, so an observer overrides only the events it needs.
	 */
	public interface DevicePropertyObserver<T, E extends DataEntries.DataEntry> {
		public default void valueChanged(T value) {
		}

		public default void deviceChanged(Device device) {
		}

		public default void keyChanged(String key) {
		}
	}
}
