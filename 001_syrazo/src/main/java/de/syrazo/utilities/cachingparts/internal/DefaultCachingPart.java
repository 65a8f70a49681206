/*
 * Base for every part in the tree: it keeps the parent it reports to and works out its own offset
 * in the shared text by asking that parent. Both execute overloads are final and throw
 * UnsupportedOperationException.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.CachingPartParent;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

@NotThreadSafe
abstract class DefaultCachingPart implements CachingPart {
	@Nonnull
	private final CachingPartParent parent;

	DefaultCachingPart(@Nonnull final CachingPartParent parentPart) {
		this.parent = Validate.notNull(parentPart, "'parentPart' must not be null");
	}

	@Override
	public final void execute(@Nonnull final Runnable operation) {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	@Override
	public final <R> R execute(@Nonnull final AtomicOperation<R> operation) {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	final CachingPartParent getParent() {
		return parent;
	}

	/**
	 * Adds the parent's own start to the lengths of the siblings before this part. For example, a
	 * parent at 10 with siblings of lengths 3 and 4 to the left gives 17.
	 */
	@Nonnegative
	final int getStartPositionInCache() {
		return parent.getStartPositionInCache() + parent.getLengthOfPartsLeftOf(this);
	}
}
