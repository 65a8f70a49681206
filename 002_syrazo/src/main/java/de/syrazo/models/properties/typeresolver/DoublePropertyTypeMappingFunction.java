package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.PropertyType;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Resolves all {@link DoublePropertyType}s from a {@link PropertyType}s.
 */
public enum DoublePropertyTypeMappingFunction implements Function<PropertyType<?, ?>, Optional<DoublePropertyType>> {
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
	public Optional<DoublePropertyType> apply(PropertyType<?, ?> t) {
		Objects.requireNonNull(t, "'t' must not be null");
		CachingPropertyTypeVisitor cachingPropertyTypeVisitor = new CachingPropertyTypeVisitor();
		// The result is empty unless t dispatches to the double overload; an integer type, for
		// example, yields empty.
		t.accept(cachingPropertyTypeVisitor);
		return cachingPropertyTypeVisitor.getDoublePropertyType();
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}
}
