/*
 * Adapts one environment-model property and its time series to the device property request
 * interface. Value updates go to the property as a string, the type comes from the shared copy
 * helper, and each history query is passed unchanged to the time series. Failures from the model
 * or from the time-series store are rethrown as device API exceptions that name the property and
 * keep the original cause.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.app.api.device.HistoricalDataQueryException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.List;

/**
 * E is the property's value type; D is the entry type stored in the history.
 */
final class EnvironmentModelDevicePropertyRequestProcessor<E, D extends DataEntries.DataEntry> implements DevicePropertyRequestProcessor<E, D> {

	private final Property<E> property;
	private final TimeSeries<D> history;
	private final PropertyProfileCopyHelper cache;

	/**
	 * Any null argument fails with IllegalArgumentException before a field is set.
	 */
	EnvironmentModelDevicePropertyRequestProcessor(Property<E> environmentModelProperty, TimeSeries<D> propertyHistory, PropertyProfileCopyHelper typeCache) {
		if (environmentModelProperty == null) {
			throw new IllegalArgumentException("environmentModelProperty argument must not be null");
		}
		if (propertyHistory == null) {
			throw new IllegalArgumentException("propertyHistory argument must not be null");
		}
		if (typeCache == null) {
			throw new IllegalArgumentException("typeCache argument must not be null");
		}
		this.property = environmentModelProperty;
		this.history = propertyHistory;
		this.cache = typeCache;
	}

	@Override
	public void requestValueUpdate(E propertyValue) throws DeviceAPIException {
		try {
			// The value is converted with String.valueOf, so null is sent as the text "null" and
			// other values use their toString form.
			this.property.requestValueUpdate(String.valueOf(propertyValue));
		} catch (PropertiesModelException e) {
			// Only PropertiesModelException is translated; runtime exceptions from the property
			// pass through unchanged.
			throw new InvalidPropertyValueRequestedException(String.format("Failed to process requested value '%s'", propertyValue), e);
		}
	}

	@Override
	public PropertyType<E> getPropertyType() {
		// The cast is unchecked and holds as long as the cached type with this identifier has the
		// property's value type. Returns null when the profile model has no type with that
		// identifier.
		return (PropertyType<E>) cache.getPropertyTypeCopy(this.property.getType().getIdentifier());
	}

	@Override
	public List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long start, long end, TimeInterval resolution, Function function) throws DeviceAPIException {
		try {
			// Start, end and resolution are passed through without checks here, so any range
			// validation happens in the time series.
			return this.history.getHistoryBetween(start, end, resolution, function);
		} catch (QueryException exception) {
			// The query exception's message is embedded next to the property name, and the
			// exception is kept as the cause.
			throw new HistoricalDataQueryException(String.format("Failed to query history data of property %s due to error: %s", this.property.getName(), exception.getMessage()), exception);
		}
	}

	@Override
	public List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long start, TimeInterval resolution, Function function) throws DeviceAPIException {
		try {
			return this.history.getHistorySince(start, resolution, function);
		} catch (QueryException exception) {
			throw new HistoricalDataQueryException(String.format("Failed to query history data of property %s due to error: %s", this.property.getName(), exception.getMessage()), exception);
		}
	}

	@Override
	public List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long date, TimeInterval timeWindow, TimeInterval resolution, Function function) throws DeviceAPIException {
		try {
			return this.history.getHistoryOf(date, timeWindow, resolution, function);
		} catch (QueryException exception) {
			throw new HistoricalDataQueryException(String.format("Failed to query history data of property %s due to error: %s", this.property.getName(), exception.getMessage()), exception);
		}
	}

	@Override
	public List<D> getValuesSince(long start) throws DeviceAPIException {
		try {
			// The raw variants mirror the aggregated ones but take no resolution or function and
			// return stored entries of type D.
			return this.history.getHistorySince(start);
		} catch (QueryException exception) {
			throw new HistoricalDataQueryException(String.format("Failed to query history data of property %s due to error: %s", this.property.getName(), exception.getMessage()), exception);
		}
	}

	@Override
	public List<D> getValuesBetween(long start, long end) throws DeviceAPIException {
		try {
			return this.history.getHistoryBetween(start, end);
		} catch (QueryException exception) {
			throw new HistoricalDataQueryException(String.format("Failed to query history data of property %s due to error: %s", this.property.getName(), exception.getMessage()), exception);
		}
	}

	@Override
	public List<D> getValuesOf(long date, TimeInterval timeWindow) throws DeviceAPIException {
		try {
			return this.history.getHistoryOf(date, timeWindow);
		} catch (QueryException exception) {
			throw new HistoricalDataQueryException(String.format("Failed to query history data of property %s due to error: %s", this.property.getName(), exception.getMessage()), exception);
		}
	}

}
