/*
 * A group nested inside another group; it stores no text of its own and reads its content back
 * from the shared cache at its offset.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
final class DefaultIntermediateGroupPart extends DefaultGroupPart {
	DefaultIntermediateGroupPart(@Nonnull final CachingPartParent parent) {
		super(parent);
	}

	@Nonnull
	@Override
	public String getContent() {
		// For example, a start of 4 and a length of 6 give substring 4..10.
		final int startPositionInCache = getStartPositionInCache();
		return getParent().substring(startPositionInCache, startPositionInCache + getLength());
	}
}
