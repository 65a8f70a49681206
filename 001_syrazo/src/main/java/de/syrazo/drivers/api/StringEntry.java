package de.syrazo.drivers.api;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * An immutable configuration entry: a string key with a string value.
 */
@Immutable
public final class StringEntry implements Map.Entry<String, String> {

	@Nonnull
	private final String key;

	@Nullable
	private final String value;

	/**
	 * Private, so entries are made only through entry(). A null key throws NullPointerException; a
	 * null value is allowed.
	 */
	private StringEntry(@Nonnull final String entryKey, @Nullable final String entryValue) {
		this.key = Objects.requireNonNull(entryKey, "'entryKey' must not be null");
		this.value = entryValue;
	}

	/**
	 * Creates a new entry.
	 * 
	 * @param key The key of the entry.
	 * @param value The value of the entry.
	 * @return The new entry.
	 */
	@Nonnull
	public static StringEntry entry(@Nonnull final String key, @Nullable final String value) {
		return new StringEntry(key, value);
	}

	/**
	 * Compares as the {@link Map.Entry} contract says, so equal key and value give equal entries.
	 */
	@Override
	public boolean equals(final Object other) {
		// Accepts any Map.Entry, so an entry from another map with the same key and value is
		// equal. Null gives false.
		if (!(other instanceof Map.Entry)) {
			return false;
		}
		final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) other;
		return this.key.equals(entry.getKey()) && Objects.equals(this.value, entry.getValue());
	}

	@Override
	@Nonnull
	public String getKey() {
		return this.key;
	}

	@Override
	@Nullable
	public String getValue() {
		return this.value;
	}

	@Override
	public int hashCode() {
		// Map.Entry rule: key hash XOR value hash, where a null value counts as 0. Key "a" (hash
		// 97) with value null gives 97.
		return this.key.hashCode() ^ Objects.hashCode(this.value);
	}

	/**
	 * Entries cannot be changed.
	 */
	@Override
	public String setValue(final String newValue) {
		// Always throws, since the fields are final.
		throw new UnsupportedOperationException(String.format("%s is immutable", this));
	}

	@Override
	public String toString() {
		return this.key + "=" + this.value;
	}

}
