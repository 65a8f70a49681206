package de.syrazo.models.common.util.patterns;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * Adds a new element to a collection, e.g. when no element of the collection was selected.
 *
 * @param <E> Type of the added element
 */
@FunctionalInterface
public interface ElementAdder<E> {

	/**
	 * Adds a new element to the container.
	 *
	 * @param container the collection to add to, never null
	 * @return the added element, never null
	 */
	@Nonnull
	E addTo(@Nonnull Collection<E> container);
}
