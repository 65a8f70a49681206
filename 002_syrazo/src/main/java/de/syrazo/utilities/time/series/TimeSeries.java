package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.DataEntries.AggregatedEntry;
import de.syrazo.utilities.time.series.DataEntries.BooleanEntry;
import de.syrazo.utilities.time.series.DataEntries.DataEntry;
import de.syrazo.utilities.time.series.DataEntries.DoubleEntry;
import de.syrazo.utilities.time.series.DataEntries.IntEntry;
import de.syrazo.utilities.time.series.DataEntries.LongEntry;
import de.syrazo.utilities.time.series.DataEntries.StringEntry;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Row;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Represents a time series containing measured data of a certain quantity at a point in time.
 *
 * @param <E> The type of {@link DataEntry} this {@link TimeSeries} stores.
 */
public interface TimeSeries<E extends DataEntry> {
    /**
     * Returns the number of values in this series.
     *
     * @return The number of values stored in this series.
     * @throws QueryException If an exception occurred while querying the number of values.
     */
    int getSize() throws QueryException;

    /**
     * Identifies this series. For table-based series it equals the value column's name.
     */
    @Nonnull
    String getID();

    /**
     * Returns the oldest timestamp for any data in this series.
     *
     * @return The timestamp of the oldest data.
     * @throws QueryException If an exception occurred while querying the timestamp.
     */
    long getOldestTimestamp() throws QueryException;

    /**
     * Returns the newest timestamp for any data in this series.
     *
     * @return The timestamp of the newest data.
     * @throws QueryException If an exception occurred while querying the timestamp.
     */
    long getNewestTimestamp() throws QueryException;

    /**
     * Returns a list of data entries from {@code date} to the newest timestamp.
     * @param date The date as unix timestamp from which to start the selection.
     * @return The data entries starting from the given date to the newest timestamp.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<E> getHistorySince(long date) throws QueryException;

    /**
     * Returns a list of all data points since the given timestamp, sliced into the given time interval.
     * @param date          From which date to evaluate the data.
     * @param sliceInterval Slice the data into slices of this interval.
     * @param function      Which absolute function to be executed.
     * @return All data entries since the given date.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<AggregatedEntry> getHistorySince(long date, @Nonnull TimeInterval sliceInterval, @Nonnull Function function) throws QueryException;

    /**
     * Returns a list of data points between {@code startTimestamp} and {@code endTimestamp}.
     * @param startTimestamp The date as unix timestamp from which to start the selection.
     * @param endTimestamp   The date as unix timestamp to which to end the selection.
     * @return The data entries between the given timestamps.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<E> getHistoryBetween(long startTimestamp, long endTimestamp) throws QueryException;

    /**
     * Returns a list of all data points between {@code startTimestamp} and {@code endTimestamp},
     * sliced into the given time interval.
     * @param startTimestamp The date as unix timestamp from which to start the selection.
     * @param endTimestamp   The date as unix timestamp to which to end the selection.
     * @param sliceInterval  Slice the data into slices of this interval.
     * @param function       Which absolute function to be executed.
     * @return All data entries between the given timestamps.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<AggregatedEntry> getHistoryBetween(long startTimestamp, long endTimestamp, @Nonnull TimeInterval sliceInterval, @Nonnull Function function) throws QueryException;

    /**
     * Accepts a RowVisitor for this series iterating over a window of time.
     * @param startTimestamp The date as unix timestamp from which to start the selection.
     * @param endTimestamp   The date as unix timestamp to which to end the selection.
     * @param visitor        The {@link Row.RowVisitor} to be accepted.
     * @throws QueryException If a query exception occurred.
     */
    void accept(long startTimestamp, long endTimestamp, @Nonnull Row.RowVisitor visitor) throws QueryException;

