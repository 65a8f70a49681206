/*
 * Receives new values of a data point in four types: boolean, double, int and String. Each type
 * has three overloads: no timestamp, an Instant, or epoch milliseconds. The first two are defaults
 * that forward to the abstract long variant, so an implementation writes only four methods and
 * every path reaches it in one unit.
 */
package de.syrazo.drivers.framework;

import de.syrazo.drivers.framework.exception.IllegalValueException;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public interface DataPointValueCallback {

    /**
     * Stamps the value with System.currentTimeMillis, which is milliseconds since the epoch, the
     * same unit that toEpochMilli yields in the Instant overload.
     */
    public default void newBooleanValue(boolean value) throws IllegalValueException {
        newBooleanValue(value, System.currentTimeMillis());
    }

    public default void newBooleanValue(boolean value, @Nonnull Instant timestamp) throws IllegalValueException {
        Objects.requireNonNull(timestamp, "'timestamp' must not be null");
        // toEpochMilli drops sub-millisecond precision, so an Instant 1.0009 seconds after the
        // epoch arrives as 1000. It throws ArithmeticException when the instant does not fit in a
        // long of milliseconds.
        newBooleanValue(value, timestamp.toEpochMilli());
    }

    /**
     * Both defaults above end here, so this is the only boolean method an implementation must
     * provide.
     */
    public void newBooleanValue(boolean value, long timestamp) throws IllegalValueException;

    public default void newDoubleValue(double value) throws IllegalValueException {
        newDoubleValue(value, System.currentTimeMillis());
    }

    public default void newDoubleValue(double value, @Nonnull Instant timestamp) throws IllegalValueException {
        Objects.requireNonNull(timestamp, "'timestamp' must not be null");
        newDoubleValue(value, timestamp.toEpochMilli());
    }

    public void newDoubleValue(double value, long timestamp) throws IllegalValueException;

    public default void newIntValue(int value) throws IllegalValueException {
        newIntValue(value, System.currentTimeMillis());
    }

    public default void newIntValue(int value, @Nonnull Instant timestamp) throws IllegalValueException {
        Objects.requireNonNull(timestamp, "'timestamp' must not be null");
        newIntValue(value, timestamp.toEpochMilli());
    }

    public void newIntValue(int value, long timestamp) throws IllegalValueException;

    /**
     * Only the String overloads check the value for null, because the primitive variants cannot
     * receive one.
     */
    public default void newStringValue(@Nonnull String value) throws IllegalValueException {
        Validate.notNull(value, "'value' must not be null");
        newStringValue(value, System.currentTimeMillis());
    }

    public default void newStringValue(@Nonnull String value, @Nonnull Instant timestamp) throws IllegalValueException {
        Objects.requireNonNull(value, "'value' must not be null");
        Objects.requireNonNull(timestamp, "'timestamp' must not be null");
        newStringValue(value, timestamp.toEpochMilli());
    }

    public void newStringValue(@Nonnull String value, long timestamp) throws IllegalValueException;
}
