/*
 * Describes one keyed value of a device, where T is the current value's type and E the history
 * entry type that the time-series queries return. History comes either as raw entries or as
 * AggregatedEntry records, sampled by a TimeInterval and reduced by a Function. Writes go through
 * the two update-request methods, taking a T or a string.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import java.util.List;

public interface DeviceProperty<T, E extends DataEntries.DataEntry>
{
	public interface DevicePropertyObserver<T, E extends DataEntries.DataEntry>
	{
		void keyChanged(String newValue);

		void valueChanged(T newValue);

		void deviceChanged(Device newValue);
	}

	void setObserver(DeviceProperty.DevicePropertyObserver<T, E> observer);

	String getKey();

	T getValue();

	Device getDevice();

	/**
	 * Raw history is selected by a start time, by a start and end pair, or by a base timestamp
	 * plus an interval; the aggregated variants below use the same three shapes.
	 */
	List<E> getValuesSince(long st) throws DeviceAPIException;

	List<E> getValuesBetween(long start, long end) throws DeviceAPIException;

	List<E> getValuesOf(long baseTimestamp, TimeInterval interval) throws DeviceAPIException;

	List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long baseTimestamp, TimeInterval samplingInterval, Function aggregationFunction) throws DeviceAPIException;

	List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long start, long end, TimeInterval samplingInterval, Function aggregationFunction) throws DeviceAPIException;

	List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long baseTimestamp, TimeInterval timeInterval, TimeInterval samplingInterval, Function aggregationFunction) throws DeviceAPIException;

	PropertyType<?> getPropertyType();

	/**
	 * Both methods only request a new value, and either may throw DeviceAPIException; valueChanged
	 * on the observer is the callback that carries value changes.
	 */
	void requestValueUpdateFromString(String value) throws DeviceAPIException;

	void requestValueUpdate(T value) throws DeviceAPIException;
}
