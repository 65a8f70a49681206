package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

/**
 * Represents a storage for many {@link TimeSeries}, which are identified by their name.
 * The name is treated case sensitive during identification/creation.
 */
public interface TimeSeriesStorage {
    /**
     * The number of results a range query returns when a getOrCreate overload is called without
     * numMaxResults. Only the newest entries are kept, so a query over more than 250 points is cut
     * off.
     */
    int DEFAULT_MAX_NUM_RESULTS = 250;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull String seriesName) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @param numMaxResults   The maximum number of results which will be retrieved during a range query.
     *                   (Only the {@code numMaxResults} newest data points will be retrieved in a range query).
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull String seriesName, int numMaxResults) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull String seriesName) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @param numMaxResults   The maximum number of results which will be retrieved during a range query.
     *                   (Only the {@code numMaxResults} newest data points will be retrieved within a range query).
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull String seriesName, int numMaxResults) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull String seriesName) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @param numMaxResults   The maximum number of results which will be retrieved during a range query.
     *                   (Only the {@code numMaxResults} newest data points will be retrieved in a range query).
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull String seriesName, int numMaxResults) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @param maxChars   The maximum number of characters for values of this series.
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull String seriesName, int maxChars) throws QueryException;

    /**
     * Retrieves a series with the given name or creates it, in case it doesn't already exit.
     *
     * @param seriesName The name of the series to create.
     * @param maxChars   The maximum number of characters for values of this series.
     * @param numMaxResults   The maximum number of results which will be retrieved during a range query.
     *                   (Only the {@code numMaxResults} newest data points will be retrieved in a range query).
     * @return Returns the created series or an existing series with given {@code seriesName}.
     * @throws QueryException If an exception occurred while creating a new series.
     */
    @Nonnull
    TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull String seriesName, int maxChars, int numMaxResults) throws QueryException;

    /**
     * Drops the series with the given {@code seriesName}.
     *
     * @param seriesName The name of the series to drop.
     */
    void dropSeries(@Nonnull String seriesName);
}
