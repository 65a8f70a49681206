/*
 * Hands out typed time series that all share one Database, which the constructor connects once.
 * Each getOrCreate method validates the series id and limits. It then wraps the id, the shared
 * database and a result limit in a table-based series object; the short overloads use a limit of
 * 250. dropSeries passes the id straight to the database's dropTable.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseTimeSeriesStorage implements TimeSeriesStorage {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseTimeSeriesStorage.class);

    @Nonnull
    private final Database database;

    /**
     * Connects right away. A ConnectionException therefore leaves no instance, and every series
     * created later gets a database that connect() has already been called on.
     */
    public DatabaseTimeSeriesStorage(final Database db) throws ConnectionException {
        Validate.notNull(db, "db must not be null");

        this.database = Validate.notNull(db, "db must not be null");
        this.database.connect();

    }

    @Nonnull
    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull final String seriesID) throws QueryException {
        return getOrCreateBooleanSeries(seriesID, 250);
    }

    @Nonnull
    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull final String seriesID, final int numMaxResults) throws QueryException {
        // A null id throws NullPointerException and an empty id throws IllegalArgumentException
        // from Validate; each typed method repeats these checks.
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        // A limit of zero or below throws IllegalArgumentException before any series object is
        // built.
        if(numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        // A new series object is built on every call, so two calls with the same id return
        // distinct objects.
        final TimeSeries.BooleanTimeSeries series = new TableBasedBooleanSeries(seriesID, database, numMaxResults);
        // The placeholder receives the series object itself, so the log shows its toString.
        LOGGER.debug("New boolean TimeSeries with id '{}' created.", series);

        return series;
    }

    @Nonnull
    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull final String seriesID) throws QueryException {
        return getOrCreateIntSeries(seriesID, 250);
    }

    @Nonnull
    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull final String seriesID, final int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        if(numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        final TimeSeries.IntTimeSeries series= new TableBasedIntSeries(seriesID, database, numMaxResults);
        LOGGER.debug("New integer TimeSeries with id '{}' created.", series);

        return series;
    }

    @Nonnull
    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull final String seriesID) throws QueryException {
        return getOrCreateDoubleSeries(seriesID, 250);
    }

    @Nonnull
    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull final String seriesID, final int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        if(numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        final TimeSeries.DoubleTimeSeries series = new TableBasedDoubleSeries(seriesID, database, numMaxResults);
        LOGGER.debug("New double TimeSeries with id '{}' created.", series);

        return series;
    }

    @Nonnull
    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull final String seriesID, final int maxStringLength) throws QueryException {
        return getOrCreateStringSeries(seriesID, maxStringLength, 250);
    }

    @Nonnull
    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull final String seriesID, final int maxStringLength, final int numMaxResults) throws QueryException {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        // The string length limit must also be positive; 0, for example, throws
        // IllegalArgumentException.
        Validate.isTrue(maxStringLength > 0, "maxStringLength must be > 0", maxStringLength);
        if(numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        // maxStringLength comes before numMaxResults in this constructor call.
        final TimeSeries.StringTimeSeries series = new TableBasedStringSeries(seriesID, database, maxStringLength, numMaxResults);
        LOGGER.debug("New String TimeSeries with id '{}' created.", series);

        return series;
    }

    @Override
    public final void dropSeries(@Nonnull final String seriesID) {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");

        // The id goes to dropTable without further checks; the debug line is written only if that
        // call returns normally.
        this.database.dropTable(seriesID);
        LOGGER.debug("Dropped TimeSeries with id '{}'.", seriesID);
    }

    @Override
    public final String toString() {
        // Includes the database's own toString.
        return String.format("%s{database=%s}", this.getClass().getSimpleName(), database);
    }

}
