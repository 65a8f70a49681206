package de.syrazo.common.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * This class is immutable under the assumption that all API objects it is given
 * are themselves immutable. To make the ApiMultiton in fact non-mutable the
 * underlying map is copied from the given map during construction and never
 * exposed.
 */
@Immutable
public class MapBasedApiMultiton implements ApiMultiton {

	@Nonnull
	private final Map<Class<?>, Object> apis = new HashMap<>();

	/**
	 * Only the map is copied; the API objects are shared with the caller.
	 */
	public MapBasedApiMultiton(@Nonnull final Map<Class<?>, ?> apisMap) {
		Objects.requireNonNull(apisMap, "'apisMap' must not be null");
		this.apis.putAll(apisMap);
	}

	@Nonnull
	@Override
	public final <A> A getApi(@Nonnull final Class<A> apiClass) {
		Objects.requireNonNull(apiClass, "'apiClass' must not be null");

		@SuppressWarnings("unchecked") // checked below
		final A api = (A) apis.get(apiClass);
		// A null value stored under a key is reported the same as a missing key.
		if (api == null) {
			throw new IllegalArgumentException(String.format("API '%s' not available", apiClass.getName()));
		}
		if (!apiClass.isInstance(api)) {
			throw new IllegalStateException(
					String.format("API stored under key '%s' is not instance of the class", apiClass.getName()));
		}
		return apiClass.cast(api);
	}

	@Override
	public final String toString() {
		return String.format("%s%s", getClass().getSimpleName(), apis);
	}

}
