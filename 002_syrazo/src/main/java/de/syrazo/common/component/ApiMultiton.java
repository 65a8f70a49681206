package de.syrazo.common.component;

import javax.annotation.Nonnull;

/**
 * Lookup of API objects keyed by their class.
 */
public interface ApiMultiton {

	/**
	 * Get API object.
	 *
	 * @param apiClass class of the API as key under which it is stored
	 * @param <A> class of the API
	 * @return the API object stored under the given key
	 * @throws IllegalArgumentException if no API is stored under the given key
	 * @throws IllegalStateException if the API stored is not instance of the
	 *                               (super)class of the stored API
	 */
	@Nonnull
	<A> A getApi(@Nonnull final Class<A> apiClass);

}
