package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A conversion strategy that identifies a certain model property type and passes the original value through unchanged.
 * Conversion of all other values is deferred to a successive strategy.
 */
class TypeBasedIdentityStrategy implements PropertyValueConverter {

	@Nonnull
	private final PropertyValueConverter successor;
	@Nonnull
	private final Class<?> type;

	/**
	 * @param typeForIdentity the type whose values are returned unchanged
	 * @param successorStrategy the strategy that is used when Java model value type is not {@code typeForIdentity}
	 */
	TypeBasedIdentityStrategy(@Nonnull Class<?> typeForIdentity, @Nonnull PropertyValueConverter successorStrategy) {
		this.type = Objects.requireNonNull(typeForIdentity, "'typeForIdentity' must not be null");
		this.successor = Objects.requireNonNull(successorStrategy, "'successorStrategy' must not be null");
	}

	/**
	 * Suppresses the null-analysis warning on the return values.
	 */
	@SuppressWarnings("null")
	@Nonnull
	@Override
	public final Object toJson(@Nonnull Object value) {
		// Matches subclasses as well, since isInstance is used; anything else is delegated, which
		// allows chains of these strategies ending in a catch-all.
		if (!this.type.isInstance(value)) {
			return successor.toJson(value);
		}
		return value;
	}

	@Override
	public final String toString() {
		return String.format("%s[type='%s',successor='%s']", this.getClass().getSimpleName(), type, successor);
	}

}