    /**
     * Returns a certain subrange of this series starting at the given date and until the end of the given time interval.
     *
     * @param date     The date as unix timestamp from which to start the selection.
     * @param interval How long the selected time span goes.
     * @return The data entries within the range from date to date + interval.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<E> getHistoryOf(long date, @Nonnull TimeInterval interval) throws QueryException;

    /**
     * Gets results for a certain timespan within and defined by the given date and interval.
     * @param date           The date as unix timestamp from which to start the selection.
     * @param interval       How long the selected time span goes.
     * @param sliceInterval  Slice the data into slices of this interval.
     * @param function       The absolute function to be executed.
     * @return Corresponding results of the given function.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<AggregatedEntry> getHistoryOf(long date, @Nonnull TimeInterval interval, @Nonnull TimeInterval sliceInterval, @Nonnull Function function) throws QueryException;

    /**
     * Gets the latest entry before or equal to {@code timestamp}.
     *
     * @param timestamp The timestamp from which back to go in time.
     * @return An optional entry, in case no entry before or equal {@code timestamp} could be found,
     * empty will be returned.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    Optional<E> getLatestEntryAt(long timestamp) throws QueryException;

    /**
     * Get a {@code count} many latest data points at a given timestamp.
     *
     * @param timestamp A timestamp since when to get the data.
     * @param count     The amount of datapoints to select before the given timestamp.
     * @return A list containing {@code count} number of DataEntries since the given timestamp.
     * @throws QueryException If a query exception occurred.
     */
    @Nonnull
    List<E> getLatestEntriesAt(long timestamp, int count) throws QueryException;

    /**
     * Adds a {@code dataEntry} to this series and writes it to persistent storage.
     *
     * @param dataEntry The entry to add.
     * @throws QueryException If a query exception occurred.
     */
    void add(@Nonnull E dataEntry) throws QueryException;

    /**
     * Removes data from this series before {@code timestamp}.
     *
     * @param timestamp The timestamp before which data should be removed.
     * @throws QueryException If a query exception occurred.
     */
    void removeValuesBefore(long timestamp) throws QueryException;

    /**
     * Removes the given {@code dataEntry} from the series.
     *
     * @param dataEntry The entry to remove.
     * @throws QueryException If a query exception occurred.
     */
    void remove(@Nonnull E dataEntry) throws QueryException;

    /**
     * Represents a time series containing measured boolean data of a certain quantity at a point in time.
     */
    public interface BooleanTimeSeries extends TimeSeries<BooleanEntry> {
        /**
         * Gets the current value at the current point in time.
         *
         * @return The most recent value in this series.
         */
        @Nonnull
        Optional<Boolean> getValueAt(long timestamp) throws QueryException;

        /**
         * Adds a value to this series and writes it to persistent storage.
         *
         * @param timestamp The time when this value was recorded.
         * @param value     The value to add.
         * @throws QueryException If a query exception occurred.
         */
        void add(long timestamp, boolean value) throws QueryException;

        /**
         * Adds a data entry to this series and writes it to persistent storage.
         *
         * @param timestamp  The time when this value was recorded.
         * @param value      The value to add.
         * @throws QueryException If a query exception occurred.
         */
        default void add(@Nonnull Instant timestamp, boolean value) throws QueryException {
            // The Instant is turned into epoch milliseconds, so the long timestamps in this series
            // are milliseconds. Sub-millisecond precision is dropped.
            Objects.requireNonNull(timestamp, "'timestamp' must not be null");
            add(timestamp.toEpochMilli(), value);
        }
    }

    /**
     * Represents a time series containing measured integer data of a certain quantity at a point in time.
     */
    public interface IntTimeSeries extends TimeSeries<IntEntry> {
        /**
         * Gets the current value at the current point in time.
         *
         * @return The most recent value in this series.
         * @throws QueryException If a query exception occurred.
         */
        @Nonnull
        Optional<Integer> getValueAt(long timestamp) throws QueryException;

        /**
         * Adds a value to this series and writes it to persistent storage.
         *
         * @param timestamp The time when this value was recorded.
         * @param value     The value to add.
         * @throws QueryException If a query exception occurred.
         */
        void add(long timestamp, int value) throws QueryException;

