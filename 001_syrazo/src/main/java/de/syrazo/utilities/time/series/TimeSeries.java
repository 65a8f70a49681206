package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.QueryException;

import java.util.List;

/**
 * A time series allows storing a history of values, each at the time when they 
 * were recorded.
 * 
 * @param <E> The type which represents the time series entries.
 */
public interface TimeSeries<E extends DataEntries.DataEntry> {

    // ------------------------------------------------------------------------
    // QUERIES
    // ------------------------------------------------------------------------

    /**
     * @return The (unique) ID of this {@link TimeSeries}.
     */
    String getID();

    /**
     * @return size The current size of the datastore.
     * 
     * @throws QueryException If the query call fails.
     */
    int getSize() throws QueryException;

    /**
     * @return timestamp The epoch timestamp in milliseconds of the oldest value.
     * 
     * @throws QueryException If the query call fails.
     */
    long getOldestTimestamp() throws QueryException;

    /**
     * @return timestamp The epoch timestamp in milliseconds of the newest value.
     * 
     * @throws QueryException If the query call fails.
     */
    long getNewestTimestamp() throws QueryException;

    /**
     * @param start timestamp start of time split (inclusive)
     * @return Series history starting at {@code start} timestamp.
     * 
     * @throws QueryException If the query call fails.
     */
    List<E> getHistorySince(long start) throws QueryException;

    /**
     * @param start timestamp (inclusive)
     * @param interval aggregation window
     * @param function aggregation function.
     * @return Aggregated history.
     * 
     * @throws QueryException If the query call fails.
     */
    List<DataEntries.AggregatedEntry> getHistorySince(long start, TimeInterval interval, Function function)
            throws QueryException;

    /**
     * @param start timestamp
     * @param end timestamp
     * @return List of time series between {@code start} and {@code end} timestamps.
     * 
     * @throws QueryException If the query call fails.
     */
    List<E> getHistoryBetween(long start, long end) throws QueryException;

    /**
     * @param start timestamp
     * @param end timestamp
     * @param interval aggregation interval
     * @param function aggregation function.
     * @return Aggregated history.
     * 
     * @throws QueryException If the query call fails.
     */
    List<DataEntries.AggregatedEntry> getHistoryBetween(long start, long end, TimeInterval interval,
            Function function) throws QueryException;

    /**
     * @param date The target timestamp.
     * @param queryInterval The interval containing <tt>date</tt>
     * @return Series within the {@code queryInterval} timespan containing {@code date}.
     * 
     * @throws QueryException If the query call fails.
     */
    List<E> getHistoryOf(long date, TimeInterval queryInterval) throws QueryException;

    /**
     * @param start timestamp start of time
     * @param queryInterval query interval
     * @param aggregationInterval aggregation window
     * @param aggregationFunction aggregation function.
     * @return Aggregated history.
     * 
     * @throws QueryException If the query call fails.
     */
    List<DataEntries.AggregatedEntry> getHistoryOf(long start, final TimeInterval queryInterval,
            final TimeInterval aggregationInterval, final Function aggregationFunction)
            throws QueryException;

    // ------------------------------------------------------------------------
    // APPEND VALUE
    // ------------------------------------------------------------------------

    /**
     * Appends the specified value.
     * 
     * @param entry The value which should be added.
     * 
     * @throws QueryException If an error occurs during database operation.
     */
    void add(E entry) throws QueryException;

    /**
     * Removes the specified <tt>entry</tt>.
     * 
     * @param entry The value to be removed.
     * @throws QueryException If the delete operation fails.
     */
    void remove(E entry) throws QueryException;

    // ------------------------------------------------------------------------
    // CUT VALUE
    // ------------------------------------------------------------------------

    /**
     * Removes all values <b>strictly before</b> timestamp <tt>date</tt>.
     * @param date the upper bound of values, which will be deleted.
     * 
     * @throws QueryException If the delete operation fails.
     */
    void removeValuesBefore(long date) throws QueryException;

    // ------------------------------------------------------------------------
    // TYPES
    // ------------------------------------------------------------------------

    /**
     * A typed timeseries for <tt>int</tt> values.
     */
    interface IntTimeSeries extends TimeSeries<DataEntries.IntEntry> {

        /**
         * Appends the specified value.
         * 
         * @param timestamp The timestamp.
         * @param value The value which should be added.
         * 
         * @throws QueryException If an error occurs during database operation.
         */
        void add(long timestamp, int value) throws QueryException;

    }

    /**
     * A typed timeseries for <tt>double</tt> values.
     */
    interface DoubleTimeSeries extends TimeSeries<DataEntries.DoubleEntry> {

        /**
         * Appends the specified value.
         * 
         * @param timestamp The timestamp.
         * @param value The value which should be added.
         * 
         * @throws QueryException If an error occurs during database operation.
         */
        void add(long timestamp, double value) throws QueryException;

    }

    /**
     * A typed time series for <tt>long</tt> values.
     */
    interface LongTimeSeries extends TimeSeries<DataEntries.LongEntry> {

        /**
         * Appends the specified value.
         * 
         * @param timestamp The timestamp.
         * @param value The value which should be added.
         * 
         * @throws QueryException If an error occurs during database operation.
         */
        void add(long timestamp, long value) throws QueryException;

    }

    /**
     * A typed timeseries for <tt>String</tt> values. 
     */
    interface StringTimeSeries extends TimeSeries<DataEntries.StringEntry> {

        /**
         * @return the maximum number of allowed characters in a string to be appended through 
         * this {@link StringTimeSeries} instance. This value is subject to the chosen character 
         * set and the maximum number of possible bytes required for each character.
         */
        int getMaxStringLength();

        /**
         * Appends the specified value.
         * 
         * @param timestamp The timestamp.
         * @param value The value which should be added.
         * 
         * @throws QueryException If an error occurs during database operation.
         */
        void add(long timestamp, String value) throws QueryException;

    }

    /**
     * A typed timeseries for <tt>boolean</tt> values. 
     */
    interface BooleanTimeSeries extends TimeSeries<DataEntries.BooleanEntry> {

        /**
         * Appends the specified value.
         * 
         * @param timestamp The timestamp.
         * @param value The value which should be added.
         * 
         * @throws QueryException If an error occurs during database operation.
         */
        void add(long timestamp, boolean value) throws QueryException;

    }

}
