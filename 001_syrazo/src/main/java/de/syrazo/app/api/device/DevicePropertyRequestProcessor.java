/*
 * Backs one typed device property: the typed factory methods in DeviceAPI.Factory take a processor
 * when building a property. It carries the update request, the raw and aggregated history queries
 * and the property type, with E as the value type and D as the entry type.
 */
package de.syrazo.app.api.device;

import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import java.util.List;

public interface DevicePropertyRequestProcessor<E, D extends DataEntries.DataEntry> {

	public abstract void requestValueUpdate(final E value)
			throws DeviceAPIException;

	public abstract List<DataEntries.AggregatedEntry> getAggregatedValuesSince(
			long ageInMillis, TimeInterval collectionInterval,
			Function aggregationFunction) throws DeviceAPIException;

	public abstract List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(
			long start, long end, TimeInterval collectionInterval,
			Function aggregationFunction) throws DeviceAPIException;

	/**
	 * Here interval comes before collectionInterval, the reverse order of
	 * DeviceProperty.getAggregatedValuesOf.
	 */
	public abstract List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long count,
			TimeInterval interval, TimeInterval collectionInterval,
			Function aggregationFunction) throws DeviceAPIException;

	public abstract List<D> getValuesSince(long ageInMillis)
			throws DeviceAPIException;

	public abstract List<D> getValuesBetween(long start, long end)
			throws DeviceAPIException;

	public abstract List<D> getValuesOf(long count, TimeInterval interval)
			throws DeviceAPIException;

	public abstract PropertyType<E> getPropertyType();

}
