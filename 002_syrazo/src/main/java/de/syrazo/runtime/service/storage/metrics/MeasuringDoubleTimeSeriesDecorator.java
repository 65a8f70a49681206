/*
 * Wraps another DoubleTimeSeries and forwards each call to it unchanged, timing the storage calls
 * with one shared Prometheus histogram. The constructor takes the wrapped series. Each timed
 * method opens a histogram timer in a try-with-resources block, calls the delegate, and lets the
 * timer record the elapsed time when the block closes, whether the call returns or throws. Reads,
 * writes, removals and visitor traversal all feed the same metric, so their durations are mixed in
 * one distribution. getID and toString are not timed, and argument null checks run before any
 * timer starts.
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
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Package-private, so only code in this package can wrap a series. The public methods are final,
 * so a subclass cannot skip the timing or the forwarding.
 */
class MeasuringDoubleTimeSeriesDecorator implements TimeSeries.DoubleTimeSeries {

    /**
     * Static and registered once in the default registry when the class is initialised, so every
     * instance shares it. The Prometheus client rejects a second registration under the same name
     * in that registry.
     */
    @Nonnull
    private final static Histogram QUERY_TIME_SUMMARY = Histogram
            .build("db_query_time_double", "Histogram of DoubleTimeSeries queries.").register();

    /**
     * The wrapped series that receives every call. It is fixed at construction and never null.
     */
    @Nonnull
    private final TimeSeries.DoubleTimeSeries delegate;

    MeasuringDoubleTimeSeriesDecorator(@Nonnull final TimeSeries.DoubleTimeSeries delegateSeries) {
        // Rejects a null delegate at once, so later forwarding never needs its own null check.
        delegate = Objects.requireNonNull(delegateSeries, "'delegateSeries' must not be null");
    }

    @Override
    public final void add(final long timestamp, final double value) throws QueryException {
        // The timer is AutoCloseable, and closing it records the seconds since startTimer. The
        // variable is never read because only the close matters. A QueryException from the
        // delegate still passes through the close, so failed calls are counted too.
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.add(timestamp, value);
        }
    }

    @Nonnull
    @Override
    public final Optional<Double> getValueAt(final long timestamp) throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getValueAt(timestamp);
        }
    }

    @Nonnull
    @Override
    public final String getID() {
        // Forwarded without a timer, so ID lookups never show up in the histogram.
        return delegate.getID();
    }

    @Override
    public final int getSize() throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getSize();
        }
    }

    @Override
    public final long getOldestTimestamp() throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getOldestTimestamp();
        }
    }

    @Override
    public final long getNewestTimestamp() throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getNewestTimestamp();
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.DoubleEntry> getHistorySince(final long timestamp) throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistorySince(timestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistorySince(final long timestamp, @Nonnull final TimeInterval timeInterval, @Nonnull final Function function) throws QueryException {
        // These checks run before the timer starts, so a null argument throws NullPointerException
        // without adding an observation and without reaching the delegate.
        Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        Objects.requireNonNull(function, "'function' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistorySince(timestamp, timeInterval, function);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.DoubleEntry> getHistoryBetween(final long startTimestamp, final long endTimestamp) throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryBetween(startTimestamp, endTimestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryBetween(final long startTimestamp, final long endTimestamp, @Nonnull final TimeInterval timeInterval, @Nonnull final Function function) throws QueryException {
        // Same order as the other overloads: validate first, then time only the delegated query.
        Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        Objects.requireNonNull(function, "'function' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryBetween(startTimestamp, endTimestamp, timeInterval, function);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.DoubleEntry> getHistoryOf(final long timestamp, @Nonnull final TimeInterval timeInterval) throws QueryException {
        Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryOf(timestamp, timeInterval);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryOf(final long timestamp, @Nonnull final TimeInterval queryInterval, @Nonnull final TimeInterval aggregationInterval, @Nonnull final Function function) throws QueryException {
        // Both intervals and the function are checked separately, so the exception message names
        // the exact argument that was null.
        Objects.requireNonNull(queryInterval, "'queryInterval' must not be null");
        Objects.requireNonNull(aggregationInterval, "'aggregationInterval' must not be null");
        Objects.requireNonNull(function, "'function' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getHistoryOf(timestamp, queryInterval, aggregationInterval, function);
        }
    }

    @Nonnull
    @Override
    public final Optional<DataEntries.DoubleEntry> getLatestEntryAt(final long timestamp) throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return delegate.getLatestEntryAt(timestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.DoubleEntry> getLatestEntriesAt(final long timestamp, final int num) throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            // num is passed on unchecked. Any range rule for it, such as zero or negative counts,
            // is left to the delegate.
            return delegate.getLatestEntriesAt(timestamp, num);
        }
    }

    @Override
    public final void add(@Nonnull final DataEntries.DoubleEntry entry) throws QueryException {
        // The entry is checked here as well as by the delegate, so a null entry fails before
        // timing.
        Objects.requireNonNull(entry, "'entry' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.add(entry);
        }
    }

    @Override
    public final void remove(@Nonnull final DataEntries.DoubleEntry entry) throws QueryException {
        Objects.requireNonNull(entry, "'entry' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.remove(entry);
        }
    }

    @Override
    public final void removeValuesBefore(final long timestamp) throws QueryException {
        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            // No null check is needed because the argument is a primitive. Deletions are timed in
            // the same histogram as queries.
            delegate.removeValuesBefore(timestamp);
        }
    }

    @Override
    public final void accept(final long start, final long end, @Nonnull final Row.RowVisitor rowVisitor) throws QueryException {
        // If the delegate invokes the visitor during accept, the visitor's own work falls inside
        // the timed span and inflates the recorded query time.
        Objects.requireNonNull(rowVisitor, "'rowVisitor' must not be null");

        try (final Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            delegate.accept(start, end, rowVisitor);
        }
    }

    @Override
    public final String toString() {
        // Shows the wrapper's simple class name around the delegate's own toString. For example, a
        // delegate printing "X" yields "MeasuringDoubleTimeSeriesDecorator{delegate=X}".
        return String.format("%s{delegate=%s}", getClass().getSimpleName(), delegate);
    }

}