        /**
         * Adds a data point to this series and writes it to persistent storage.
         *
         * @param timestamp  The time when this value was recorded.
         * @param value      The value to add.
         * @throws QueryException If a query exception occurred.
         */
        default void add(@Nonnull Instant timestamp, int value) throws QueryException {
            // The same conversion as the other overloads: epoch milliseconds, fractions below a
            // millisecond are dropped.
            Objects.requireNonNull(timestamp, "'timestamp' must not be null");
            add(timestamp.toEpochMilli(), value);
        }
    }

    /**
     * Represents a time series containing measured double data of a certain quantity at a point in time.
     */
    public interface DoubleTimeSeries extends TimeSeries<DoubleEntry> {
        /**
         * Gets the current value at the current point in time.
         *
         * @param timestamp The timestamp at which the value should be retrieved.
         * @return The most recent value in this series at the given timestamp.
         */
        @Nonnull
        Optional<Double> getValueAt(long timestamp) throws QueryException;

        /**
         * Adds a value to this series and writes it to persistent storage.
         *
         * @param timestamp The time when this value was recorded.
         * @param value     The value to add.
         * @throws QueryException If a query exception occurred.
         */
        void add(long timestamp, double value) throws QueryException;

        /**
         * Adds a data point to this series and writes it to persistent storage.
         *
         * @param timestamp  The time when this value was recorded.
         * @param value      The value to add.
         * @throws QueryException If a query exception occurred.
         */
        default void add(@Nonnull Instant timestamp, double value) throws QueryException {
            // The same conversion as the other overloads: epoch milliseconds, fractions below a
            // millisecond are dropped.
            Objects.requireNonNull(timestamp, "'timestamp' must not be null");
            add(timestamp.toEpochMilli(), value);
        }
    }

    /**
     * Represents a time series containing measured long data of a certain quantity at a point in
     * time.
     */
    public interface LongTimeSeries extends TimeSeries<LongEntry> {
        /**
         * Gets the current value at the current point in time.
         *
         * @return The most recent value in this series.
         * @throws QueryException If a query exception occurred.
         */
        @Nonnull
        Optional<Long> getValueAt(long timestamp) throws QueryException;

        /**
         * Adds a long value to this series and writes it to persistent storage.
         *
         * @param timestamp The time when this value was recorded.
         * @param value     The value to add.
         * @throws QueryException If a query exception occurred.
         */
        void add(long timestamp, long value) throws QueryException;

        /**
         * Adds a data point to this series and writes it to persistent storage.
         *
         * @param timestamp  The time when this value was recorded.
         * @param value      The value to add.
         * @throws QueryException If a query exception occurred.
         */
        default void add(@Nonnull Instant timestamp, long value) throws QueryException {
            // The same conversion as the other overloads: epoch milliseconds, fractions below a
            // millisecond are dropped.
            Objects.requireNonNull(timestamp, "'timestamp' must not be null");
            add(timestamp.toEpochMilli(), value);
        }
    }

    /**
     * Represents a time series containing measured String data of a certain quantity at a point in time.
     */
    public interface StringTimeSeries extends TimeSeries<StringEntry> {
        /**
         * Returns the maximum string length defined for this series.
         *
         * @return The maximum number of chars for this series.
         */
        int getMaxStringLength();

        /**
         * Gets the current value at the current point in time.
         *
         * @return The most recent value in this series.
         * @throws QueryException If a query exception occurred.
         */
        @Nonnull
        Optional<String> getValueAt(long timestamp) throws QueryException;

        /**
         * Adds a value to this series and writes it to persistent storage.
         *
         * @param timestamp The time when this value was recorded.
         * @param value     The value to add.
         * @throws QueryException If a query exception occurred.
         */
        void add(long timestamp, @Nonnull String value) throws QueryException;

        /**
         * Adds a data point to this series and writes it to persistent storage.
         *
         * @param timestamp  The time when this value was recorded.
         * @param value      The value to add.
         * @throws QueryException If a query exception occurred.
         */
        default void add(@Nonnull Instant timestamp, @Nonnull String value) throws QueryException {
            // The same conversion as the other overloads. String implementations may still reject
            // a negative result, for example an Instant before the epoch.
            Objects.requireNonNull(timestamp, "'timestamp' must not be null");
            add(timestamp.toEpochMilli(), value);
        }
    }
}
