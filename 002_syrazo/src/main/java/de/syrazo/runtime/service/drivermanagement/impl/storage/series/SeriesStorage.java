package de.syrazo.runtime.service.drivermanagement.impl.storage.series;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Field;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

/**
 * Supplies one typed time series per device field. Each getter creates the series on first use, so
 * repeated calls for the same device and field are expected to return the same series.
 */
public interface SeriesStorage {
	/**
	 * By implementations used default value for maximum length of string contents.
	 */
	public static final int DEFAULT_STRING_CONTENT_LENGTH = 256;
	
	/**
	 * Returns the time series of a boolean field of a device. If the series does
	 * not exist, it will be created.
	 * 
	 * @param device Device the field belongs to.
	 * @param field Field for which the time series should be returned.
	 * @return Time series of field of a device.
	 * @throws QueryException Failed to create time series.
	 */
	@Nonnull
	TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull Device device,
			@Nonnull Field<?, ?> field) throws QueryException;
	
	/**
	 * Returns the time series of a double field of a device. If the series does
	 * not exist, it will be created.
	 * 
	 * @param device Device the field belongs to.
	 * @param field Field for which the time series should be returned.
	 * @return Time series of field of a device.
	 * @throws QueryException Failed to create time series.
	 */
	@Nonnull
	TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull Device device,
			@Nonnull Field<?, ?> field) throws QueryException;
	
	/**
	 * Returns the time series of a integer field of a device. If the series does
	 * not exist, it will be created.
	 * 
	 * @param device Device the field belongs to.
	 * @param field Field for which the time series should be returned.
	 * @return Time series of field of a device.
	 * @throws QueryException Failed to create time series.
	 */
	@Nonnull
	TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull Device device,
			@Nonnull Field<?, ?> field) throws QueryException;
	
	/**
	 * Returns the time series of a string field of a device. If the series does
	 * not exist, it will be created.
	 * 
	 * @param device Device the field belongs to.
	 * @param field Field for which the time series should be returned.
	 * @return Time series of field of a device.
	 * @throws QueryException Failed to create time series.
	 */
	@Nonnull
	TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull Device device,
			@Nonnull Field<?, ?> field) throws QueryException;
}
