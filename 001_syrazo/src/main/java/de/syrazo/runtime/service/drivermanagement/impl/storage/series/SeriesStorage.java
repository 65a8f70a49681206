package de.syrazo.runtime.service.drivermanagement.impl.storage.series;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

/**
 * Interface used by the device model observers for storing to the storage backend.
 * 
 */
public interface SeriesStorage {
	
	/**
	 * Length limit for string device property values.
	 */
	public static final int DEFAULT_STRING_CONTENT_LENGTH = 256;

	/**
	 * Each getOrCreate method returns the existing series for the device and property pair or
	 * creates one; failures surface as QueryException.
	 */
	TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(Device device, Property<?> property) throws QueryException;

	TimeSeries.IntTimeSeries getOrCreateIntSeries(Device device, Property<?> property) throws QueryException;
	
	TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(Device device, Property<?> property) throws QueryException;
	
	TimeSeries.StringTimeSeries getOrCreateStringSeries(Device device, Property<?> property) throws QueryException;

}
