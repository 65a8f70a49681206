/*
 * Callbacks receiving the global identifier whose access was granted or revoked.
 */
package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nonnull;

public interface AccessListObserver {

    void onAccessGranted(@Nonnull String globalIdentifier);

    void onAccessRevoked(@Nonnull String globalIdentifier);
}
