/*
 * Top-level group that owns a fresh RootParent, so the group starts at zero and its content is
 * that whole cache.
 */
package de.syrazo.utilities.cachingparts.internal;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public final class DefaultRootGroupPart extends DefaultGroupPart {
	public DefaultRootGroupPart() {
		super(new RootParent());
	}

	@Nonnull
	@Override
	public String getContent() {
		return getParent().getContent();
	}
}
