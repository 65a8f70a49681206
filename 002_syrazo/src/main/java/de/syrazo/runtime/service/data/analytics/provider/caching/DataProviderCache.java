package de.syrazo.runtime.service.data.analytics.provider.caching;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;

import java.time.Duration;
import java.time.Instant;
import java.util.Collection;
import java.util.SortedMap;

import javax.annotation.Nonnull;

/**
 * Representation of a cache for {@link DataProvider}s.
 * <p>
 * Implementations are expected to be thread safe.
 * 
 */
public interface DataProviderCache {

    /**
     * Determines whether this cache should be used to answer the given
     * {@link ComputationRequest} or not.
     * <p>
     * This method should implement a fail-safe behavior. In case it is not possible to
     * determine whether this cache should be used or not, it should return {@code false}.
     * 
     * @param request The request to test.
     * @return {@code true} if the cache should be used to answer the request, {@code
     *         false} if the request should be executed by the server itself.
     */
    boolean isCacheApplicable(@Nonnull final ComputationRequest request);

    /**
     * Updates the cache.
     * 
     * @param newEntries Data used to perform incremental updates.
     * @return {@code true} if the updated values were incorporated.
     * @throws NullPointerException in case {@code newEntries} is {@code null}.
     */
    boolean update(@Nonnull final Collection<ComputationResult.Entry> newEntries);

    /**
     * Returns the cached values within the specified time range. Values for which no
     * measurement was actually recorded are not returned.
     * 
     * @param from The start time. Time points which are on or after the start time are
     *            returned.
     * @param to The end time. Time points which are on or before the end time are returned.
     * @return All values measured within the given time range, or empty if nothing was
     *         found.
     * @throws NullPointerException in case any parameter is {@code null}.
     */
    @Nonnull
    SortedMap<Instant, ComputationResult.Entry> query(@Nonnull final Instant from, @Nonnull final Instant to);

    /**
     * Returns the interval duration of the cache.
     * 
     * @return The duration of the cache. This represents the potential minimum
     *         time-series resolution. This value is never {@code null}.
     */
    @Nonnull
    Duration getIntervalDuration();
}
