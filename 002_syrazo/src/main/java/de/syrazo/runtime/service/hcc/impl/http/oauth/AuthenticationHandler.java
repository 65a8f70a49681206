package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

/**
 * The authentication handler represents all forms of client authorization.
 */
public interface AuthenticationHandler {

    /**
     * Authorizes the requesting client for the given user.
     * @param request The authentication request.
     * @param user The user entity identifier the client should be handled for.
     * @return The OAuth response.
     */
    @Nonnull
    IOLITEHTTPResponse authorize(@Nonnull AuthenticationRequest request, @Nonnull EntityIdentifier user);

}
