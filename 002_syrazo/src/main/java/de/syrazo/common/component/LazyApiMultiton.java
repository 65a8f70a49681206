package de.syrazo.common.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Similar to MapBasedApiMultiton but lazy, i.e. the map of APIs stores suppliers
 * for the APIs and provides the APIs when needed.
 *
 * This class is immutable under the assumption that the API suppliers it is
 * given, and the API objects those suppliers provide, are themselves immutable.
 *
 * @see MapBasedApiMultiton
 */
@Immutable
public class LazyApiMultiton implements ApiMultiton {

	/**
	 * Copied from the argument, so later changes to the caller's map do not affect this instance.
	 */
	@Nonnull
	private final Map<Class<?>, Supplier<?>> apiSuppliers = new HashMap<>();

	public LazyApiMultiton(@Nonnull final Map<Class<?>, Supplier<Object>> suppliers) {
		Objects.requireNonNull(suppliers, "'apisMap' must not be null");
		this.apiSuppliers.putAll(suppliers);
	}

	@Nonnull
	@Override
	public final <A> A getApi(@Nonnull final Class<A> apiClass) {
		Objects.requireNonNull(apiClass, "'apiClass' must not be null");

		final Supplier<?> apiSupplier = apiSuppliers.get(apiClass);
		if (apiSupplier == null) {
			throw new IllegalArgumentException(String.format("API '%s' not available", apiClass.getName()));
		}
		// Each call invokes the supplier again; no result is cached here.
		@SuppressWarnings("unchecked") // checked below
		final A api = (A) apiSupplier.get();
		// A supplier returning null is treated the same as a missing key.
		if (api == null) {
			throw new IllegalArgumentException(String.format("API '%s' not available", apiClass.getName()));
		}
		// Guards against a map entry whose supplier yields an object of another type than its key.
		if (!apiClass.isInstance(api)) {
			throw new IllegalStateException(
					String.format("API stored under key '%s' is not instance of the class", apiClass.getName()));
		}
		return apiClass.cast(api);
	}

	@Override
	public final String toString() {
		return String.format("%s%s", getClass().getSimpleName(), apiSuppliers.keySet());
	}

}
