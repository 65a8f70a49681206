package de.syrazo.runtime.service.drivermanagement.util.elementset.mapping;

import javax.annotation.Nonnull;

/**
 * ElementMapper uses this both for elements and for identifiers.
 */
@FunctionalInterface
public interface MappingFunction<E, R> {
	/**
	 * Maps a given element to another type
	 *
	 * @param element the element to map, not null
	 * @return the mapped element, not null
	 */
	@Nonnull
	R map(@Nonnull E element);
}
