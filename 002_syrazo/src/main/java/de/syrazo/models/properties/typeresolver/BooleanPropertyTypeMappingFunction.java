package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.PropertyType;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Resolves all {@link BooleanPropertyType}s from a {@link PropertyType}s.
 */
public enum BooleanPropertyTypeMappingFunction implements Function<PropertyType<?, ?>, Optional<BooleanPropertyType>> {
	/**
	 * Single instance that keeps no state; apply builds a fresh visitor per call.
	 */
	INSTANCE;

	/**
	 * {@inheritDoc}
	 *
	 * @param t
	 * 		property type to apply, must not be <code>null</code>
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	public Optional<BooleanPropertyType> apply(PropertyType<?, ?> t) {
		Objects.requireNonNull(t, "'t' must not be null");
		CachingPropertyTypeVisitor cachingPropertyTypeVisitor = new CachingPropertyTypeVisitor();
		// The result is empty unless t dispatches to the boolean overload; a text type, for
		// example, yields empty.
		t.accept(cachingPropertyTypeVisitor);
		return cachingPropertyTypeVisitor.getBooleanPropertyType();
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}
}
