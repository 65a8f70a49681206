/*
 * Base for parents that hold a cache. Every text operation (insert, delete, substring, content,
 * replace) is final and goes straight to that cache, so subclasses only answer offset and length
 * questions.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;
import de.syrazo.utilities.cachingparts.cache.Cache;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

@NotThreadSafe
public abstract class ParentWithCache implements CachingPartParent {
	@Nonnull
	private final Cache cache;

	/**
	 * The cache is a fresh StringBuilderCache for a root, or a group's own parent for a nested
	 * group, which is how nested groups end up sharing one cache.
	 */
	protected ParentWithCache(final Cache parentCache) {
		this.cache = Validate.notNull(parentCache, "'parentCache' must not be null");
	}

	@Override
	public final void insert(@Nonnegative final int index, @Nonnull final String string) {
		cache.insert(index, string);
	}

	@Override
	public final void delete(@Nonnegative final int start, @Nonnegative final int end) {
		cache.delete(start, end);
	}

	@Nonnull
	@Override
	public final String substring(@Nonnegative final int start, @Nonnegative final int end) {
		return cache.substring(start, end);
	}

	@Nonnull
	@Override
	public final String getContent() {
		return cache.getContent();
	}

	@Override
	public final void replace(@Nonnegative final int start, @Nonnegative final int end, @Nonnull final String content) {
		cache.replace(start, end, content);
	}
}
