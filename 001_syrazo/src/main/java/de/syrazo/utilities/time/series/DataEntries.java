package de.syrazo.utilities.time.series;

import org.apache.commons.lang3.Validate;

/**
 * Utility class to create time series entries that contain a timestamp and a
 * data value.
 *
 */
public final class DataEntries {

    /**
     * Utility class, so no instances wanted!
     */
    private DataEntries() {
        throw new UnsupportedOperationException("Utility class");
    }


    /**
     * An entry in an {@link TimeSeries}.
     *
     */
    public static class DataEntry {

        /**
         * Public and final, so subclasses and callers may read it directly as well as through
         * getTimestamp.
         */
        public final long time;

        /**
         * Sole constructor.
         *
         * @throws java.lang.IllegalArgumentException : If {@code timestamp}
         *                                           is < 0.
         */
        DataEntry(final long timestamp) {
            // Timestamps are non-negative; 0 is allowed.
            Validate.isTrue(timestamp >= 0L,
                            "timestamp must not be < 0 but is %d%n", timestamp);
            this.time = timestamp;
        }

        public final long getTimestamp() {
            return this.time;
        }
    }

    /**
     * Represents an entry in a time series returned by a aggregation method.
     *
     */
    public static class AggregatedEntry {

        public final long startTime;
        public final long endTime;
        public final double aggregatedValue;

        /**
         * Sole constructor.
         *
         * @param start The first point in time covered by the aggregation
         *                           operation.
         * @param end   The last point in time covered by the aggregation
         *                           operation. {@code end >= start} must hold
         *                           for this parameter.
         * @param result The result of the aggregation operation.
         */
        public AggregatedEntry(
                final long start,
                final long end,
                final double result) {
            // Checks 0 <= start <= end, so it also throws when end < start before the next check
            // runs.
            Validate.inclusiveBetween(0L, end, start, "start time must be 0 >= start <= end");
            this.startTime = start;

            Validate.isTrue(end >= start,
                            "end < start (%s > %s)", end, start);
            this.endTime = end;

            // The double is boxed here, so the null check can never fail.
            this.aggregatedValue = Validate.notNull(result, "result must not be null");
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final double getAggregatedValue() {
            return this.aggregatedValue;
        }
    }


    // Various implementations of DataEntry
    /**
     * Creates a new boolean data time series entry.
     *
     * @param timestamp The timestamp of the entry in the time series.
     * @param value The associated data value.
     *
     * @return A new boolean DataEntry
     */
    public static BooleanEntry create(final long timestamp, final boolean value) {
        // Overloads of create are picked by the static type of value; e.g. an int argument gets an
        // IntEntry, not a LongEntry.
        return new BooleanEntry(timestamp, value);
    }

    /**
     * An entry in a boolean time series.
     *
     */
    public static final class BooleanEntry extends DataEntry {

        public final boolean value;

        /**
         * Sole constructor.
         *
         * @param timestamp The timestamp of the entry in the time series.
         * @param booleanValue The associated value.
         */
        BooleanEntry(final long timestamp, final boolean booleanValue) {
            super(timestamp);
            this.value = booleanValue;
        }

        public boolean getValue() {
            return this.value;
        }
    }

    /**
     * Creates a new integer data time series entry.
     *
     * @param timestamp The timestamp of the entry in the time series.
     * @param value The associated data value.
     *
     * @return A new integer DataEntry
     */
    public static IntEntry create(final long timestamp, final int value) {
        return new IntEntry(timestamp, value);
    }

    /**
     * An entry in an int time series.
     *
     */
    public static final class IntEntry extends DataEntry {

        public final int value;

        /**
         * Sole constructor.
         *
         * @param timestamp The timestamp of the entry in the time series.
         * @param intValue The associated value.
         */
        IntEntry(final long timestamp, final int intValue) {
            super(timestamp);

            this.value = intValue;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * Creates a new double data time series entry.
     *
     * @param timestamp The timestamp of the entry in the time series.
     * @param value The associated data value.
     *
     * @return A new double DataEntry
     */
    public static DoubleEntry create(final long timestamp, final double value) {
        return new DoubleEntry(timestamp, value);
    }

    /**
     * An entry in an double time series.
     *
     */
    public static final class DoubleEntry extends DataEntry {

        public final double value;

        /**
         * Sole constructor.
         *
         * @param timestamp The timestamp of the entry in the time series.
         * @param doubleValue The associated value.
         */
        DoubleEntry(final long timestamp, final double doubleValue) {
            super(timestamp);

            this.value = doubleValue;
        }

        public double getValue() {
            return this.value;
        }
    }


    /**
     * Creates a new String data time series entry.
     *
     * @param timestamp The timestamp of the entry in the time series.
     * @param value The associated data value.
     *
     * @return A new String DataEntry
     */
    public static StringEntry create(final long timestamp, final String value) {
        // A null value is accepted and stored as is.
        return new StringEntry(timestamp, value);
    }

    /**
     * An entry in a String time series.
     *
     */
    public static final class StringEntry extends DataEntry {

        public final String value;

        /**
         * Sole constructor.
         *
         * @param timestamp The timestamp of the entry in the time series.
         * @param stringValue The associated value.
         */
        StringEntry(final long timestamp, final String stringValue) {
            super(timestamp);

            this.value = stringValue;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Creates a new long data time series entry.
     *
     * @param timestamp The timestamp of the entry in the time series.
     * @param value The associated data value.
     *
     * @return A new long DataEntry
     */
    public static LongEntry create(final long timestamp, final long value) {
        return new LongEntry(timestamp, value);
    }

    /**
     * An entry in a long time series.
     *
     */
    public static final class LongEntry extends DataEntry {

        public final long value;

        /**
         * Sole constructor.
         *
         * @param timestamp The timestamp of the entry in the time series.
         * @param longValue The associated value.
         */
        LongEntry(final long timestamp, final long longValue) {
            super(timestamp);

            this.value = longValue;
        }

        public long getValue() {
            return this.value;
        }
    }

}
