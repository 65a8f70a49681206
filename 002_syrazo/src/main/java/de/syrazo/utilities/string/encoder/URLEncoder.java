/*
 * Contract for turning a non-null string into its non-null URL-encoded form.
 */
package de.syrazo.utilities.string.encoder;

import javax.annotation.Nonnull;

public interface URLEncoder {

    @Nonnull
    String encode(@Nonnull String stringToEncode);

}
