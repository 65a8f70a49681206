/*
 * Top of a parent chain: it owns a new, empty StringBuilderCache and reports every position as
 * zero.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.cache.StringBuilderCache;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
final class RootParent extends ParentWithCache
{
	RootParent()
	{
		super(new StringBuilderCache());
	}

	@Override
	public int getLengthOfPartsLeftOf(@Nonnull final CachingPart cachingPart)
	{
		// Null is still rejected although the result is fixed.
		Objects.requireNonNull(cachingPart, "'cachingPart' must not be null");
		return 0;
	}

	@Override
	public int getStartPositionInCache()
	{
		return 0;
	}

	@Override
	public void lengthChanged(final int difference)
	{
		// Nothing sits above the root to be told about length changes, so the difference is
		// dropped.
		return;
	}
}
