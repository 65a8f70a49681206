package de.syrazo.runtime.service.data.analytics.provider.caching;

import de.syrazo.api.analytics.ComputationRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Predicate for determining whether a {@link ComputationRequest} is eligible to be
 * processed by a cache holding values spaced by a certain {@link java.time.Duration} and having and initial timestamp of a certain discrete time or not.
 *
 */
class IsCacheablePredicate implements Predicate<ComputationRequest> {

    @Nonnull
    private final Duration validDuration;
    @Nonnull
    private final Instant discreteStart;

    /**
     * Constructs a {@code IsCacheablePredicate}.
     *
     * @param intervalDuration The discrete duration of intervals.
     */
    IsCacheablePredicate(@Nonnull final Duration intervalDuration) {
        this.validDuration = intervalDuration;
        this.discreteStart = Instant.EPOCH;
    }

    /**
     * Constructs a {@code IsCacheablePredicate}.
     *
     * @param intervalDuration The discrete duration of intervals.
     * @param discreteStartTime The start timestamp of discrete interval (e.g. {@link Instant#EPOCH}).
     */
    IsCacheablePredicate(@Nonnull final Duration intervalDuration, @Nonnull final Instant discreteStartTime) {
        this.validDuration = intervalDuration;
        this.discreteStart = discreteStartTime;
    }

    /**
     * Returns whether a cache holding values spaced by a duration of {@code duration} can
     * be used to answer this request or not.
     * <p>
     * This method returns {@code false} in case {@code request} is {@code null}.
     *
     * @param request The request to analyse.
     * @return {@code true} if the cache can answer this request, {@code false} otherwise.
     */
    @Override
    public final boolean test(final ComputationRequest request) {
        if (request == null) {
            return false;
        }

        // Determine request interval duration
        final Instant start = request.getStart();
        final Instant end = request.getEnd();
        final Duration timeSpan = Duration.between(start, end);
        final int resolution = request.getResolution();

        // avoid division by zero and check whether the time span is dividable by the resolution without remainder!
        if (resolution == 0 || (timeSpan.toMillis() % resolution) != 0) {
            return false;
        }

        // Example: 3,600,000 ms with resolution 60 gives 60,000 ms per slot.
        final Duration duration = timeSpan.dividedBy(resolution);

        // the interval duration of the request must match the one of the cache
        if (!duration.equals(this.validDuration)) {
            return false;
        }

        // do the timestamps of the request fall into our times-arrays?
        // Cached data is assumed to be timestamped at discrete start time + (interval duration * index).
        final Duration differenceToDiscreteStart = Duration.between(start, this.discreteStart).abs();
        // Example: with one-minute slots and the epoch as discrete start, a start at 120,000 ms
        // passes and one at 90,000 ms fails. A zero validDuration makes this modulo throw
        // ArithmeticException.
        return (differenceToDiscreteStart.toMillis() % this.validDuration.toMillis()) == 0;
    }

    @Override
    public final String toString() {
        return String.format("%s{validDuration=%s, discreteStart=%s}", getClass().getSimpleName(), this.validDuration, this.discreteStart);
    }
}
