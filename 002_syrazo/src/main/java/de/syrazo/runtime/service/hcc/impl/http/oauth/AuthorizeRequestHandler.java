package de.syrazo.runtime.service.hcc.impl.http.oauth;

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

import static org.apache.commons.lang3.Validate.notNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link IOLITEHTTPRequestHandler} implementation for the OAuth2 authorization process. It acts as front-end to the
 * configured {@link AuthenticationHandler authentication handlers}.
 * <p>
 * This request handler redirects to an internal redirect URI if a client is not handled by the configured
 * {@link AuthenticationHandler handlers}. In this case, a client and a user must already be acknowledged by the
 * hosting application to reach the validation step here.
 */
public class AuthorizeRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * The request mapping identifier for this request handler.
     */
    @Nonnull
    public static final String CONTEXT_PATH = "authorize";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizeRequestHandler.class);

    /**
     * The allowed HTTP request method for the OAuth authorization phase.
     */
    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.GET;

    /**
     * The stored client handlers by the client identifiers they are active for.
     */
    @Nonnull
    private final Map<String, AuthenticationHandler> clientHandlers = new HashMap<>();
    /**
     * The redirect error URI to redirect users and clients to in case of errors.
     */
    @Nonnull
    private final String errorRedirectionURI;


    /**
     * Creates a new authorization request handler with a redirect URI used in case of errors. The redirection URI is
     * called in case of an unauthenticated user or a missing or unknown client identifier in the authorization
     * request.
     *
     * @param errorURI The URI to redirect the client to in case of errors.
     */
    public AuthorizeRequestHandler(@Nonnull final String errorURI) {
        errorRedirectionURI = notNull(errorURI, "'errorURI' must not be null");
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
                                                  final String subPath) {
        notNull(request, "request must not be null");
        // The check uses the GET literal. ALLOWED_REQUEST_METHOD is used only in the log message,
        // so the two must be changed together.
        if (request.getRequestMethod() != HTTPRequestMethod.GET) {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.", request.getRequestMethod(),
                    ALLOWED_REQUEST_METHOD);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        } else if (callerEntityID == null) {
            LOGGER.debug("Redirected unauthenticated client to '{}'.", errorRedirectionURI);
            return new Redirect302Response(errorRedirectionURI);
        }

        final HttpRequestAdapter httpRequestAdapter = new HttpRequestAdapter(request);
        // Verify client first
        final Optional<String> optionalClientIdentifier = httpRequestAdapter.getClientId();
        if (!optionalClientIdentifier.isPresent()) {
            LOGGER.debug("No client identifier provided: Redirecting client to '{}'.", errorRedirectionURI);
            return OAuthResponse.failure(errorRedirectionURI, OAuthResponse.OAuthError.INVALID_REQUEST);
        }
        // Client identifier lookup is exact and case-sensitive. The map is a plain HashMap with no
        // synchronization, so handlers should not be added or removed while requests are being
        // served.
        final AuthenticationHandler responsibleHandler = clientHandlers.get(optionalClientIdentifier.get());
        if (responsibleHandler == null) {
            LOGGER.debug("Unknown client identifier provided: Redirecting client to '{}'.", errorRedirectionURI);
            return OAuthResponse.failure(errorRedirectionURI, OAuthResponse.OAuthError.UNAUTHORIZED_CLIENT);
        } else {
            // The selected handler still runs its own checks, such as the client identifier proxy.
            // Dispatch by key alone does not authorize.
            return responsibleHandler.authorize(httpRequestAdapter, callerEntityID);
        }
    }

    /**
     * Installs an additional authentication handler to support OAuth authentication for a given client. If
     * a handler exists already for the given client, the handler is replaced.
     *
     * @param clientIdentifier The client identifier of the client to handle.
     * @param handler          The handler consuming the request for the specified client if the client issues
     *                         a request.
     * @return {@code true} if the handler was added or modified. {@code false} if the handler installed object is the same as the
     * handler being set.
     */
    public final boolean addAuthorizationHandler(@Nonnull final String clientIdentifier, @Nonnull final AuthenticationHandler handler) {
        notNull(clientIdentifier, "'clientIdentifier' must not be null");
        notNull(handler, "'handler' must not be null");
        // put replaces any existing handler for the client in one step. Returns false only when
        // the old handler equals the new one.
        final AuthenticationHandler oldMapping = clientHandlers.put(clientIdentifier, handler);
        return oldMapping == null || !oldMapping.equals(handler);
    }

    /**
     * Removes an already-installed client authentication. Future requests by this client will be redirected to the configured redirect error URI.
     *
     * @param clientIdentifier The client identifier of the client stop handling.
     * @return True if and only if the client was added earlier by a call to {@link #addAuthorizationHandler(String, AuthenticationHandler)}.
     */
    public final boolean removeAuthorizationHandler(@Nonnull final String clientIdentifier) {
        notNull(clientIdentifier, "'clientIdentifier' must not be null");
        // After removal the client gets UNAUTHORIZED_CLIENT through the errorRedirectionURI path
        // in handleRequest.
        final AuthenticationHandler removedMapping = clientHandlers.remove(clientIdentifier);
        return removedMapping != null;
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
        // nothing to do
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
