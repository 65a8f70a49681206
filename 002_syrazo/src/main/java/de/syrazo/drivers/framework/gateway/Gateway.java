/*
 * Minimal gateway contract: a gateway exposes only its identifier string.
 */
package de.syrazo.drivers.framework.gateway;

import javax.annotation.Nonnull;

public interface Gateway {
    @Nonnull
    String getIdentifier();
}
