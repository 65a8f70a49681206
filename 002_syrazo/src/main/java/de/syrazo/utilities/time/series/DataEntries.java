/*
 * Immutable timestamped values for a time series, with one subclass per value type, plus an
 * aggregate that covers a time span. Entries outside this package are built only through the
 * overloaded create methods, because the subclass constructors are package-private. Each entry
 * passes itself to the matching DataEntryVisitor overload in accept, so callers can handle each
 * value type without instanceof checks. Negative timestamps are rejected with
 * IllegalArgumentException.
 */
package de.syrazo.utilities.time.series;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DataEntries {

    /**
     * Holds the result of an aggregation over the span from startTime to endTime, with 0 <=
     * startTime <= endTime.
     */
    public static class AggregatedEntry {
        public final long startTime;
        public final long endTime;
        public final double aggregatedValue;

        public AggregatedEntry(final long start, final long end, final double result) {
            // Requires 0 <= start <= end; for start 5 and end 3, this call already throws
            // IllegalArgumentException.
            Validate.inclusiveBetween(0L, end, start, "start time must be 0 >= start <= end");
            this.startTime = start;

            Validate.isTrue(end >= start , "end < start (%s > %s)", end, start);
            this.endTime = end;

            this.aggregatedValue = Validate.notNull(result, "result must not be null");
        }

        public final double getAggregatedValue() {
            return aggregatedValue;
        }

        public final long getEndTime() {
            return endTime;
        }

        public final long getStartTime() {
            return startTime;
        }

        @Override
        public final String toString() {
            return String.format("%s{startTime=%s, endTime=%s, aggregatedValue=%s}",
                    this.getClass().getSimpleName(), startTime, endTime, aggregatedValue);
        }
    }

    /**
     * Base for all entry kinds; time is fixed at construction and must be zero or greater.
     */
    public static abstract class DataEntry {
        public final long time;

        public DataEntry(final long timestamp) {
            // The message ends with %n, so the exception text ends with a line separator.
            Validate.isTrue(timestamp >= 0, "timestamp must not be < 0 but is %d%n", timestamp);

            this.time = timestamp;
        }

        /**
         * Each subclass calls visitor.visit(this), so the compiler picks the overload for that
         * subclass's own type.
         */
        public abstract void accept(@Nonnull final DataEntryVisitor visitor);

        public final long getTimestamp() {
            return time;
        }

        @Override
        @Nonnull
        public abstract String toString();
    }

    public final static class IntEntry extends DataEntry {
        public final int value;

        /**
         * Package-private; code outside this package gets entries from DataEntries.create.
         */
        IntEntry(final long timestamp, final int intValue) {
            super(timestamp);

            this.value = intValue;
        }

        @Override
        public void accept(@Nonnull DataEntryVisitor visitor) {
            // A null visitor throws NullPointerException before any visit call.
            Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
        }

        public int getValue() {
            return value;
        }

        @Override
        @Nonnull
        public String toString() {
            return String.format("%s{time=%s, value=%s}", this.getClass().getSimpleName(), time, value);
        }
    }

    public final static class DoubleEntry extends DataEntry {
        public final double value;

        DoubleEntry(final long timestamp, final double doubleValue) {
            super(timestamp);

            this.value = doubleValue;
        }

        @Override
        public void accept(@Nonnull DataEntryVisitor visitor) {
            Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
        }

        public double getValue() {
            return value;
        }

        @Override
        @Nonnull
        public String toString() {
            return String.format("%s{time=%s, value=%s}", this.getClass().getSimpleName(), time, value);
        }
    }

    public final static class LongEntry extends DataEntry {
        public final long value;

        LongEntry(final long timestamp, final long longValue) {
            super(timestamp);

            this.value = longValue;
        }

        @Override
        public void accept(@Nonnull DataEntryVisitor visitor) {
            Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
        }

        public long getValue() {
            return value;
        }

        @Override
        @Nonnull
        public String toString() {
            return String.format("%s{time=%s, value=%s}", this.getClass().getSimpleName(), time, value);
        }
    }

    public final static class StringEntry extends DataEntry {
        public final String value;

        /**
         * No null check here; the public create overload checks the value before it calls this
         * constructor.
         */
        StringEntry(final long timestamp, @Nonnull final String stringValue) {
            super(timestamp);

            this.value = stringValue;
        }

        @Override
        public void accept(@Nonnull DataEntryVisitor visitor) {
            Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
        }

        public String getValue() {
            return value;
        }

        @Override
        @Nonnull
        public String toString() {
            return String.format("%s{time=%s, value=%s}", this.getClass().getSimpleName(), time, value);
        }
    }

    public final static class BooleanEntry extends DataEntry {
        public final boolean value;

        BooleanEntry(final long timestamp, final boolean booleanValue) {
            super(timestamp);

            this.value = booleanValue;
        }

        @Override
        public void accept(@Nonnull DataEntryVisitor visitor) {
            Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
        }

        public boolean getValue() {
            return value;
        }

        @Override
        @Nonnull
        public String toString() {
            return String.format("%s{time=%s, value=%s}", this.getClass().getSimpleName(), time, value);
        }
    }


    /**
     * Throws so that no instance can exist, not even through reflection.
     */
    private DataEntries() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Overload resolution picks the entry type: create(t, 5) gives IntEntry, create(t, 5L) gives
     * LongEntry, create(t, 5f) gives DoubleEntry by widening, and a char or short argument widens
     * to int.
     */
    @Nonnull
    public static BooleanEntry create(final long timestamp, final boolean value) {
        return new BooleanEntry(timestamp, value);
    }

    @Nonnull
    public static DoubleEntry create(final long timestamp, final double value) {
        return new DoubleEntry(timestamp, value);
    }

    @Nonnull
    public static IntEntry create(final long timestamp, final int value) {
        return new IntEntry(timestamp, value);
    }

    @Nonnull
    public static LongEntry create(final long timestamp, final long value) {
        return new LongEntry(timestamp, value);
    }

    @Nonnull
    public static StringEntry create(final long timestamp, @Nonnull final String value) {
        // A null value throws NullPointerException here, so a StringEntry built this way never
        // holds null.
        return new StringEntry(timestamp, Validate.notNull(value, "'value' must not be null"));
    }

    public static void main(String[] args) {
        // Prints the binary name, which uses '$' for a nested class, e.g.
        // de.syrazo.utilities.time.series.DataEntries$IntEntry.
        System.out.println(IntEntry.class.getName());
    }

}
