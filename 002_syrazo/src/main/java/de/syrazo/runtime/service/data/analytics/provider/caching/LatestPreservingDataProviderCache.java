package de.syrazo.runtime.service.data.analytics.provider.caching;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;

import java.time.Duration;
import java.time.Instant;
import java.util.Collection;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Implementation of a cache for {@link DataProvider}s.
 * <p>
 * Once this cache reached its capacity limit, cached values are removed beginning with
 * the oldest ones.
 * 
 */
public class LatestPreservingDataProviderCache implements DataProviderCache {

    /**
     * Private Class implementing the {@link ComputationResult.EntryVisitor} for
     * reading the numeric key of each entry as epoch milliseconds and joining the
     * entries with such a key in a {@link SortedMap}.
     * 
     */
    private static final class TimeEntryVisitor implements ComputationResult.EntryVisitor {

        /**
         * Reset to true after each accepted entry, so the next entry counts only if it has a
         * numeric key of its own. Entries with only a String key are dropped.
         */
        private boolean valueMissing = true;
        private long longKey = 0;

        /**
         * If the given key is of type {@link String}, we ignore it.
         */
        @Override
        public void visitKey(@Nonnull String key) {
        }

        /**
         * In case the given key is of type {@link Number} the internal long value is used
         * (we do not expect high-precision time values).
         */
        @Override
        public void visitKey(@Nonnull Number key) {
            // Fractional keys are truncated to whole milliseconds.
            longKey = key.longValue();
            valueMissing = false;
        }

        /**
         * If the given value is of type {@link String} it will be ignored.
         */
        @Override
        public void visitValue(@Nonnull String value) {
        }

        /**
         * If the given value is of type {@link Number} it will be ignored.
         */
        @Override
        public void visitValue(@Nonnull Number value) {
        }

        /**
         * Sorts the entries by their timely ties.
         * 
         * @param entries Entries to sort.
         * @return The sorted entries.
         */
        @Nonnull
        private SortedMap<Instant, ComputationResult.Entry> sortTimely(
                @Nonnull final Iterable<ComputationResult.Entry> entries) {
            final SortedMap<Instant, ComputationResult.Entry> values = new TreeMap<>();
            for (ComputationResult.Entry entry : entries) {
                entry.accept(this);
                if (valueMissing) {
                    continue;
                }

                // if not, we finally add the entry
                valueMissing = true;
                // If two entries share a millisecond key, the later one replaces the earlier.
                values.put(Instant.ofEpochMilli(longKey), entry);
            }
            return values;
        }
    }

    @Nonnull
    private static final Duration ONE_MILLI = Duration.ofMillis(1);

    @Nonnull
    private final Duration duration;
    @Nonnull
    private final Predicate<ComputationRequest> predicate;
    @Nonnull
    private final SortedMap<Instant, ComputationResult.Entry> cache = new TreeMap<>();
    private final int maxCacheSize;

    /**
     * Constructs the {@link LatestPreservingDataProviderCache}.
     * 
     * @param intervalDuration Represents the typical interval between values in the
     *            cache.
     * @param maxCacheElements The maximum number of elements which may be stored in the
     *            cache at the same time.
     * @throws NullPointerException     in case {@code intervalDuration} is {@code null}.
     * @throws IllegalArgumentException in case no elements may be cached.
     */
    public LatestPreservingDataProviderCache(@Nonnull final Duration intervalDuration,
            final int maxCacheElements) {
        if (maxCacheElements <= 0) {
            throw new IllegalArgumentException(
                    "The caching limit must be > 0, but is " + maxCacheElements);
        }
        this.duration = Objects.requireNonNull(intervalDuration,
                "'intervalDuration' must not be null");
        // The predicate always uses the epoch as discrete start.
        this.predicate = new IsCacheablePredicate(intervalDuration);

        this.maxCacheSize = maxCacheElements;
    }

    @Override
    public final boolean update(@Nonnull final Collection<ComputationResult.Entry> newEntries) {
        Objects.requireNonNull(newEntries, "'newEntries' must not be null");

        // An empty input returns false and leaves the cache unchanged.
        if (newEntries.isEmpty()) {
            return false;
        } // no data given, nothing to do

        // Sort the entries chronologically
        final TimeEntryVisitor visitor = new TimeEntryVisitor();
        // Converted outside the lock to keep the time spent holding it short.
        final SortedMap<Instant, ComputationResult.Entry> convertedValues = visitor
                .sortTimely(newEntries);

        synchronized (cache) {
            // Existing entries with the same instant are replaced by the new ones.
            cache.putAll(convertedValues);

            // Check for caching limit violation
            final int spareElements = cache.size() - maxCacheSize;
            // The smallest keys are evicted first, so the newest timestamps survive, even if the
            // entries just added are old.
            for (int i = 0; i < spareElements; ++i) {
                cache.remove(cache.firstKey());
            }
        }
        return true;
    }

    @Nonnull
    @Override
    public final SortedMap<Instant, ComputationResult.Entry> query(@Nonnull final Instant from, @Nonnull final Instant to) {
        Objects.requireNonNull(from, "'from' must not be null");
        Objects.requireNonNull(to, "'to' must not be null");
        // The caller might pass Instant.MAX as argument which cannot be incremented by one
        // millisecond.
        final Instant end = to.equals(Instant.MAX) ? Instant.MAX : to.plus(ONE_MILLI);

        final SortedMap<Instant, ComputationResult.Entry> content;

        synchronized (cache) {
            // subMap returns a live view, so callers get a copy and cannot see or change the cache
            // after the lock is released.
            content = new TreeMap<>(cache.subMap(from, end)); // Create a copy.
        }

        return content;
    }

    @Nonnull
    @Override
    public final Duration getIntervalDuration() {
        return duration;
    }

    @Override
    public final boolean isCacheApplicable(@Nonnull final ComputationRequest computationRequest) {
        Objects.requireNonNull(computationRequest, "'computationRequest' must not be null");

        return predicate.test(computationRequest);
    }

    @Override
    public final String toString() {
        return String.format("%s{duration=%s, predicate=%s, cache size=%s, maxCacheSize=%s}",
                getClass().getSimpleName(),
                duration,
                predicate,
                cache.size(),
                maxCacheSize);
    }
}
