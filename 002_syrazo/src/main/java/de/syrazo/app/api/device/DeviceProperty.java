/*
 * Describes a typed, serializable device property, where T is the current value type and E the
 * entry type of its time series history. It carries its key, its owning device and its property
 * type. History can be read raw (for an interval around an instant, since an instant, or between
 * two instants) or aggregated by a Function over a sliding interval.
 */
package de.syrazo.app.api.device;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.List;

public interface DeviceProperty<T, E extends DataEntries.DataEntry> extends EObjectWithSerializer {

	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";

	Device getDevice();

	T getValue();

	PropertyType<T, ? extends TimeSeries<E>> getPropertyType();

	void setValue(T value);

	String getKey();

	void setKey(String key);

	public List<E> getValuesOf(long instant, TimeInterval timeInterval) throws DeviceAPIException;

	public List<E> getValuesSince(long instant) throws DeviceAPIException;

	public List<E> getValuesBetween(long instant0, long instant1) throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long instant, TimeInterval interval,
			TimeInterval slidingAggregationInterval, Function manipulator)
					throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long instant, TimeInterval slidingAggregationInterval,
			Function manipulator) throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long instant0, long instant1,
			TimeInterval slidingAggregationInterval, Function manipulator) throws DeviceAPIException;

	/**
	 * Unlike setValue, this asks for a change and may fail with a DeviceAPIException; the string
	 * variant takes the requested value as text.
	 */
	void requestValueUpdate(T value) throws DeviceAPIException;

	void requestValueUpdateFromString(String string) throws DeviceAPIException;
}
