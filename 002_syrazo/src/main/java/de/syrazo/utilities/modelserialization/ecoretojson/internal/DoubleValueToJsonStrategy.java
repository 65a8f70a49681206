package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * {@link Double} to JSON conversion strategy.
 */
class DoubleValueToJsonStrategy implements PropertyValueConverter {
    /** The successor into which no-{@link Double} values get passed. */
    private final @Nonnull PropertyValueConverter successor;

    /**
     * Standard constructor.
     * 
     * @param successorStrategy
     *            The successor into which no-{@link Double} values get passed. Must not be <code>null</code>.
     */
    DoubleValueToJsonStrategy(final @Nonnull PropertyValueConverter successorStrategy) {
        this.successor = Objects.requireNonNull(successorStrategy, "'successorStrategy' must not be null");
    }

    /**
     * @see de.syrazo.utilities.modelserialization.ecoretojson.internal.PropertyValueConverter#toJson(java.lang.Object)
     */
    @SuppressWarnings("boxing")
    @Override
    public final @Nonnull Object toJson(final @Nonnull Object value) {
        // Every non-Double value, including Float, is passed on unchanged to the successor.
        if (!(value instanceof Double)) {
            return this.successor.toJson(value);
        }

        final Double doubleValue = (Double) value;
        // NaN is written as JSON null because JSON has no NaN literal; infinite values are still
        // returned as they are.
        return Double.isNaN(doubleValue) ? JSONObject.NULL : doubleValue;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        return String.format("%s[successor='%s']", getClass().getSimpleName(), this.successor);
    }
}
