/*
 * Lets a child part keep one CachingPartParent reference while the parent behind it can be
 * swapped. Every CachingPartParent call is forwarded unchanged to the current subject. detach
 * replaces that subject with a fresh RootParent, so edits and position queries made afterwards go
 * to a new, separate cache at offset zero instead of the former parent.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.CachingPartParent;

import java.util.Objects;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
final class ParentDetachDecorator implements CachingPartParent
{
	/**
	 * Not final because detach reassigns it, and every forwarding method reads it anew on each
	 * call.
	 */
	@Nonnull
	private volatile CachingPartParent subject;
	
	ParentDetachDecorator(@Nonnull final CachingPartParent parent)
	{
		this.subject = Objects.requireNonNull(parent, "'parent' must not be null");
	}

	@Override
	public void delete(@Nonnegative final int start, @Nonnegative final int end)
	{
		this.subject.delete(start, end);
	}

	@Nonnull
	@Override
	public String getContent()
	{
		return this.subject.getContent();
	}

	@Nonnegative
	@Override
	public int getLengthOfPartsLeftOf(@Nonnull final CachingPart cachingPart)
	{
		return this.subject.getLengthOfPartsLeftOf(cachingPart);
	}

	@Nonnegative
	@Override
	public int getStartPositionInCache()
	{
		return this.subject.getStartPositionInCache();
	}

	@Override
	public void insert(@Nonnegative final int index, @Nonnull final String string)
	{
		this.subject.insert(index, string);
	}

	@Override
	public void lengthChanged(final int difference)
	{
		this.subject.lengthChanged(difference);
	}

	@Override
	public void replace(@Nonnegative final int start, @Nonnegative final int end, @Nonnull final String content)
	{
		this.subject.replace(start, end, content);
	}

	@Nonnull
	@Override
	public String substring(@Nonnegative final int start, @Nonnegative final int end)
	{
		return this.subject.substring(start, end);
	}

	/**
	 * After this call the former parent gets no further calls through this decorator.
	 */
	void detach()
	{
		this.subject = new RootParent();
	}
}
