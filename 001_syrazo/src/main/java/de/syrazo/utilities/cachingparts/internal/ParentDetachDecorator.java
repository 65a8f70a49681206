/*
 * Wraps the parent a child part was given and forwards every call to it until detach swaps the
 * target for a new RootParent. A group holds one decorator per child, so removing a child cuts
 * only that child loose while the child keeps the same parent reference.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.CachingPartParent;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

@NotThreadSafe
final class ParentDetachDecorator implements CachingPartParent {
	/**
	 * The current target of every forwarded call; detach replaces it.
	 */
	@Nonnull
	private volatile CachingPartParent subject;

	ParentDetachDecorator(@Nonnull final CachingPartParent parent) {
		this.subject = Validate.notNull(parent, "'parent' must not be null");
	}

	void detach() {
		// After this, offsets resolve to zero and cache edits go to a fresh, empty cache instead
		// of the former group's.
		subject = new RootParent();
	}

	@Nonnegative
	@Override
	public int getLengthOfPartsLeftOf(@Nonnull final CachingPart cachingPart) {
		return subject.getLengthOfPartsLeftOf(cachingPart);
	}

	@Nonnegative
	@Override
	public int getStartPositionInCache() {
		return subject.getStartPositionInCache();
	}

	@Override
	public void lengthChanged(final int difference) {
		subject.lengthChanged(difference);
	}

	@Override
	public void insert(@Nonnegative final int index, @Nonnull final String string) {
		subject.insert(index, string);
	}

	@Override
	public void delete(@Nonnegative final int start, @Nonnegative final int end) {
		subject.delete(start, end);
	}

	@Nonnull
	@Override
	public String substring(@Nonnegative final int start, @Nonnegative final int end) {
		return subject.substring(start, end);
	}

	@Nonnull
	@Override
	public String getContent() {
		return subject.getContent();
	}

	@Override
	public void replace(@Nonnegative final int start, @Nonnegative final int end, @Nonnull final String content) {
		subject.replace(start, end, content);
	}
}
