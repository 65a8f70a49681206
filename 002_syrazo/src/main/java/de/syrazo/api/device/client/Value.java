package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * Represents a value of a {@link Field}.
 *
 * <p>Provides unified value access methods.</p>
 */
public interface Value {

    /**
     * Value of Field as double.
     * If this the underlying field value is not a numerical type nor the string representation of a double,
     * this might result in {@link NumberFormatException}.
     *
     * @return value as double
     * @throws NumberFormatException when underlying value cannot be represented as double
     */
    double asDouble();

    /**
     * Value of Field as integer.
     * If this the underlying field value is not a numerical type nor the string representation of an integer,
     * this might result in {@link NumberFormatException}.
     *
     * @return value as integer
     * @throws NumberFormatException when underlying value cannot be represented as integer
     */
    int asInt();

    /**
     * Value of Field as String.
     *
     * @return value as String
     */
    @Nonnull
    String asString();

    /**
     * Get time when value has last changed
     *
     * @return time when the value has changed in milliseconds (UNIX time)
     */
    long getTimestamp();

    /**
     * Value of Field as boolean value.
     * Depending on the Field type might indicate if the value was something,
     * different from zero, non-empty string or actual true value.
     *
     * @return true if the Field has some value
     */
    boolean isTrue();

}
