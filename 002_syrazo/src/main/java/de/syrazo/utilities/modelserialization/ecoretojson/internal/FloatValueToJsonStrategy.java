package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * {@link Float} to JSON conversion strategy.
 */
class FloatValueToJsonStrategy implements PropertyValueConverter {
    /** The successor into which no-{@link Float} values get passed. */
    private final @Nonnull PropertyValueConverter successor;

    /**
     * Standard constructor.
     * 
     * @param successorStrategy
     *            The successor into which no-{@link Float} values get passed. Must not be <code>null</code>.
     */
    FloatValueToJsonStrategy(final @Nonnull PropertyValueConverter successorStrategy) {
        this.successor = Objects.requireNonNull(successorStrategy, "'successorStrategy' must not be null");
    }

    /**
     * @see de.syrazo.utilities.modelserialization.ecoretojson.internal.PropertyValueConverter#toJson(java.lang.Object)
     */
    @SuppressWarnings("boxing")
    @Override
    public final @Nonnull Object toJson(final @Nonnull Object value) {
        // Every non-Float value goes to the successor, so Doubles reach the next strategy in the
        // chain.
        if (!(value instanceof Float)) {
            return this.successor.toJson(value);
        }

        final Float floatValue = (Float) value;
        // NaN becomes JSON null, since JSON cannot express it; other Float values, infinities
        // included, pass through as they are.
        return Float.isNaN(floatValue) ? JSONObject.NULL : floatValue;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        return String.format("%s[successor='%s']", getClass().getSimpleName(), this.successor);
    }
}
