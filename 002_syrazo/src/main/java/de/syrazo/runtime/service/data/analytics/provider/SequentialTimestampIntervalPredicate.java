package de.syrazo.runtime.service.data.analytics.provider;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.LongPredicate;

import javax.annotation.Nonnull;

/** Implements a data structure for operating on a set of intervals specified by their <i>start</i> and <i>end</i> points.
 * A test providing timestamps to {@link #test(long)} returns <code>true</code> if the timestamp is enclosed in one of the intervals. Otherwise,
 * returns <code>false</code>.
 *
 * <p>
 * This class is not thread-safe.
 *
 * <p>
 * The algorithm takes into account that the <i>test</i> values come sequentially over time, i.e., it removes an interval once it is not applicable
 * anymore.
 *
 *
 */
class SequentialTimestampIntervalPredicate implements LongPredicate {
    
    /**
     * This set of intervals this object has as base for calculation.
     */
    @Nonnull
    private final List<DeviceStatusVisitor.Interval> intervalQueue;
    
    /**
     * The intervals are expected in ascending order and not overlapping. The test relies on that
     * ordering to drop passed intervals.
     */
    SequentialTimestampIntervalPredicate(@Nonnull final List<DeviceStatusVisitor.Interval> operationIntervals) {
        Objects.requireNonNull(operationIntervals, "'operationIntervals' must not be null");
        
        // this list must support .remove()
        this.intervalQueue = new LinkedList<>(operationIntervals);
    }
    
    /** Tests if the argument is contained in any registered interval.
     *
     * @param timestamp
     *            the argument to test for.
     * @return <code>true</code> if the argument of the test matches the predicate, otherwise <code>false</code>.
     */
    @Override
    public final boolean test(final long timestamp) {
        // Timestamps must be passed in non-decreasing order. Intervals dropped for an earlier
        // timestamp never match a later one again.
        final Iterator<DeviceStatusVisitor.Interval> intervalIterator = this.intervalQueue.iterator();
        
        while (intervalIterator.hasNext()) {
            final DeviceStatusVisitor.Interval nextInterval = intervalIterator.next();
            
            Objects.requireNonNull(nextInterval, "'nextInterval' must not be null");
            
            // Both ends are converted to milliseconds from the interval's own unit. Finer units
            // are truncated, for example 1500 microseconds becomes 1 ms.
            final long intervalStart = TimeUnit.MILLISECONDS.convert(nextInterval.getStart(), nextInterval.getUnit());
            final long intervalEnd = TimeUnit.MILLISECONDS.convert(nextInterval.getEnd(), nextInterval.getUnit());
            
            // Intervals are half-open, as [start, end).
            if (intervalStart <= timestamp && intervalEnd > timestamp) {
                return true;
            }
            // This interval has not ended yet, so later ones cannot contain the timestamp either,
            // which means it lies in a gap. When end equals the timestamp, the interval is kept.
            if (intervalEnd >= timestamp) {
                return false;
            }
            
            // Only intervals that ended before the timestamp are removed.
            intervalIterator.remove();
        }
        
        return false;
    }
    
    @Override
    public final String toString() {
        // Prints only the number of intervals still queued.
        return String.format("%s{intervalQueue=%s}", this.getClass().getSimpleName(), this.intervalQueue.size());
    }
}
