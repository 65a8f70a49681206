package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * In chain or responsibility proxy, handling a certain type of HTTP request using a specific delegate and responding with another chained
 * (fall-back) request handler if not of the given type.
 */
public class RequestTypeHandlerProxy implements IOLITEHTTPRequestHandler {

    /**
     * Fall-back handler used if the request is not handled by the specialized delegate of this proxy.
     */
    @Nonnull
    private final IOLITEHTTPRequestHandler fallback;

    /**
     * HTTP request method the delegate is responsible for.
     */
    @Nonnull
    private final HTTPRequestMethod requiredMethod;

    @Nonnull
    private final IOLITEHTTPRequestHandler delegate;

    public RequestTypeHandlerProxy(@Nonnull final IOLITEHTTPRequestHandler fallbackHandler, @Nonnull final HTTPRequestMethod method,
                                   @Nonnull final IOLITEHTTPRequestHandler methodHandler) {
        fallback = Objects.requireNonNull(fallbackHandler, "'fallbackHandler' must not be null");
        requiredMethod = Objects.requireNonNull(method, "'method' must not be null");
        delegate = Objects.requireNonNull(methodHandler, "'methodHandler' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // Objects.equals tolerates a null request method, which then never matches and falls
        // through to the fallback.
        if (Objects.equals(request.getRequestMethod(), requiredMethod)) {
            // delegate is responsible
            return delegate.handleRequest(request, callerEntityID, subPath);
        } else {
            // pass request to responsibility proxy fall-back handler
            return fallback.handleRequest(request, callerEntityID, subPath);
        }
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // perform clean up
        fallback.handlerRemoved(mapping, callerEntityID);
        delegate.handlerRemoved(mapping, callerEntityID);
    }

    @Override
    public final String toString() {
        return String.format("%s{fallback=%s, requiredMethod=%s, delegate=%s}", getClass().getSimpleName(), fallback, requiredMethod, delegate);
    }

}
