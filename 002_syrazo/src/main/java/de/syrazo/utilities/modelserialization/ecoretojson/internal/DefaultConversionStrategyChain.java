package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * This {@link PropertyValueConverter} implementation acts as a conversion chain through which an {@link EObject}
 * property's primitive value is passed in order to be converted into its JSON representation. The chain is assembled
 * in the following order, each strategy wrapping the previously created one, so that {@link #toJson(Object)} applies
 * them in reverse order:
 * <p />
 * 1. {@link ToStringStrategy}, 2. {@link TypeBasedIdentityStrategy} for {@link Number}s, 3.
 * {@link FloatValueToJsonStrategy}, 4. {@link DoubleValueToJsonStrategy}, 5. {@link TypeBasedIdentityStrategy} for
 * {@link Boolean}s, 6. {@link TypeBasedIdentityStrategy} for {@link JSONObject}s and 7.
 * {@link TypeBasedIdentityStrategy} for {@link String}s.
 * <p />
 * Any decorator gets the previously created instance as its successor, while {@link ToStringStrategy} is the only
 * element of the chain that doesn't have any successor.
 */
enum DefaultConversionStrategyChain implements PropertyValueConverter {
    /** The only instance of this conversion strategy chain. */
    INSTANCE;

    /**
     * The head of the conversion chain.
     */
    private final @Nonnull PropertyValueConverter converter;

    /**
     * Builds the conversion chain.
     */
    private DefaultConversionStrategyChain() {
        // The chain is built innermost first: the last strategy created becomes the head, so
        // String is tested first and ToStringStrategy catches whatever no earlier strategy claims.
        PropertyValueConverter strategy = ToStringStrategy.INSTANCE;
        // Placed below the Float and Double strategies so those see Float and Double values first;
        // any other Number passes through unchanged.
        strategy = new TypeBasedIdentityStrategy(Number.class, strategy);
        strategy = new FloatValueToJsonStrategy(strategy);
        strategy = new DoubleValueToJsonStrategy(strategy);
        strategy = new TypeBasedIdentityStrategy(Boolean.class, strategy);
        strategy = new TypeBasedIdentityStrategy(JSONObject.class, strategy);
        strategy = new TypeBasedIdentityStrategy(String.class, strategy);
        // Assigned once here; the enum singleton shares this chain across all callers.
        this.converter = strategy;
    }

    /**
     * @see de.syrazo.utilities.modelserialization.ecoretojson.internal.PropertyValueConverter#toJson(java.lang.Object)
     */
    @Override
    public @Nonnull Object toJson(final @Nonnull Object value) {
        return this.converter.toJson(value);
    }
}
