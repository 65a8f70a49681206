/*
 * Holds an int reading together with its timestamp and serves it through the Value views: as a
 * double, as an int, as a decimal string or as a truth value.
 */
package de.syrazo.api.device.client.util;

import de.syrazo.api.device.client.Value;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public final class ImmutableIntValue implements Value {

    private final int value;

    private final long timestamp;

    public ImmutableIntValue( final int intValue, final long time ) {
        value = intValue;
        timestamp = time;
    }

    @Override
    public double asDouble() {
        // Widening to double is exact for every int.
        return value;
    }

    @Override
    public int asInt() {
        return value;
    }

    @Nonnull
    @Override
    public String asString() {
        return Integer.toString( value );
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isTrue() {
        // Only strictly positive values count as true, so 0 and -5 give false while 1 gives true.
        return value > 0;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( "ImmutableIntValue[value=" );
        builder.append( value );
        builder.append( ",timestamp=" );
        builder.append( timestamp );
        builder.append( "]" );

        return builder.toString();
    }

}
