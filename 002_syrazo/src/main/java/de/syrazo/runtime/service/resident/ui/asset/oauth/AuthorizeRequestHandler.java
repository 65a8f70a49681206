/*
 * Dispatches OAuth authorize requests to authentication handlers, one per client. For a GET
 * request from an authenticated caller, it reads the client_id parameter through an
 * HttpRequestAdapter and passes that same adapter to the AuthenticationHandler registered for that
 * exact identifier. Every other case ends in a response built here. Handlers are added and removed
 * by client identifier and kept in one map that every request reads, so a change affects the next
 * request.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AuthorizeRequestHandler implements IOLITEHTTPRequestHandler
{
    @Nonnull
    public static final String CONTEXT_PATH = "authorize";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizeRequestHandler.class);
    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.GET;
    /**
     * Keyed by the exact client_id string. Each identifier has at most one handler, and a later
     * registration replaces the earlier one.
     */
    @Nonnull
    private final Map<String, AuthenticationHandler> clientHandlers = new HashMap<>();
    @Nonnull
    private final String errorRedirectionURI;

    /**
     * Constructor.
     *
     * @param errorURI URI to redirect after an error.
     */
    AuthorizeRequestHandler(@Nonnull String errorURI)
    {
        this.errorRedirectionURI = Validate.notNull(errorURI, "'errorURI' must not be null");
    }

    /**
     * Returns true when the identifier was new or its previous handler is not equal to the new
     * one. Re-registering an equal handler returns false, although the map entry is still
     * overwritten.
     */
    public final boolean addAuthorizationHandler(@Nonnull String clientIdentifier, @Nonnull AuthenticationHandler handler)
    {
        Validate.notNull(clientIdentifier, "'clientIdentifier' must not be null");
        Validate.notNull(handler, "'handler' must not be null");

        AuthenticationHandler oldMapping = clientHandlers.put(clientIdentifier, handler);
        return (oldMapping == null) || (!oldMapping.equals(handler));
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath)
    {
        IOLITEHTTPResponse response;
        Validate.notNull(request, "request must not be null");

        // The method is checked before authentication, so even an anonymous POST gets 405 with an
        // empty body rather than a redirect.
        if (request.getRequestMethod() != ALLOWED_REQUEST_METHOD)
        {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.", request.getRequestMethod(), ALLOWED_REQUEST_METHOD);
            response = new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        } else
        {
            // A null caller means no authenticated entity. It gets a plain 302 to the error URI
            // with no error parameter appended.
            if (callerEntityID == null)
            {
                LOGGER.debug("Redirected unauthenticated client to '{}'.", errorRedirectionURI);
                response = new Redirect302Response(errorRedirectionURI);
            } else
            {
                // The adapter reads request parameters lazily, and the same instance is later
                // handed to the chosen handler.
                HttpRequestAdapter httpRequestAdapter = new HttpRequestAdapter(request);

                Optional<String> optionalClientIdentifier = httpRequestAdapter.getClientId();
                if (!optionalClientIdentifier.isPresent())
                {
                    LOGGER.debug("No client identifier provided: Redirecting client to '{}'.", errorRedirectionURI);
                    // For example, with error URI "login.html" the client is sent to
                    // "login.html?error=INVALID_REQUEST".
                    response = OAuthResponse.failure(errorRedirectionURI, OAuthResponse.OAuthError.INVALID_REQUEST);
                } else
                {
                    // The lookup is exact and case-sensitive, so "Browser" does not find a handler
                    // registered under "browser" and ends in UNAUTHORIZED_CLIENT.
                    AuthenticationHandler responsibleHandler = clientHandlers.get(optionalClientIdentifier.get());
                    if (responsibleHandler == null)
                    {
                        LOGGER.debug("Unknown client identifier provided: Redirecting client to '{}'.", errorRedirectionURI);
                        response = OAuthResponse.failure(errorRedirectionURI, OAuthResponse.OAuthError.UNAUTHORIZED_CLIENT);
                    } else
                    {
                        // From here the registered handler decides the outcome, and its response
                        // is returned unchanged.
                        response = responsibleHandler.authorize(httpRequestAdapter, callerEntityID);
                    }
                }
            }
        }

        return response;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void handlerRemoved(@Nonnull String mapping, EntityIdentifier entityID)
    {
    }

    /**
     * Returns true only if a handler was registered for the identifier. Removing an unknown
     * identifier is a no-op that returns false.
     */
    public final boolean removeAuthorizationHandler(@Nonnull String clientIdentifier)
    {
        Validate.notNull(clientIdentifier, "'clientIdentifier' must not be null");

        AuthenticationHandler removedMapping = clientHandlers.remove(clientIdentifier);
        return removedMapping != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return getClass().getSimpleName();
    }
}
