package de.syrazo.drivers.api;

import java.text.DateFormat;

import javax.annotation.Nonnull;

/**
 * Represents the value of a data point. This value provides different
 * representations for a value.
 */
public final class DataPointValue {

    /**
     * DateFormat is not thread-safe, so every use goes through the synchronized formatAsDate.
     */
    @Nonnull
    private static final DateFormat TIMESTAMP_FORMAT = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
            DateFormat.LONG);

    private final Boolean booleanValue;

    private final Double doubleValue;

    private final Integer integerValue;

    private final String stringValue;

    private final long timestamp;

    /**
     * Null value: every representation is null and only the timestamp is set.
     */
    private DataPointValue(long dataPointValuetimestamp) {
        this(dataPointValuetimestamp, null, null, null, null);
    }

    private DataPointValue(long dataPointValuetimestamp, String asString, Boolean asBoolean, Double asDouble,
            Integer asInteger) {
        super();
        this.stringValue = asString;
        this.booleanValue = asBoolean;
        this.doubleValue = asDouble;
        this.integerValue = asInteger;
        this.timestamp = dataPointValuetimestamp;
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(boolean value) {
        return create(Boolean.valueOf(value));
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(boolean value, long timestamp) {
        return create(Boolean.valueOf(value), timestamp);
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(Boolean value) {
        return create(value, System.currentTimeMillis());
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(Boolean value, long timestamp) {
        if (value == null) {
            throw new IllegalArgumentException("value argument must not be null");
        }

        // Maps true to 1 and 1.0, and false to 0 and 0.0. The string form is "true" or "false".
        if (value.booleanValue()) {
            return new DataPointValue(timestamp, value.toString(), value, Double.valueOf(1), Integer.valueOf(1));
        }

        return new DataPointValue(timestamp, value.toString(), value, Double.valueOf(0), Integer.valueOf(0));
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(double value) {
        return create(Double.valueOf(value));
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(double value, long timestamp) {
        return create(Double.valueOf(value), timestamp);
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(Double value) {
        return create(value, System.currentTimeMillis());
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(Double value, long timestamp) {
        if (value == null) {
            throw new IllegalArgumentException("value argument must not be null");
        }

        // The boolean form comes from the truncated int. For example, 0.7 truncates to 0 and gives
        // false, while 1.2 gives true. Negative values give false. Values beyond the int range
        // saturate, and NaN becomes 0.
        Boolean asBoolean = Boolean.valueOf(value.intValue() > 0);
        return new DataPointValue(timestamp, value.toString(), asBoolean, value, Integer.valueOf(value.intValue()));
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(int value) {
        return create(Integer.valueOf(value));
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(int value, long timestamp) {
        return create(Integer.valueOf(value), timestamp);
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(Integer value) {
        return create(value, System.currentTimeMillis());
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(Integer value, long timestamp) {
        if (value == null) {
            throw new IllegalArgumentException("value argument must not be null");
        }

        // Only positive values count as true. For example, -3 gives false and 5 gives true.
        Boolean asBoolean = Boolean.valueOf(value.intValue() > 0);
        return new DataPointValue(timestamp, value.toString(), asBoolean, Double.valueOf(value.doubleValue()), value);
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(String value) {
        return create(value, System.currentTimeMillis());
    }

    /**
     * Creates a new data point value based on the given parameters.
     *
     * @param value
     *            The new value for the data point
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new data point value.
     */
    @Nonnull
    public static DataPointValue create(String value, long timestamp) {
        if (value == null) {
            throw new IllegalArgumentException("value argument must not be null");
        }

        // A numeric string is first read as a double, so "2.9" gives integer 2 and true. The
        // original text is kept as the string form.
        try {
            Double asDouble = Double.valueOf(value);
            Boolean asBoolean = Boolean.valueOf(asDouble.intValue() > 0);
            return new DataPointValue(timestamp, value, asBoolean, asDouble, Integer.valueOf(asDouble.intValue()));
        } catch (NumberFormatException e) {
            // not numeric, fall back to the boolean interpretation
        }

        // Non-numeric text is treated as true only for "true", ignoring case. Any other text gives
        // false and 0. A textual reading is never null.
        if (Boolean.parseBoolean(value)) {
            return new DataPointValue(timestamp, value, Boolean.TRUE, Double.valueOf(1), Integer.valueOf(1));
        }

        return new DataPointValue(timestamp, value, Boolean.FALSE, Double.valueOf(0), Integer.valueOf(0));
    }

    /**
     * Creates a new null value instance with the current time as timestamp.
     *
     * @return The new null value instance.
     */
    @Nonnull
    public static DataPointValue createNullValue() {
        return createNullValue(System.currentTimeMillis());
    }

    /**
     * Creates a new null value instance with the given timestamp.
     *
     * @param timestamp
     *            The timestamp on which the data point value has been read or
     *            written in milliseconds, e.g. the value of the
     *            {@code java.util.Date#getTime()} method.
     *
     * @return The new null value instance.
     */
    @Nonnull
    public static DataPointValue createNullValue(long timestamp) {
        return new DataPointValue(timestamp);
    }

    private static synchronized String formatAsDate(long timestamp) {
        return TIMESTAMP_FORMAT.format(Long.valueOf(timestamp));
    }

    /**
     * Returns the boolean representation of the current value.
     *
     * @return The boolean representation.
     */
    public Boolean asBoolean() {
        return this.booleanValue;
    }

    /**
     * Returns the floating point representation of the current value.
     *
     * @return The floating point representation.
     */
    public Double asDouble() {
        return this.doubleValue;
    }

    /**
     * Returns the integer representation of the current value.
     *
     * @return The integer representation.
     */
    public Integer asInteger() {
        return this.integerValue;
    }

    /**
     * Returns the String representation of the current value.
     *
     * @return The string representation.
     */
    public String asString() {
        return this.stringValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Integer form uses %d. It is null only for a null value, which String.format prints as
        // "null".
        return String.format("%s{timestamp='%s',asString='%s',asBoolean='%s',asInteger='%d',asDouble='%s'}",
                getClass().getSimpleName(), formatAsDate(timestamp), asString(), asBoolean(), asInteger(), asDouble());
    }

}
