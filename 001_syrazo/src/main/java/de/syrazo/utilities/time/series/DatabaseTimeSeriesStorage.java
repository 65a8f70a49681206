/*
 * Hands out time series objects that all share one Database, which the constructor connects before
 * any series can be requested. Each getOrCreate method validates the id and limits, then builds a
 * new table-based series over that shared database. The overloads without numMaxResults pass 250.
 * dropSeries passes the id straight to the database's dropTable. Nothing is cached here, so
 * repeated calls with the same id return distinct series objects.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.QueryException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Saves all time series in a database table.
 *
 */
public class DatabaseTimeSeriesStorage implements TimeSeriesStorage {

    private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseTimeSeriesStorage.class);

    /**
     * Shared by every series this storage creates and by dropSeries; it is set once and connected
     * in the constructor.
     */
    private final Database database;

    /**
     * Creates a new database time series storage and establishes a connection
     * to the database.
     *
     * @param db    A database storing the underlying series in tables.
     *              Must not be {@code null}.
     *
     * @throws ConnectionException If there is an error connecting to the
     *                              database.
     * @throws NullPointerException If {@code db} is {@code null}.
     */
    public DatabaseTimeSeriesStorage(final Database db)
        throws ConnectionException {
        Validate.notNull(db, "db must not be null");
        this.database = Validate.notNull(db, "db must not be null");
        // connect() runs exactly once, here. A ConnectionException propagates to the caller, and
        // then no storage instance exists.
        this.database.connect();
    }

    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(final String seriesID)
        throws QueryException {
        // Delegates with a default numMaxResults of 250; the other overloads without that
        // parameter use the same value.
        return getOrCreateBooleanSeries(seriesID, 250);
    }

    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(final String seriesID,
                                                final int numMaxResults)
        throws QueryException {
        // A null id fails with NullPointerException from Validate.notNull and an empty one with
        // IllegalArgumentException from notEmpty. A numMaxResults of 0 or less is rejected as
        // well, so every series built here gets a positive limit.
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        if (numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        // A new series object is built on each call, and this storage keeps no reference to it.
        final TimeSeries.BooleanTimeSeries series = new TableBasedBooleanSeries(
                seriesID,
                this.database,
                numMaxResults);

        // The log argument is the series object, not the id string, so its toString decides what
        // is logged.
        LOGGER.debug("New boolean TimeSeries with id '{}' created.", series);
        return series;
    }

    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(final String seriesID) throws QueryException {
        return getOrCreateIntSeries(seriesID, 250);
    }

    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(final String seriesID, final int numMaxResults)
        throws QueryException {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        if (numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        final TimeSeries.IntTimeSeries series = new TableBasedIntSeries(
                seriesID,
                this.database,
                numMaxResults);

        LOGGER.debug("New integer TimeSeries with id '{}' created.", series);
        return series;
    }

    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(final String seriesID)
        throws QueryException {
        return getOrCreateDoubleSeries(seriesID, 250);
    }

    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(final String seriesID,
                                              final int numMaxResults)
        throws QueryException {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        if (numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        final TimeSeries.DoubleTimeSeries series = new TableBasedDoubleSeries(
                seriesID,
                this.database,
                numMaxResults);

        LOGGER.debug("New double TimeSeries with id '{}' created.", series);
        return series;
    }


    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(final String seriesID,
                                              final int maxStringLength)
        throws QueryException {
        // maxStringLength is passed through unchanged; the three-argument overload checks it.
        return getOrCreateStringSeries(seriesID, maxStringLength, 250);
    }

    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(final String seriesID,
                                              final int maxStringLength,
                                              final int numMaxResults)
        throws QueryException {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");
        // Only the String overload has this extra check. For example, maxStringLength 0 throws
        // IllegalArgumentException before numMaxResults is looked at.
        Validate.isTrue(maxStringLength > 0,
                        "maxStringLength must be > 0",
                        maxStringLength);
        if (numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0");
        }

        final TimeSeries.StringTimeSeries series = new TableBasedStringSeries(
                seriesID,
                this.database,
                maxStringLength,
                numMaxResults);

        LOGGER.debug("New String TimeSeries with id '{}' created.", series);
        return series;
    }

    @Override
    public final void dropSeries(final String seriesID) {
        Validate.notNull(seriesID, "seriesID must not be null");
        Validate.notEmpty(seriesID, " must not be empty");

        // Only the id is validated here, and no local state changes. The effect of dropping is
        // decided entirely by the Database.
        this.database.dropTable(seriesID);
        LOGGER.debug("Dropped TimeSeries with id '{}'.", seriesID);
    }

}
