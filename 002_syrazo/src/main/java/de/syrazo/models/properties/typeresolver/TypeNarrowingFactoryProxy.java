package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * This factory creates {@link PropertyType PropertyTypes} by delegating the creation of {@link PropertyType PropertyTypes} to the specified
 * delegate factory and afterwards narrows the created {@link PropertyType} with the specified mapping function to an {@link Optional} of
 * the {@link PropertyType} supported by this factory.
 *
 * @param <P>
 *            the {@link PropertyType} supported by this factory
 */
public class TypeNarrowingFactoryProxy<P extends PropertyType<?, ?>> implements PropertyTypeFactory<P> {

    @Nonnull
    private final PropertyTypeFactory<PropertyType<?, ?>> delegate;

    @Nonnull
    private final Function<PropertyType<?, ?>, Optional<P>> typeNarrowingFunction;

    /**
     * Constructs a type safe adapter for the specified {@code delegateFactory}.
     * 
     * @param delegateFactory
     *            the factory creating an instance of the property type. Must not be <code>null</code>
     * @param mappingFuntion
     *            the mapping function transforming the created property type to the specific property type. Must not be <code>null</code>
     */
    public TypeNarrowingFactoryProxy(@Nonnull final PropertyTypeFactory<PropertyType<?, ?>> delegateFactory,
            @Nonnull final Function<PropertyType<?, ?>, Optional<P>> mappingFuntion) {

        // Both arguments are checked here so that create() can rely on them without further null
        // checks.
        this.delegate = Objects.requireNonNull(delegateFactory, "'delegateFactory' must not be null");
        this.typeNarrowingFunction = Objects.requireNonNull(mappingFuntion, "'mappingFuntion' must not be null");
    }

    @Nonnull
    @Override
    public Optional<P> create() {

        // An empty result from the delegate skips the mapping; a created type the function cannot
        // narrow also yields empty.
        return this.delegate.create().flatMap(this.typeNarrowingFunction);
    }

    /**
     * @return A string representation of this object. Never returns <code>null</code>.
     */
    @Override
    public String toString() {
        return String.format("%s[typeSafeMapping='%s',delegate='%s']", this.getClass().getSimpleName(), this.typeNarrowingFunction,
                this.delegate);
    }

}
