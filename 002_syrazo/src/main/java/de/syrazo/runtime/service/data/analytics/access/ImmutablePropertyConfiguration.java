/*
 * Holds one property identifier and the value it must have, plus an optional fallback
 * PropertyConfiguration to use as an alternative. Because the fallback is itself a
 * PropertyConfiguration, these objects can form a chain that getAlternative walks one link at a
 * time. The two constructors differ only in whether the fallback is set, and the identifier and
 * value are never null.
 */
package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration.PropertyConfiguration;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ImmutablePropertyConfiguration implements TypedDataProviderConfiguration.PropertyConfiguration {
    /**
     * Identifier of {@link Property}.
     */
    @Nonnull
    private final String propertyIdentifier;

    /**
     * Value of {@link Property}.
     */
    @Nonnull
    private final String propertyValue;

    /**
     * Alternative property configuration.
     */
    @Nullable
    private final PropertyConfiguration alternative;

    /**
     * Constructor for propertyConfiguration without alternative.
     *
     * */
    public ImmutablePropertyConfiguration(@Nonnull final String identifier, @Nonnull final String value) {
        super();
        this.propertyIdentifier = Objects.requireNonNull(identifier, "'identifier' must not be null");
        this.propertyValue = Objects.requireNonNull(value, "'value' must not be null");
        // Without a fallback the field stays null; getAlternative turns that into an empty
        // Optional.
        this.alternative = null;
    }

    /**
     * Constructor for propertyConfiguration with alternative.
     *
     * */
    public ImmutablePropertyConfiguration(@Nonnull final String identifier, @Nonnull final String value, @Nonnull final PropertyConfiguration fallback) {
        super();

        this.propertyIdentifier = Objects.requireNonNull(identifier, "'identifier' must not be null");
        this.propertyValue = Objects.requireNonNull(value, "'value' must not be null");
        // This constructor requires a fallback; callers that have none use the two-argument
        // constructor instead of passing null.
        this.alternative = Objects.requireNonNull(fallback, "'fallback' must not be null");
    }

    @Nonnull
    @Override
    public final String getIdentifier() {
        return propertyIdentifier;
    }

    @Nonnull
    @Override
    public final String getValue() {
        return propertyValue;
    }

    @Nonnull
    @Override
    public final Optional<PropertyConfiguration> getAlternative() {
        // Maps the nullable field to an Optional, so callers never see null and get
        // Optional.empty() when there is no fallback.
        return Optional.ofNullable(alternative);
    }

    @Override
    public final String toString() {
        // The alternative is printed through its own toString, so a chain prints nested, and a
        // configuration without a fallback shows "alternative=null".
        return String.format("%s{propertyIdentifier=%s, propertyValue=%s, alternative=%s}",
                this.getClass().getSimpleName(),
                propertyIdentifier,
                propertyValue,
                alternative);
    }

}
