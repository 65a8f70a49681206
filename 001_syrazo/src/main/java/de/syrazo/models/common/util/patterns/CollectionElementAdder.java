package de.syrazo.models.common.util.patterns;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link ElementAdder} that adds the instance created by {@link #getInstance()}.
 *
 * @param <E> Type of the added element
 */
public abstract class CollectionElementAdder<E> implements ElementAdder<E> {

	/**
	 * @return a new instance to add, never null
	 */
	@Nonnull
	public abstract E getInstance();

	@Override
	@Nonnull
	public final E addTo(@Nonnull final Collection<E> container) {
		Validate.notNull(container, "'container' must not be null");
		// A null instance throws before the container is touched, so the container stays
		// unchanged.
		final E instance = Validate.notNull(getInstance(), "'getInstance()' returned null");
		container.add(instance);
		// The instance is returned even if add returned false, e.g. for a set that already holds
		// an equal element.
		return instance;
	}
}
