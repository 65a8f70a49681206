/*
 * Source of strings that can later be released; release reports a boolean.
 */
package de.syrazo.api.analytics;

import javax.annotation.Nonnull;

public interface RandomStringGenerator {

    @Nonnull
    String getUniqueString();


    boolean releaseString(@Nonnull String uniqueString);
}
