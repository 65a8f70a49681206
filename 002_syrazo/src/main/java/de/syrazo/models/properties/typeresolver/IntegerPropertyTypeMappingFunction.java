package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertyType;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Resolves all {@link IntegerPropertyType}s from a {@link PropertyType}s.
 */
public enum IntegerPropertyTypeMappingFunction implements Function<PropertyType<?, ?>, Optional<IntegerPropertyType>> {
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
	public Optional<IntegerPropertyType> apply(PropertyType<?, ?> t) {
		Objects.requireNonNull(t, "'t' must not be null");
		CachingPropertyTypeVisitor cachingPropertyTypeVisitor = new CachingPropertyTypeVisitor();
		// The result is empty unless t dispatches to the integer overload; a double type, for
		// example, yields empty.
		t.accept(cachingPropertyTypeVisitor);
		return cachingPropertyTypeVisitor.getIntegerPropertyType();
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}
}
