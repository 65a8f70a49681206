/*
 * Common base for leaf parts, which hold their own text rather than children.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
abstract class DefaultIndividualPart extends DefaultCachingPart {
	DefaultIndividualPart(@Nonnull final CachingPartParent parent) {
		super(parent);
	}
}
