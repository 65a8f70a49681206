/*
 * Base for every part in the hierarchy: it fixes the parent once at construction and derives the
 * part's position in the shared cache from that parent, while both execute overloads always throw
 * UnsupportedOperationException.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.CachingPartParent;

import java.util.Objects;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Base class of all content parts.
 *
 *
 */
@NotThreadSafe
abstract class DefaultCachingPart implements CachingPart {

	@Nonnull
	private final CachingPartParent parent;

	DefaultCachingPart(@Nonnull CachingPartParent parentPart) {
		this.parent = Objects.requireNonNull(parentPart, "'parentPart' must not be null");
	}

	@Override
	@Nonnull
	public final <R> R execute(@Nonnull AtomicOperation<R> operation) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void execute(@Nonnull Runnable operation) {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	final CachingPartParent getParent() {
		return this.parent;
	}

	/**
	 * Recomputed on each call by recursing up the parents; a parent starting at 10 with siblings
	 * of length 3 and 4 to the left gives 17.
	 */
	@Nonnegative
	final int getStartPositionInCache() {
		return this.parent.getStartPositionInCache() + this.parent.getLengthOfPartsLeftOf(this);
	}

}
