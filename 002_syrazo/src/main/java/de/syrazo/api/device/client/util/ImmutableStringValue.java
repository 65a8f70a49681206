/*
 * Wraps one fixed text value and the time it was set, and parses that text into a double, an int
 * or a boolean anew on each call.
 */
package de.syrazo.api.device.client.util;

import de.syrazo.api.device.client.Value;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * A text {@link Value} with the time it was set; numbers and booleans are parsed from the text.
 */
@Immutable
public final class ImmutableStringValue implements Value {

    @Nonnull
    private final String value;

    private final long timestamp;

    public ImmutableStringValue( @Nonnull final String stringValue, final long time ) {
        value = Objects.requireNonNull( stringValue, "'stringValue' must not be null" );
        timestamp = time;
    }

    @Override
    public double asDouble() {
        // Parses on every call, and text that is not a number throws NumberFormatException.
        return Double.parseDouble( value );
    }

    @Override
    public int asInt() {
        // Only whole-number text parses, so "12.5" or a value beyond int range throws
        // NumberFormatException.
        return Integer.parseInt( value );
    }

    @Nonnull
    @Override
    public String asString() {
        return value;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isTrue() {
        // True only for "true" in any letter case; any other text, such as "1" or "yes", gives
        // false rather than an error.
        return Boolean.parseBoolean( value );
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( "ImmutableStringValue[value=" );
        builder.append( value );
        builder.append( ",timestamp=" );
        builder.append( timestamp );
        builder.append( "]" );

        return builder.toString();
    }

}
