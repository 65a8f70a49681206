/*
 * Parent for a top-level tree or a detached part: it has its own new StringBuilderCache and gives
 * offset zero for everything.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.cache.StringBuilderCache;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

@NotThreadSafe
final class RootParent extends ParentWithCache {
	RootParent() {
		super(new StringBuilderCache());
	}

	@Override
	public int getLengthOfPartsLeftOf(@Nonnull final CachingPart cachingPart) {
		Validate.notNull(cachingPart, "'cachingPart' must not be null");
		return 0;
	}

	@Override
	public int getStartPositionInCache() {
		return 0;
	}

	@Override
	public void lengthChanged(final int difference) {}
}
