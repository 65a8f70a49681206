/*
 * Wraps a string time series so that each query-like call on it is timed into one shared
 * Prometheus histogram, then forwards the call and its result or exception unchanged to the
 * wrapped series. Each timed method starts a timer in a try-with-resources block around its single
 * delegate call, so the duration is recorded when the block exits, whether by return or by a
 * thrown QueryException or runtime exception. Argument null checks run before the timer starts, so
 * rejected calls add no sample. getMaxStringLength, getID and toString are served without timing.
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
 * Package-private, so code outside this package gets instances through
 * MeasuringTimeSeriesStorageDecorator, which wraps every string series it hands out.
 */
class MeasuringStringTimeSeriesDecorator implements TimeSeries.StringTimeSeries {

    /**
     * Static and built with no labels, so every instance in the JVM feeds the one histogram named
     * db_query_time_string, and samples from different series cannot be told apart; register()
     * adds it to the default registry when the class is initialised, where a second registration
     * of the same name would throw.
     */
    @Nonnull
    private static final Histogram QUERY_TIME_SUMMARY = Histogram
            .build("db_query_time_string", "Histogram of StringTimeSeries queries.")
            .register();

    /**
     * Set once and never reassigned, so one decorator always reports for the same underlying
     * series.
     */
    @Nonnull
    private final TimeSeries.StringTimeSeries delegate;

    MeasuringStringTimeSeriesDecorator(@Nonnull TimeSeries.StringTimeSeries delegateSeries) {
        // Fails fast with NullPointerException, so the methods below can call the delegate without
        // further checks.
        this.delegate = Objects.requireNonNull(delegateSeries, "'delegateSeries' must not be null");
    }

    @Override
    public final int getMaxStringLength() {
        // Forwarded without a timer, so it adds no histogram sample.
        return this.delegate.getMaxStringLength();
    }

    @Override
    public final void add(long timestamp, @Nonnull String value) throws QueryException {
        // Checked before the timer starts, so a null value throws NullPointerException without
        // reaching the delegate or being measured.
        Objects.requireNonNull(value, "'value' must not be null");
        // The timer is never used by name; closing it at the end of the block observes the elapsed
        // seconds even when add throws QueryException, so failed queries are sampled alongside
        // successful ones.
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            this.delegate.add(timestamp, value);
        }
    }

    @Nonnull
    @Override
    public final Optional<String> getValueAt(long timestamp) throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            // Returning from inside the block still closes the timer first, so the sample covers
            // only the delegate call, not the caller's later use of the Optional.
            return this.delegate.getValueAt(timestamp);
        }
    }

    @Nonnull
    @Override
    public final String getID() {
        // Not timed, like getMaxStringLength.
        return this.delegate.getID();
    }

    @Override
    public final int getSize() throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getSize();
        }
    }

    @Override
    public final long getOldestTimestamp() throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getOldestTimestamp();
        }
    }

    @Override
    public final long getNewestTimestamp() throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getNewestTimestamp();
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.StringEntry> getHistorySince(long timestamp) throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getHistorySince(timestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistorySince(long timestamp, @Nonnull TimeInterval timeInterval, @Nonnull Function function) throws QueryException {
        // Both checks come before timing; with either argument null the call stops before any
        // query is made.
        Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        Objects.requireNonNull(function, "'function' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getHistorySince(timestamp, timeInterval, function);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.StringEntry> getHistoryBetween(long startTimestamp, long endTimestamp) throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getHistoryBetween(startTimestamp, endTimestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryBetween(long startTimestamp, long endTimestamp, @Nonnull TimeInterval timeInterval, @Nonnull Function function) throws QueryException {
        Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        Objects.requireNonNull(function, "'function' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getHistoryBetween(startTimestamp, endTimestamp, timeInterval, function);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.StringEntry> getHistoryOf(long timestamp, @Nonnull TimeInterval timeInterval) throws QueryException {
        Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getHistoryOf(timestamp, timeInterval);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryOf(long timestamp, @Nonnull TimeInterval queryInterval, @Nonnull TimeInterval aggregationInterval, @Nonnull Function function) throws QueryException {
        // All three checks run before the timer, so a null in any of them leaves the histogram
        // untouched.
        Objects.requireNonNull(queryInterval, "'queryInterval' must not be null");
        Objects.requireNonNull(aggregationInterval, "'aggregationInterval' must not be null");
        Objects.requireNonNull(function, "'function' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getHistoryOf(timestamp, queryInterval, aggregationInterval, function);
        }
    }

    @Nonnull
    @Override
    public final Optional<DataEntries.StringEntry> getLatestEntryAt(long timestamp) throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            return this.delegate.getLatestEntryAt(timestamp);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.StringEntry> getLatestEntriesAt(long timestamp, int num) throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            // num is passed on unchecked; how zero or negative counts behave is left to the
            // delegate.
            return this.delegate.getLatestEntriesAt(timestamp, num);
        }
    }

    @Override
    public final void add(@Nonnull DataEntries.StringEntry entry) throws QueryException {
        Objects.requireNonNull(entry, "'entry' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            this.delegate.add(entry);
        }
    }

    @Override
    public final void remove(@Nonnull DataEntries.StringEntry entry) throws QueryException {
        // Same order as add(entry): reject null first, then time only the delegate call.
        Objects.requireNonNull(entry, "'entry' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            this.delegate.remove(entry);
        }
    }

    @Override
    public final void removeValuesBefore(long timestamp) throws QueryException {
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            this.delegate.removeValuesBefore(timestamp);
        }
    }

    @Override
    public final void accept(long start, long end, @Nonnull Row.RowVisitor rowVisitor) throws QueryException {
        // Checked first so a null visitor never reaches the delegate.
        Objects.requireNonNull(rowVisitor, "'rowVisitor' must not be null");
        try(Histogram.Timer ignored = QUERY_TIME_SUMMARY.startTimer()) {
            // Any time the delegate spends calling rowVisitor before it returns falls inside this
            // sample, so slow visitor code raises the measured query time.
            this.delegate.accept(start, end, rowVisitor);
        }
    }

    @Override
    public final String toString() {
        // Embeds the delegate's own toString, so stacked wrappers print as a chain such as
        // MeasuringStringTimeSeriesDecorator{delegate=...}.
        return String.format("%s{delegate=%s}", this.getClass().getSimpleName(), this.delegate);
    }
}
