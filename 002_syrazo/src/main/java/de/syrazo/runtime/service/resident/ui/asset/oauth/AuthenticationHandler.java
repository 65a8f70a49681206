/*
 * Contract for turning an authentication request from a given entity into an HTTP response.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

interface AuthenticationHandler {
    @Nonnull
    IOLITEHTTPResponse authorize(@Nonnull AuthenticationRequest request, @Nonnull EntityIdentifier entityID);
}
