/*
 * Routes each request to the handler registered for its HTTP method. The builder collects at most
 * one handler per method. Construction wraps InvalidRequestMethodRequestHandler.INSTANCE in one
 * method-matching proxy per configured method, so a request walks the proxies from the outermost
 * inward until one matches.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Handles an HTTP request by either handling the request with its chain of responsible request handlers or fail if the request's
 * HTTP method was not supported.
 */
public final class RequestHandlerChain implements IOLITEHTTPRequestHandler {

    @Nonnull
    private final IOLITEHTTPRequestHandler handlerChain;

    /**
     * Each setter overwrites the earlier value, so calling withGet twice keeps only the second
     * handler; methods left unset stay null and get no proxy.
     */
    static final class RequestHandlerChainBuilder {

        @Nullable
        private IOLITEHTTPRequestHandler postHandler = null;

        @Nullable
        private IOLITEHTTPRequestHandler putHandler = null;

        @Nullable
        private IOLITEHTTPRequestHandler deleteHandler = null;

        @Nullable
        private IOLITEHTTPRequestHandler getHandler = null;

        @Nonnull
        RequestHandlerChainBuilder withPost(@Nonnull final IOLITEHTTPRequestHandler handler) {
            this.postHandler = handler;
            return this;
        }

        @Nonnull
        RequestHandlerChainBuilder withPut(@Nonnull final IOLITEHTTPRequestHandler handler) {
            this.putHandler = handler;
            return this;
        }

        @Nonnull
        RequestHandlerChainBuilder withDelete(@Nonnull final IOLITEHTTPRequestHandler handler) {
            this.deleteHandler = handler;
            return this;
        }

        @Nonnull
        RequestHandlerChainBuilder withGet(@Nonnull final IOLITEHTTPRequestHandler handler) {
            this.getHandler = handler;
            return this;
        }

        /**
         * The chain is built from the builder's fields at this moment, so later setter calls do
         * not change a chain already built.
         */
        RequestHandlerChain build() {
            return new RequestHandlerChain(this);
        }
    }

    private RequestHandlerChain(@Nonnull final RequestHandlerChainBuilder builder) {
        // Proxies are added POST, PUT, DELETE, then GET, so GET ends outermost and is tested
        // first. With only GET and POST set, a PUT request goes from the GET proxy to the POST
        // proxy and ends at InvalidRequestMethodRequestHandler.INSTANCE.
        IOLITEHTTPRequestHandler chain = InvalidRequestMethodRequestHandler.INSTANCE;
        if (builder.postHandler != null) {
            chain = new RequestTypeHandlerProxy(chain, HTTPRequestMethod.POST, builder.postHandler);
        }
        if (builder.putHandler != null) {
            chain = new RequestTypeHandlerProxy(chain, HTTPRequestMethod.PUT, builder.putHandler);
        }
        if (builder.deleteHandler != null) {
            chain = new RequestTypeHandlerProxy(chain, HTTPRequestMethod.DELETE, builder.deleteHandler);
        }
        if (builder.getHandler != null) {
            chain = new RequestTypeHandlerProxy(chain, HTTPRequestMethod.GET, builder.getHandler);
        }
        this.handlerChain = chain;
    }

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        return handlerChain.handleRequest(request, callerEntityID, subPath);
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // Each proxy forwards removal to its fallback before its own handler, so
        // InvalidRequestMethodRequestHandler.INSTANCE receives it first, followed by the POST,
        // PUT, DELETE and GET handlers in that order.
        handlerChain.handlerRemoved(mapping, callerEntityID);
    }

    @Override
    public String toString() {
        return String.format("%s{handlerChain=%s}", getClass().getSimpleName(), handlerChain);
    }

}
