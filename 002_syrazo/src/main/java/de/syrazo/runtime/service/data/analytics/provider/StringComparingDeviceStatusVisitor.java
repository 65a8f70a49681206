/*
 * Turns a status series, visited in time order, into the time intervals during which the status
 * was the string OK. The visit methods buffer each row's string and timestamp. onRowVisited
 * compares them with the last distinct status and closes an OK interval when the status changes
 * away from OK. getIntervals then clips the closed intervals to the given bounds and adds an open
 * interval when the series ended in OK.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

class StringComparingDeviceStatusVisitor implements DeviceStatusVisitor {
    @Nonnull
    private final Collection<ImmutableInterval> intervals;
    @Nonnull
    private String currentValue;
    /**
     * Last distinct status; lastValueTimestamp holds when it began.
     */
    @Nonnull
    private String lastValue;
    private long currentTimestamp;
    private long lastValueTimestamp;

    StringComparingDeviceStatusVisitor() {
        // Without a seed the status is empty at time 0, so no OK interval is open at the start.
        this("", 0L);
    }

    StringComparingDeviceStatusVisitor(@Nonnull String initialValue, long initialTimestamp) {
        this.intervals = new LinkedList<>();
        this.currentValue = "";
        this.lastValue = "";
        this.currentTimestamp = 0L;
        this.lastValueTimestamp = 0L;
        Objects.requireNonNull(initialValue, "'initialValue' must not be null");
        this.lastValue = initialValue;
        this.currentValue = initialValue;
        this.lastValueTimestamp = initialTimestamp;
        this.currentTimestamp = initialTimestamp;
    }

    public final void visitBooleanType(@Nonnull Column column, boolean value) {
        throw new UnsupportedOperationException("This visitor does only support operations on string/long columns.");
    }

    public final void visitIntType(@Nonnull Column column, int value) {
        throw new UnsupportedOperationException("This visitor does only support operations on string/long columns.");
    }

    public final void visitDoubleType(@Nonnull Column column, double value) {
        throw new UnsupportedOperationException("This visitor does only support operations on string/long columns.");
    }

    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
        Objects.requireNonNull(value, "'value' must not be null");
        this.currentValue = value;
    }

    public final void visitLongType(@Nonnull Column column, long timestamp) {
        // Rows must arrive in non-decreasing timestamp order; equal timestamps are allowed.
        if (timestamp < this.currentTimestamp) {
            throw new IllegalArgumentException("timestamp must be >= the current timestamp. Thus, data is not presented sequentially.");
        } else {
            this.currentTimestamp = timestamp;
        }
    }

    public final void onRowVisited() {
        // A repeated status changes nothing, so an OK run keeps its first timestamp as its start.
        if (!this.currentValue.equals(this.lastValue)) {
            if (this.lastValue.equals("OK")) {
                // An OK period ends at the timestamp of the first row with a different status.
                this.intervals.add(new ImmutableInterval(this.lastValueTimestamp, this.currentTimestamp));
            }

            this.lastValue = this.currentValue;
            this.lastValueTimestamp = this.currentTimestamp;
        }
    }

    @Nonnull
    public final List<DeviceStatusVisitor.Interval> getIntervals(long leftBound, long rightBound) {
        if (leftBound > rightBound) {
            throw new IllegalArgumentException(String.format("leftBound '%d' must be smaller than right bound '%d'", leftBound, rightBound));
        } else {
            List<DeviceStatusVisitor.Interval> boundedIntervals = new ArrayList<>(this.intervals.size());

            for (ImmutableInterval interval : this.intervals) {
                // An interval ending before leftBound is dropped; one straddling leftBound is cut
                // at leftBound and at rightBound.
                if (interval.getStart() < leftBound) {
                    if (interval.getEnd() >= leftBound) {
                        boundedIntervals.add(new ImmutableInterval(leftBound, Math.min(rightBound, interval.getEnd())));
                    }
                    continue;
                } else if (interval.getStart() <= rightBound && interval.getEnd() > rightBound) {
                    boundedIntervals.add(new ImmutableInterval(Math.max(leftBound, interval.getStart()), rightBound));
                    break;
                }

                if (interval.getStart() > rightBound) {
                    break;
                }

                boundedIntervals.add(interval);
            }

            // A still-open OK period runs to rightBound.
            if (rightBound >= this.lastValueTimestamp && this.lastValue.equals("OK")) {
                boundedIntervals.add(new ImmutableInterval(Math.max(leftBound, this.lastValueTimestamp), rightBound));
            }

            return boundedIntervals;
        }
    }

    public final String toString() {
        return String.format("%s{intervals=%s, currentValue=%s, lastValue=%s, currentTimestamp=%s, lastValueTimestamp=%s}", this.getClass().getSimpleName(), this.intervals.size(), this.currentValue, this.lastValue, this.currentTimestamp, this.lastValueTimestamp);
    }
}
