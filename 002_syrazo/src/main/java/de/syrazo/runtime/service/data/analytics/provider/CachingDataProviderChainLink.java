package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProviderObserver;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.data.analytics.access.ArrayListComputationResult;
import de.syrazo.runtime.service.data.analytics.access.DataProviderServer;
import de.syrazo.runtime.service.data.analytics.provider.caching.CachingDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.caching.DataProviderCache;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link de.syrazo.runtime.service.data.analytics.provider.caching.CachingDataProvider} interface
 * which filters requests for using the supplied cache and provides REST access for the data provider.
 */
public class CachingDataProviderChainLink implements CachingDataProvider {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CachingDataProviderChainLink.class);

    /**
     * Helps the data provider to do its work.
     */
    @Nonnull
    private final CachingDataProvider successor;

    /**
     * Faster access to data provided by the helper.
     */
    @Nonnull
    private final DataProviderCache cache;

    /**
     * Server to expose the data provider.
     */
    @Nonnull
    private final DataProviderServer server;

    /**
     * Sets the supplied values.
     *
     * @param dataProviderDelegate The helper for this provider.
     * @param dataProviderCache Faster access to the data provided by the helper.
     * @param resourceServer Server to expose the data provider.
     */
    public CachingDataProviderChainLink(
        @Nonnull final CachingDataProvider dataProviderDelegate,
        @Nonnull final DataProviderCache dataProviderCache,
        @Nonnull final DataProviderServer resourceServer) {

        super();

        this.successor = Objects.requireNonNull(dataProviderDelegate, "'dataProvider' must not be null");
        this.cache = Objects.requireNonNull(dataProviderCache, "'dataProviderCache' must not be null");
        this.server = Objects.requireNonNull(resourceServer, "'resourceServer' must not be null");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity) throws IOException {

        // The server exposes this caching link, not the successor, so REST calls go through the
        // cache.
        return this.server.expose(this, entity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity, @Nonnull final UrlPattern urlPattern)
        throws IOException {

        Objects.requireNonNull(entity, "'entity' must not be null");

        return this.server.expose(this, entity, urlPattern);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean attach(@Nonnull final DataProviderObserver observer) {

        // Observers are registered on the successor; this link never notifies them itself.
        return this.successor.attach(observer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean detach(@Nonnull final DataProviderObserver observer) {

        return this.successor.detach(observer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final ComputationResult compute(@Nonnull final ComputationRequest request) {

        Objects.requireNonNull(request, "'request' must not be null");

        // Requests the cache cannot serve bypass it entirely and leave it untouched.
        if (!this.cache.isCacheApplicable(request)) {

            return this.successor.compute(request);
        }

        final Instant requestStart = request.getStart();
        final Instant requestEnd = request.getEnd();

        final SortedMap<Instant, ComputationResult.Entry> cachedData = this.cache.query(requestStart, requestEnd);

        // An empty cache answer means nothing overlaps the request, so the whole range is computed
        // and then offered to the cache.
        if (cachedData.isEmpty()) {

            LOGGER.debug("values from '{}' to '{}' are not within cache '{}': Requesting data.",
                requestStart, requestEnd, this.cache);

            final List<ComputationResult.Entry> entries = this.successor.computeRaw(request);
            final ComputationResult result = new ArrayListComputationResult(entries);
            // The entries list is handed both to the result and to the cache, so neither side
            // should modify it.
            this.updateCache(entries);
            return result;
        }

        // Uncharted territory: Compute missing parts of request.
        final List<ComputationResult.Entry> result = new LinkedList<>();
        // The first cached key marks where cached coverage begins; a gap before it is computed
        // separately and placed first to keep entries in time order.
        final Instant cacheStart = cachedData.firstKey();

        if (cacheStart.isAfter(requestStart)) {

            // request() refuses an empty or reversed range, so a cache that starts exactly at the
            // request start adds nothing here.
            result.addAll(this.request(requestStart, cacheStart));
        }

        result.addAll(cachedData.values());

        final Instant cacheEnd = cachedData.lastKey();
        // The tail starts one interval after the last cached key because that key's entry is
        // already in the result. Example: last key 10:00 with 15-minute intervals starts the tail
        // at 10:15. If that is at or past the request end, request() logs an error and returns an
        // empty list.
        final List<ComputationResult.Entry> endData = this.request(cacheEnd.plus(this.cache.getIntervalDuration()), requestEnd);
        result.addAll(endData);
        // Only the newly computed tail is written back; the leading gap and the cached values are
        // not.
        this.updateCache(endData);
        return new ArrayListComputationResult(result);
    }

    /**
     * Updates the cache using the supplied entries.
     * Note that the last entry in the list supplied as the parameter is ignored.
     *
     * @param entries The entries to update the cache with. Must not be {@code null}.
     */
    private void updateCache(@Nonnull final List<ComputationResult.Entry> entries) {

        final int size = entries.size();

        // An empty list has no last entry to drop, and subList(0, -1) would throw.
        if (size < 1) {

            return;
        }

        // Ignore last entry.
        this.cache.update(entries.subList(0, size - 1));
    }

    /**
     * Creates missing request data from the supplied parameters.
     *
     * @param from Start of the missing interval. Must not be {@code null}.
     * @param to End of the missing interval. Must not be {@code null}.
     * @return The computation data of the supplied interval. Never {@code null}.
     */
    @Nonnull
    private List<ComputationResult.Entry> request(@Nonnull final Instant from, @Nonnull final Instant to) {

        // Zero-length and reversed ranges are logged and answered with an empty list rather than
        // passed to the successor.
        if (from.isAfter(to) || from.equals(to)) {

            LOGGER.error("Invalid computation request issued: From '{}' to '{}'. Refused to compute.", from, to);
            return Collections.emptyList();
        }

        return this.successor.computeRaw(this.createRequest(from, to));
    }

    /**
     * Creates a new {@link ComputationRequest} using the supplied parameters.
     *
     * @param start Start of the interval.
     * @param end End of the interval.
     * @return The resulting request. Never {@code null}.
     */
    @Nonnull
    private ComputationRequest createRequest(@Nonnull final Instant start, @Nonnull final Instant end) {

        final Duration intervalDuration = this.cache.getIntervalDuration();
        // The resolution is the number of whole intervals in the range, with any remainder
        // truncated. Example: 95 minutes at 15-minute intervals gives 6. A range shorter than one
        // interval gives 0, and very long ranges can overflow the int cast.
        final int resolution = (int) ((end.toEpochMilli() - start.toEpochMilli()) / intervalDuration.toMillis());

        return new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, resolution).build();
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final List<ComputationResult.Entry> computeRaw(@Nonnull final ComputationRequest request) {

        Objects.requireNonNull(request, "'request' must not be null");

        return this.successor.computeRaw(request);
    }


    @Override
    public final void close() throws Exception {

        this.successor.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {

        return String.format("%s{successor=%s}", this.getClass().getSimpleName(), this.successor);
    }
}
