/*
 * Wraps a time series storage so that each series it hands out is wrapped in a measuring decorator
 * for its value type, while the storage calls themselves pass straight through. Each getOrCreate
 * method null-checks the ID, asks the delegate for the series, and wraps the result in a new
 * decorator; the lookup or creation call itself is not timed. dropSeries is forwarded with only
 * the null check.
 */
package de.syrazo.runtime.service.storage.metrics;

import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class MeasuringTimeSeriesStorageDecorator implements TimeSeriesStorage {

    @Nonnull
    private final TimeSeriesStorage delegate;

    public MeasuringTimeSeriesStorageDecorator(@Nonnull TimeSeriesStorage storage) {
        // Validate.notNull throws NullPointerException on null and otherwise returns its argument,
        // which lets the check and the assignment share one line.
        this.delegate = Validate.notNull(storage, "'storage' must not be null");
    }

    @Nonnull
    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull String seriesID) throws QueryException {
        // A null ID is rejected before the delegate is asked, so nothing is looked up or created.
        Validate.notNull(seriesID, "'seriesID' must not be null");
        // A new wrapper is made on every call, so two calls with the same ID give distinct objects
        // even if the delegate returns the same series.
        return new MeasuringBooleanTimeSeriesDecorator(this.delegate.getOrCreateBooleanSeries(seriesID));
    }

    @Nonnull
    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull String seriesID, int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        // numMaxResults goes to the delegate unchecked; only the returned series is wrapped.
        return new MeasuringBooleanTimeSeriesDecorator(this.delegate.getOrCreateBooleanSeries(seriesID, numMaxResults));
    }

    @Nonnull
    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull String seriesID) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        return new MeasuringIntegerTimeSeriesDecorator(this.delegate.getOrCreateIntSeries(seriesID));
    }

    @Nonnull
    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull String seriesID, int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        return new MeasuringIntegerTimeSeriesDecorator(this.delegate.getOrCreateIntSeries(seriesID, numMaxResults));
    }

    @Nonnull
    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull String seriesID) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        return new MeasuringDoubleTimeSeriesDecorator(this.delegate.getOrCreateDoubleSeries(seriesID));
    }

    @Nonnull
    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull String seriesID, int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        return new MeasuringDoubleTimeSeriesDecorator(this.delegate.getOrCreateDoubleSeries(seriesID, numMaxResults));
    }

    @Nonnull
    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull String seriesID, int maxStringLength) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        // Later queries on this wrapper are timed into the single db_query_time_string histogram,
        // shared by every string series created here.
        return new MeasuringStringTimeSeriesDecorator(this.delegate.getOrCreateStringSeries(seriesID, maxStringLength));
    }

    @Nonnull
    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull String seriesID, int maxStringLength, int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        // maxStringLength and numMaxResults are passed through unvalidated, so their limits are
        // enforced, if at all, by the delegate.
        return new MeasuringStringTimeSeriesDecorator(this.delegate.getOrCreateStringSeries(seriesID, maxStringLength, numMaxResults));
    }

    @Override
    public final void dropSeries(@Nonnull String seriesID) {
        Validate.notNull(seriesID, "'seriesID' must not be null");
        // Neither timed nor wrapped; it returns once the delegate does.
        this.delegate.dropSeries(seriesID);
    }

    @Override
    public final String toString() {
        // Shows the wrapped storage, so logs reveal which backend sits underneath.
        return String.format("%s{delegate=%s}", this.getClass().getSimpleName(), this.delegate);
    }
}
