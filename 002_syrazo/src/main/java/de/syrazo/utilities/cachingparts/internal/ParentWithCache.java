/*
 * Supplies the content-editing half of CachingPartParent by passing delete, getContent, insert,
 * replace and substring straight to one Cache fixed at construction. These methods are final, so
 * subclasses decide only the position-related methods: getLengthOfPartsLeftOf,
 * getStartPositionInCache and lengthChanged.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;
import de.syrazo.utilities.cachingparts.cache.Cache;

import java.util.Objects;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class ParentWithCache implements CachingPartParent
{
	@Nonnull
	private final Cache cache;
	
	/**
	 * A null cache is rejected here, so the delegating methods never see a null field.
	 */
	protected ParentWithCache(final Cache parentCache)
	{
		this.cache = Objects.requireNonNull(parentCache, "'parentCache' must not be null");
	}

	@Override
	public final void delete(@Nonnegative final int start, @Nonnegative final int end)
	{
		this.cache.delete(start, end);
	}

	@Nonnull
	@Override
	public final String getContent()
	{
		return this.cache.getContent();
	}

	@Override
	public final void insert(@Nonnegative final int index, @Nonnull final String string)
	{
		this.cache.insert(index, string);
	}

	@Override
	public final void replace(@Nonnegative final int start, @Nonnegative final int end, @Nonnull final String content)
	{
		this.cache.replace(start, end, content);
	}

	@Nonnull
	@Override
	public final String substring(@Nonnegative final int start, @Nonnegative final int end)
	{
		return this.cache.substring(start, end);
	}	
}
