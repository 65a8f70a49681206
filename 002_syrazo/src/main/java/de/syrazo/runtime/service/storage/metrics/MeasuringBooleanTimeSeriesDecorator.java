/*
 * Wraps another boolean time series and times each call that declares QueryException, passing
 * arguments and results through unchanged. Every timed method opens a timer on one static
 * Prometheus histogram, calls the delegate inside try-with-resources, and records the elapsed time
 * when the timer closes. All instances share that histogram, registered once when the class loads,
 * so its sum and count mix reads, writes and removals from every wrapped series. The one untimed
 * call is the ID lookup.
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
 * Measures the time each {@link TimeSeries.BooleanTimeSeries} method invocation took. The average time of {@link TimeSeries.BooleanTimeSeries}
 * method invocation can be measured with Prometheus by executing
 *
 * <pre>
 * <code>db_query_time_boolean_sum / db_query_time_boolean_count</code>
 * </pre>
 *
 */
class MeasuringBooleanTimeSeriesDecorator implements TimeSeries.BooleanTimeSeries {
	//
	// Private variables
	//
	@Nonnull
	private static final Histogram	QUERY_TIME_SUMMARY	= Histogram
			.build("db_query_time_boolean", "Histogram of BooleanTimeSeries queries.")
			.register();

	//
	// Variables
	//
	@Nonnull
	private final TimeSeries.BooleanTimeSeries	delegate;

	//
	// Constructors
	//
	MeasuringBooleanTimeSeriesDecorator(@Nonnull final TimeSeries.BooleanTimeSeries delegateSeries) {
		// The null check runs at construction, so a missing delegate fails here and not on the
		// first query.
		this.delegate = Objects.requireNonNull(delegateSeries, "'delegateSeries' must not be null");
	}

	//
	// Overridden methods
	//
	@Override
	public final void add(final long timestamp, final boolean value) throws QueryException {
		// Closing the timer records the duration whether the block ends normally or by a
		// QueryException, so failed calls are counted as well; the variable is never read and
		// exists only so try-with-resources closes it.
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			delegate.add(timestamp, value);
		}
	}

	@Override
	@Nonnull
	public final Optional<Boolean> getValueAt(final long timestamp) throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getValueAt(timestamp);
		}
	}

	//
	// Getters/setters
	//

	@Override
	@Nonnull
	public final String getID() {
		// Not timed: it declares no QueryException and records no histogram sample.
		return delegate.getID();
	}

	@Override
	public final int getSize() throws QueryException {
		// The size lookup is timed the same way as the queries, so its duration goes into the same
		// sum and count.
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getSize();
		}
	}

	//
	// Public methods
	//
	@Override
	public final long getOldestTimestamp() throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getOldestTimestamp();
		}
	}

	@Override
	public final long getNewestTimestamp() throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getNewestTimestamp();
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.BooleanEntry> getHistorySince(final long timestamp) throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getHistorySince(timestamp);
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.AggregatedEntry> getHistorySince(final long timestamp, @Nonnull final TimeInterval timeInterval,
			@Nonnull final Function function) throws QueryException {
		// Argument checks run before the timer starts, so a null argument throws
		// NullPointerException without calling the delegate and without adding a sample.
		Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
		Objects.requireNonNull(function, "'function' must not be null");

		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getHistorySince(timestamp, timeInterval, function);
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.BooleanEntry> getHistoryBetween(final long startTimestamp, final long endTimestamp) throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getHistoryBetween(startTimestamp, endTimestamp);
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.AggregatedEntry> getHistoryBetween(final long startTimestamp, final long endTimestamp,
			@Nonnull final TimeInterval timeInterval, @Nonnull final Function function) throws QueryException {
		Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");
		Objects.requireNonNull(function, "'function' must not be null");

		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getHistoryBetween(startTimestamp, endTimestamp, timeInterval, function);
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.BooleanEntry> getHistoryOf(final long timestamp, @Nonnull final TimeInterval timeInterval) throws QueryException {
		Objects.requireNonNull(timeInterval, "'timeInterval' must not be null");

		// Only the query's time range is timed; the caller's work on the returned list happens
		// after the timer has closed and is not counted.
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getHistoryOf(timestamp, timeInterval);
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.AggregatedEntry> getHistoryOf(
			final long timestamp, @Nonnull final TimeInterval queryInterval, @Nonnull final TimeInterval aggregationInterval, @Nonnull final Function function)
			throws QueryException {
		// These checks also come before the timer, so a rejected argument never reaches the
		// delegate and adds no sample.
		Objects.requireNonNull(queryInterval, "'queryInterval' must not be null");
		Objects.requireNonNull(aggregationInterval, "'aggregationInterval' must not be null");

		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getHistoryOf(timestamp, queryInterval, aggregationInterval, function);
		}
	}

	@Override
	@Nonnull
	public final Optional<DataEntries.BooleanEntry> getLatestEntryAt(final long timestamp) throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			return delegate.getLatestEntryAt(timestamp);
		}
	}

	@Override
	@Nonnull
	public final List<DataEntries.BooleanEntry> getLatestEntriesAt(final long timestamp, final int num) throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			// The count is handed on unchecked, so the delegate decides what zero or a negative
			// value means.
			return delegate.getLatestEntriesAt(timestamp, num);
		}
	}

	@Override
	public final void add(@Nonnull final DataEntries.BooleanEntry booleanEntry) throws QueryException {
		// A null entry is rejected here, before timing starts, so it never reaches the delegate.
		Objects.requireNonNull(booleanEntry, "'booleanEntry' must not be null");

		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			delegate.add(booleanEntry);
		}
	}

	@Override
	public final void remove(@Nonnull final DataEntries.BooleanEntry booleanEntry) throws QueryException {
		Objects.requireNonNull(booleanEntry, "'booleanEntry' must not be null");

		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			delegate.remove(booleanEntry);
		}
	}

	@Override
	public final void removeValuesBefore(final long timestamp) throws QueryException {
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			// Deletions feed the same histogram as the queries, so a long removal raises the
			// shared average.
			delegate.removeValuesBefore(timestamp);
		}
	}

	@Override
	public final void accept(final long start, final long end, @Nonnull final Row.RowVisitor rowVisitor) throws QueryException {
		Objects.requireNonNull(rowVisitor, "'rowVisitor' must not be null");

		// Any time the delegate spends calling the visitor before it returns is included in this
		// sample.
		try (Histogram.Timer timer = QUERY_TIME_SUMMARY.startTimer()) {
			delegate.accept(start, end, rowVisitor);
		}
	}

	//
	// Overridden methods
	//
	@Override
	public final String toString() {
		// The text embeds the delegate's own toString, so nested decorators show as nested braces.
		return String.format("%s{delegate=%s}", getClass().getSimpleName(), delegate);
	}
}
