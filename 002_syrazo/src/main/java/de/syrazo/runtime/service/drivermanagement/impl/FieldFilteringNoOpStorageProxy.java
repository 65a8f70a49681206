package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.util.time.series.noop.NoOpBooleanTimeSeries;
import de.syrazo.models.properties.util.time.series.noop.NoOpDoubleTimeSeries;
import de.syrazo.models.properties.util.time.series.noop.NoOpIntTimeSeries;
import de.syrazo.models.properties.util.time.series.noop.NoOpStringTimeSeries;
import de.syrazo.runtime.service.drivermanagement.impl.storage.series.SeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Storage proxy which substitutes NO-OP time series for the value history of fields selected by its predicate.
 *
 */
class FieldFilteringNoOpStorageProxy implements SeriesStorage {

	/**
	 * Predicate used to select fields for which any history output will be suppressed.
	 */
	@Nonnull
	private final Predicate<Field<?, ?>> filter;

	/**
	 * Storage delegate handling all individual time series except for those selected by the filter.
	 */
	@Nonnull
	private final SeriesStorage delegate;

	/**
	 * Create a new instance of this storage proxy.
	 *
	 * @param noOpSeriesFilter Predicate selecting the fields to substitute by a NO-OP implementation
	 * @param storageDelegate  Implementation delegated to for all value history access except for operations on selected fields.
	 */
	public FieldFilteringNoOpStorageProxy(@Nonnull final Predicate<Field<?, ?>> noOpSeriesFilter,
										  @Nonnull final SeriesStorage storageDelegate) {

		// preconditions
		this.filter = Objects.requireNonNull(noOpSeriesFilter, "'noOpSeriesFilter' must not be null");
		// Both arguments are checked at construction, so the methods can use them without null
		// checks.
		this.delegate = Objects.requireNonNull(storageDelegate, "'storageDelegate' must not be null");
	}

	@Override
	@Nonnull
	public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull final Device device, @Nonnull final Field<?, ?> field)
			throws QueryException {

		// preconditions
		Objects.requireNonNull(device, "'device' must not be null");
		Objects.requireNonNull(field, "'field' must not be null");

		// The filter is tested on every call, so a stateful predicate can change which fields are
		// suppressed from one call to the next.
		if (this.filter.test(field)) {
			// A fresh no-op series is returned on each call and the delegate is never reached, so
			// nothing is stored or created for filtered fields.
			return new NoOpBooleanTimeSeries();
		}
		// Unfiltered fields go to the delegate, which may throw QueryException.
		return this.delegate.getOrCreateBooleanSeries(device, field);
	}

	@Override
	@Nonnull
	public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull final Device device, @Nonnull final Field<?, ?> field)
			throws QueryException {

		// preconditions
		Objects.requireNonNull(device, "'device' must not be null");
		Objects.requireNonNull(field, "'field' must not be null");

		// Same filtering as the boolean case, for double series.
		if (this.filter.test(field)) {
			return new NoOpDoubleTimeSeries();
		}
		return this.delegate.getOrCreateDoubleSeries(device, field);
	}

	@Override
	@Nonnull
	public final TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull final Device device, @Nonnull final Field<?, ?> field)
			throws QueryException {

		// preconditions
		Objects.requireNonNull(device, "'device' must not be null");
		Objects.requireNonNull(field, "'field' must not be null");

		// Same filtering as the boolean case, for int series.
		if (this.filter.test(field)) {
			return new NoOpIntTimeSeries();
		}
		return this.delegate.getOrCreateIntSeries(device, field);
	}

	@Override
	@Nonnull
	public final TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull final Device device, @Nonnull final Field<?, ?> field)
			throws QueryException {

		// preconditions
		Objects.requireNonNull(device, "'device' must not be null");
		Objects.requireNonNull(field, "'field' must not be null");

		// Same filtering as the boolean case, for string series.
		if (this.filter.test(field)) {
			return new NoOpStringTimeSeries();
		}
		return this.delegate.getOrCreateStringSeries(device, field);
	}

	@Override
	public final String toString() {
		// Prints the predicate and delegate through their own toString.
		return String.format("%s[filter='%s',delegate='%s']", getClass().getSimpleName(), this.filter, this.delegate);
	}
}
