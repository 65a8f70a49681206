package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.QueryException;

/**
 * A time series storage provides historical data for time-series.
 * 
 *	Implementations of this interface should be suitable for fast query of entries.
 *	
 *	As the stored time series can contain many entries, they should only be accessed
 *	on a short-lived view basis. They should not be kept in active memory since they
 *	can consume large amounts of heap.
 */
public interface TimeSeriesStorage {
	
	// ------------------------------------------------------------------------
	// CONFIGURATION
	// ------------------------------------------------------------------------
	
	/**
	 * The default number of maximum results returned in one query.
	 */
	final static int DEFAULT_MAX_NUM_RESULTS = 250;
	
	// ------------------------------------------------------------------------
	// CREATE A NEW TIME SERIES IF NOT EXISTING
	// ------------------------------------------------------------------------
	
	/**
	 * Creates a new Boolean TimeSeries or returns the existing one. This call
	 * yields the same result as calling {@link #getOrCreateBooleanSeries(String, int)}
	 * with the parameter <tt>numMaxResults</tt> equal to {@link #DEFAULT_MAX_NUM_RESULTS}.
	 * 
	 * @param seriesName The ID to refer to this series.
	 * 
	 * @return The TimeSeries object for the requested series.
	 * 
	 * @throws QueryException If the creation of the series fails.
	 */
	TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(final String seriesName) throws QueryException;
	
	/**
	 * Creates a new Boolean TimeSeries or returns the existing one.
	 * 
	 * @param seriesName The ID to refer to this series.
	 * @param numMaxResults The maximum number of results to return in a
	 * query.
	 * 
	 * @return The TimeSeries object for the requested series.
	 * 
	 * @throws QueryException If the creation of the series fails.
	 */
	TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(final String seriesName, final int numMaxResults) throws QueryException;
	
	/**
	 * Creates a new Integer TimeSeries or returns the existing one. This call
	 * yields the same result as calling {@link #getOrCreateIntSeries(String, int)}
	 * with the parameter <tt>numMaxResults</tt> equal to {@link #DEFAULT_MAX_NUM_RESULTS}.
	 * 
	 * @param seriesName The ID to refer to this series.
	 * 
	 * @return The TimeSeries object for the requested series.
	 * 
	 * @throws QueryException If the creation of the series fails.
	 */
	TimeSeries.IntTimeSeries getOrCreateIntSeries(final String seriesName) throws QueryException;
	
	/**
	 * Creates a new Integer TimeSeries or returns the existing one.
	 * 
	 * @param seriesName The ID to refer to this series.
	 * @param numMaxResults The maximum number of results to return in a
	 * query.
	 * 
	 * @return The TimeSeries object for the requested series.
	 * 
	 * @throws QueryException If the creation of the series fails.
	 */
	TimeSeries.IntTimeSeries getOrCreateIntSeries(final String seriesName, final int numMaxResults) throws QueryException;
	
	/**
	 * Creates a new Double TimeSeries or returns the existing one. This call
	 * yields the same result as calling {@link #getOrCreateDoubleSeries(String, int)}
	 * with the parameter <tt>numMaxResults</tt> equal to {@link #DEFAULT_MAX_NUM_RESULTS}.
	 * 
	 * @param seriesName The ID to refer to this series.
	 * 
	 * @return The TimeSeries object for the requested series.
	 * 
	 * @throws QueryException If the creation of the series fails.
	 */
	TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(final String seriesName) throws QueryException;
	
	/**
	 * Creates a new Double TimeSeries or returns the existing one.
	 * 
	 * @param seriesName The ID to refer to this series.
	 * @param numMaxResults The maximum number of results to return in a
	 * query.
	 * 
	 * @return The TimeSeries object for the requested series.
	 * 
	 * @throws QueryException If the creation of the series fails.
	 */
	TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(final String seriesName, final int numMaxResults) throws QueryException;
	
    /**
     * Creates a new String TimeSeries or returns the existing one. This call
     * yields the same result as calling {@link #getOrCreateStringSeries(String, int, int)}
     * with the parameter <tt>numMaxResults</tt> equal to {@link #DEFAULT_MAX_NUM_RESULTS}.
     * 
	 * @param seriesName The ID to refer to this series.
     * @param maxStringLength The maximum number of bytes to store for each String value.
     * May be adjusted to allow larger values (depending on the encoding).
     * 
     * @return The TimeSeries object for the requested series.
     * 
     * @throws QueryException If the creation of the series fails.
     */
    TimeSeries.StringTimeSeries getOrCreateStringSeries(final String seriesName, final int maxStringLength) throws QueryException;
    
    /**
     * Creates a new String TimeSeries or returns the existing one.
     * 
	 * @param seriesName The ID to refer to this series.
     * @param maxStringLength The maximum number of bytes to store for each String value.
     * May be adjusted to allow larger value (dependent on the encoding).
	 * @param numMaxResults The maximum number of results to return in a query.
     * 
     * @return The TimeSeries object for the requested series.
     * 
     * @throws QueryException If the creation of the series fails.
     */
    TimeSeries.StringTimeSeries getOrCreateStringSeries(final String seriesName, final int maxStringLength, final int numMaxResults) throws QueryException;
	
	// ------------------------------------------------------------------------
	// INTERNAL ALTER TIMESERIES
	// ------------------------------------------------------------------------
	
	/**
	 * Deletes the entire timeseries including all values. It does NOT delete the
	 * TimeSeries instance itself, this will not be usable anymore. Deletion of
	 * a TimeSeries instance must be handled by the caller itself.
	 * 
	 * @param timeseriesID The ID of the series to remove.
	 */
	void dropSeries(final String timeseriesID);
	
}
