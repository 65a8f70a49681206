/*
 * Keeps the whole cached text in one StringBuilder and forwards each Cache operation straight to
 * it, so indices follow StringBuilder rules: start inclusive, end exclusive, and out-of-range
 * positions throw.
 */
package de.syrazo.utilities.cachingparts.cache;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Simple Cache implementation using the StringBuilder class.
 *
 */
public final class StringBuilderCache implements Cache {

	private final StringBuilder stringBuilder = new StringBuilder();

	@Override
	public void delete(int start, int end) {
		this.stringBuilder.delete(start, end);
	}

	@Override
	@Nonnull
	public String getContent() {
		return this.stringBuilder.toString();
	}

	/**
	 * Null is rejected first because StringBuilder.insert would otherwise insert the text null
	 * instead of failing.
	 */
	@Override
	public void insert(int index, @Nonnull String string) {
		this.stringBuilder.insert(index, Objects.requireNonNull(string, "'string' must not be null"));
	}

	@Override
	public void replace(int start, int end, @Nonnull String content) {
		this.stringBuilder.replace(start, end, Objects.requireNonNull(content, "'content' must not be null"));
	}

	@Override
	@Nonnull
	public String substring(int start, int end) {
		return this.stringBuilder.substring(start, end);
	}

}
