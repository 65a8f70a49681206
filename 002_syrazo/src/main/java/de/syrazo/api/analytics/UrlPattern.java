/*
 * Builds a URL string, drawing on a supplied random string generator.
 */
package de.syrazo.api.analytics;

import javax.annotation.Nonnull;

public interface UrlPattern {

    @Nonnull
    String create(@Nonnull RandomStringGenerator generator);
}
