/*
 * Backend contract for one typed device property, where E is the value type and D the time series
 * entry type. Its methods match the value update and history queries of DeviceProperty. Each typed
 * factory method in DeviceAPI.Factory takes one of these, so the implementation passed in decides
 * how that property answers updates and history requests.
 */
package de.syrazo.app.api.device;

import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.List;

public interface DevicePropertyRequestProcessor<E, D extends DataEntries.DataEntry> {

	void requestValueUpdate(E value) throws DeviceAPIException;

	PropertyType<E, ? extends TimeSeries<D>> getPropertyType();

	public List<D> getValuesOf(long instant, TimeInterval interval) throws DeviceAPIException;

	public List<D> getValuesSince(long instant) throws DeviceAPIException;

	public List<D> getValuesBetween(long instant0, long instant1) throws DeviceAPIException;

	/**
	 * The aggregated variants take the same time window as their raw counterparts, plus a sliding
	 * interval and the Function applied to each slice.
	 */
	public List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long instant, TimeInterval interval,
			TimeInterval slidingAggregationInterval, Function aggregator)
					throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long instant,
			TimeInterval slidingAggregationInterval, Function aggregator) throws DeviceAPIException;

	public List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long instant0, long instant1,
			TimeInterval slidingAggregationInterval, Function aggregator) throws DeviceAPIException;
}
