/*
 * Wraps an integer time series so that each storage call made through it is timed into one
 * Prometheus histogram, while arguments and results pass to and from the wrapped series unchanged.
 * Every timed method follows the same pattern: check object arguments for null, start a timer,
 * forward to the delegate, and let try-with-resources record the elapsed time. The histogram is
 * static, so all instances add to the same metric, and the series cannot be told apart in it.
 * getID and toString are not timed.
 */
package de.syrazo.runtime.service.storage.metrics;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Row;

import io.prometheus.client.Histogram;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class MeasuringIntegerTimeSeriesDecorator implements TimeSeries.IntTimeSeries {

    /**
     * Registered once, at class load, in the default registry under a fixed name. It has no
     * labels, so adds, removals and reads all land in the same buckets. Histogram timers record
     * durations in seconds.
     */
    @Nonnull
    private static final Histogram QUERY_TIME_SUMMARY = Histogram.build("db_query_time_integer", "Histogram of IntegerTimeSeries queries.").register();

    /**
     * Receives every call; this class keeps no other state and adds no caching or retries.
     */
    @Nonnull
    private final TimeSeries.IntTimeSeries delegate;

    MeasuringIntegerTimeSeriesDecorator(@Nonnull final TimeSeries.IntTimeSeries delegateSeries) {
        // Validate.notNull hands back its argument, so the check and the assignment happen in one
        // step. A null argument throws a NullPointerException with this message, and no instance
        // is created.
        delegate = Validate.notNull(delegateSeries, "'delegateSeries' must not be null");
    }

    @Override
    public final void add(final long timestamp, int value) throws QueryException {
        // Closing the timer records the duration, and try-with-resources closes it even when the
        // delegate throws QueryException. Failed calls are therefore measured too, and the
        // exception still reaches the caller.
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.add(timestamp, value);
        }
    }

    @Nonnull
    @Override
    public final Optional<Integer> getValueAt(final long timestamp) throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getValueAt(timestamp);
        }
    }

    @Nonnull
    @Override
    public final String getID() {
        // No timer here, since returning the ID is not counted as a query.
        return delegate.getID();
    }

    @Override
    public final int getSize() throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getSize();
        }
    }

    @Override
    public final long getOldestTimestamp() throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getOldestTimestamp();
        }
    }

    @Override
    public final long getNewestTimestamp() throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getNewestTimestamp();
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.IntEntry> getHistorySince(final long timestamp) throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistorySince(timestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistorySince(final long timestamp, @Nonnull final TimeInterval timeInterval, @Nonnull final Function function) throws QueryException {
        // These checks run before the timer starts. A null argument fails with a
        // NullPointerException, is never passed to the delegate, and adds no observation to the
        // histogram.
        java.util.Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        java.util.Objects.requireNonNull(function, "'function' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistorySince(timestamp, timeInterval, function);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.IntEntry> getHistoryBetween(final long startTimestamp, final long endTimestamp) throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryBetween(startTimestamp, endTimestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryBetween(final long startTimestamp, final long endTimestamp, @Nonnull final TimeInterval timeInterval, @Nonnull final Function function) throws QueryException {
        // Same rule as the other aggregated query: both object arguments are checked first, and
        // the start and end timestamps are passed on as given.
        java.util.Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        java.util.Objects.requireNonNull(function, "'function' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryBetween(startTimestamp, endTimestamp, timeInterval, function);
        }
    }

    @Override
    public final void accept(final long start, final long end, @Nonnull final Row.RowVisitor rowVisitor) throws QueryException {
        // Only the visitor is checked. The start and end bounds go to the delegate as they are, so
        // any rule about their order is left to the delegate.
        java.util.Objects.requireNonNull(rowVisitor, "'rowVisitor' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.accept(start, end, rowVisitor);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.IntEntry> getHistoryOf(final long timestamp, @Nonnull final TimeInterval timeInterval) throws QueryException {
        java.util.Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryOf(timestamp, timeInterval);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryOf(final long timestamp, @Nonnull final TimeInterval queryInterval, @Nonnull final TimeInterval aggregationInterval, @Nonnull final Function function) throws QueryException {
        // All three object arguments are checked in order, so with several nulls the message names
        // the first one. For example, if both intervals are null, the message names
        // 'queryInterval'.
        java.util.Objects.requireNonNull(queryInterval, "'queryInterval' must not be null");
        java.util.Objects.requireNonNull(aggregationInterval, "'aggregationInterval' must not be null");
        java.util.Objects.requireNonNull(function, "'function' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryOf(timestamp, queryInterval, aggregationInterval, function);
        }
    }

    @Nonnull
    @Override
    public final Optional<DataEntries.IntEntry> getLatestEntryAt(final long timestamp) throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getLatestEntryAt(timestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.IntEntry> getLatestEntriesAt(final long timestamp, final int num) throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            // num is forwarded without a range check, so zero or negative counts are handled by
            // the delegate.
            return delegate.getLatestEntriesAt(timestamp, num);
        }
    }

    @Override
    public final void add(@Nonnull final DataEntries.IntEntry entry) throws QueryException {
        // The entry is checked before timing, as with the other object arguments, so a null entry
        // never reaches the delegate.
        java.util.Objects.requireNonNull(entry, "'entry' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.add(entry);
        }
    }

    @Override
    public final void remove(@Nonnull final DataEntries.IntEntry entry) throws QueryException {
        java.util.Objects.requireNonNull(entry, "'entry' must not be null");

        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.remove(entry);
        }
    }

    @Override
    public final void removeValuesBefore(final long timestamp) throws QueryException {
        try (final Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.removeValuesBefore(timestamp);
        }
    }

    @Override
    public final String toString() {
        // Uses the runtime class name followed by the delegate's own toString, for example
        // "MeasuringIntegerTimeSeriesDecorator{delegate=...}". This lets logs show which series is
        // wrapped.
        return String.format("%s{delegate=%s}", getClass().getSimpleName(), delegate);
    }
}
