/*
 * Common contract: extract one typed value from a text line, or empty.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.parsing;

import java.util.Optional;

import javax.annotation.Nonnull;

public interface ValueExtractionStrategy<T> {

    @Nonnull
    public Optional<T> apply(@Nonnull final String expression);
}
