/*
 * Common contract for discoverable elements, exposing a non-null string identifier.
 */
package de.syrazo.common.discovery;

import javax.annotation.Nonnull;

public interface ElementWithIdentifier {
	public @Nonnull String getIdentifier();
}
