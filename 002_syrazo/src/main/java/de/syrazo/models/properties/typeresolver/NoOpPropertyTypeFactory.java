package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A property type identifier that does not resolve anything.
 */
public final class NoOpPropertyTypeFactory<P extends PropertyType<?, ?>> implements PropertyTypeFactory<P> {

	/**
	 * {@inheritDoc} Always returns <code>Optional.empty()</code>.
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Optional<P> create() {
		// Always empty and keeps no state, so any instance serves any P.
		return Optional.empty();
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}
}
