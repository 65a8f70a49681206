/*
 * Describes one keyed property of a device, where T is the value type and E the entry type
 * returned by history queries. Besides the current value, it offers raw history by age, by start
 * and end, or by a count and a time interval. The same three windows are also offered aggregated
 * per collection interval with an aggregation function. Value changes go through the two request
 * methods, which, like every history query, can fail with DeviceAPIException.
 */
package de.syrazo.app.api.device;

import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface DeviceProperty<T, E extends DataEntries.DataEntry> extends EObject {

	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";

	public abstract String getKey();

	public abstract void setKey(String value);

	public abstract T getValue();

	public abstract void setValue(T value);

	public abstract Device getDevice();

	public abstract List<E> getValuesSince(long ageInMillis)
			throws DeviceAPIException;

	public abstract List<E> getValuesBetween(long start, long end)
			throws DeviceAPIException;

	public abstract List<E> getValuesOf(long count, TimeInterval interval)
			throws DeviceAPIException;

	public abstract List<DataEntries.AggregatedEntry> getAggregatedValuesSince(
			long ageInMillis, TimeInterval collectionInterval,
			Function aggregationFunction) throws DeviceAPIException;

	public abstract List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(
			long start, long end, TimeInterval collectionInterval,
			Function aggregationFunction) throws DeviceAPIException;

	/**
	 * Takes collectionInterval before interval, the reverse of
	 * DevicePropertyRequestProcessor.getAggregatedValuesOf, so arguments must be swapped when
	 * forwarding.
	 */
	public abstract List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long count,
			TimeInterval collectionInterval, TimeInterval interval,
			Function aggregationFunction) throws DeviceAPIException;

	public abstract PropertyType<T> getPropertyType();

	public abstract void requestValueUpdateFromString(String value)
			throws DeviceAPIException;

	public abstract void requestValueUpdate(T value) throws DeviceAPIException;
}
