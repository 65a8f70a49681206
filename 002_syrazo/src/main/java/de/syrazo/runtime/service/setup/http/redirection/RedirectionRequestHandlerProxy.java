package de.syrazo.runtime.service.setup.http.redirection;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * syrazo runtime specific HTTP request handler which redirects all incoming requests to a preset URL within a <code>302</code> response.
 *
 * After construction, instances of this class forward all incoming requests to the request handler passed on construction.
 * However, a call to {@link #enableRedirection()} may switch the request handler to redirection mode.
 * In this mode all incoming requests are not forwarded to the originally passed request handler but instead receive a <code>302</code> response on them.
 *
 * A call to {@link #disableRedirection()} turns off any redirection, such that all further requests are forwarded to the underlying request handler.
 */
public class RedirectionRequestHandlerProxy implements IOLITEHTTPRequestHandler {

    /**
     * Denotes a type handling incoming requests and responding to them according to a temporary HTTP 302 redirection.
     *
     * Implementing types may be used to enable or disable the redirection of every of this instance's request after it was created.
     */
    private interface HandlerState {

        /**
         * Handles a single request, an arbitrary given implementation is responsible for.
         * @param request The to be handled request. Must not be <code>null</code>.
         * @param callerEntityID The entity identifier which initiated the request. May be <code>null</code>.
         * @param subPath The request's sub path. May be <code>null</code>.
         * @return The response object for the given request. Non-<code>null</code>.
         */
        @Nonnull
        IOLITEHTTPResponse handleRequest(@Nonnull IOLITEHTTPRequest request,
                                         @Nullable EntityIdentifier callerEntityID,
                                         @Nullable String subPath);

        /**
         * Enables redirection for the given request handler context.
         * @param context The request handler whose redirection to enable. Must not be <code>null</code>.
         */
        void enableRedirection(@Nonnull RedirectionRequestHandlerProxy context);

        /**
         * Disables redirection for the given request handler context.
         * @param context The request handler whose redirection to disable. Must not be <code>null</code>.
         */
        void disableRedirection(@Nonnull RedirectionRequestHandlerProxy context);
    }

    /**
     * State for an active redirection.
     *
     * Instances of this class do not delegate any request to the underlying request handler.
     * Instead, they respond to every single request according to the policies of their preset redirection response.
     */
    private static final class RedirectingState implements HandlerState {

        /**
         * The underlying request handler, to be restored when redirection is disabled again.
         */
        @Nonnull
        private final IOLITEHTTPRequestHandler delegate;

        /**
         * The response to instantly answer to any request.
         */
        @Nonnull
        private final IOLITEHTTPResponse redirectionResponse;

        /**
         * Constructor.
         * @param response The response to instantly respond to any request with. Must not be <code>null</code>.
         * @param delegateHandler The underlying request handler, to be restored when redirection is disabled again. Must not be <code>null</code>.
         */
        private RedirectingState(@Nonnull final IOLITEHTTPResponse response,
                                 @Nonnull final IOLITEHTTPRequestHandler delegateHandler) {
            this.redirectionResponse = response;
            this.delegate = delegateHandler;
        }

        @Nonnull
        @Override
        public IOLITEHTTPResponse handleRequest(@Nonnull final IOLITEHTTPRequest request,
                                                @Nullable final EntityIdentifier callerEntityID,
                                                @Nullable final String subPath) {
            // The same response instance is returned for every request, whatever its path or
            // caller.
            return this.redirectionResponse;
        }

        @Override
        public void enableRedirection(@Nonnull final RedirectionRequestHandlerProxy context) {
            // We already are in this state - therefore, there is nothing to do here
        }

        @Override
        public void disableRedirection(@Nonnull final RedirectionRequestHandlerProxy context) {
            // The delegate and the response are carried over into the new state, so switching
            // modes never loses them.
            context.setState(new DelegatingState(this.redirectionResponse, this.delegate));
        }

        @Override
        public String toString() {
            return String.format("%s{redirectionResponse=%s, delegate=%s}", this.getClass().getSimpleName(),
                                 this.redirectionResponse, this.delegate);
        }
    }

    /**
     * State for regular request handle delegation.
     *
     * Instances of this class forward any incoming requests to their preset underlying request handler.
     * No redirection is handled.
     */
    private static final class DelegatingState implements HandlerState {

        /**
         * The underlying request handler.
         */
        @Nonnull
        private final IOLITEHTTPRequestHandler delegate;

        /**
         * The response used for redirection when enabled.
         */
        @Nonnull
        private final IOLITEHTTPResponse redirectionResponse;

        /**
         * Constructor.
         * @param response The response used for redirection when enabled. Must not be <code>null</code>.
         * @param delegateHandler The underlying request handler. Must not be <code>null</code>.
         */
        private DelegatingState(@Nonnull final IOLITEHTTPResponse response,
                                @Nonnull final IOLITEHTTPRequestHandler delegateHandler) {
            this.redirectionResponse = response;
            this.delegate = delegateHandler;
        }

        @Nonnull
        @Override
        public IOLITEHTTPResponse handleRequest(@Nonnull final IOLITEHTTPRequest request,
                                                @Nullable final EntityIdentifier callerEntityID,
                                                @Nullable final String subPath) {
            return this.delegate.handleRequest(request, callerEntityID, subPath);
        }

        @Override
        public void enableRedirection(@Nonnull final RedirectionRequestHandlerProxy context) {
            // The delegate and the response are carried over into the new state, so switching
            // modes never loses them.
            context.setState(new RedirectingState(this.redirectionResponse, this.delegate));
        }

        @Override
        public void disableRedirection(@Nonnull final RedirectionRequestHandlerProxy context) {
            // We already are in this state - therefore, there is nothing to do here
        }

        @Override
        public String toString() {
            return String.format("%s{redirectionResponse=%s, delegate=%s}", this.getClass().getSimpleName(),
                                 this.redirectionResponse, this.delegate);
        }
    }

    /**
     * The Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RedirectionRequestHandlerProxy.class);

    /**
     * The current handler state, depending on enabled or disabled redirection.
     */
    @Nonnull
    private volatile HandlerState state;

    /**
     * Constructor.
     *
     * @param redirectionURL The URL to which all requests are redirected to.
     * @param delegateHandler The underlying request handler, to be restored when redirection is disabled again. Must not be <code>null</code>.
     */
    public RedirectionRequestHandlerProxy(@Nonnull final String redirectionURL,
                                          @Nonnull final IOLITEHTTPRequestHandler delegateHandler) {

        Objects.requireNonNull(redirectionURL, "'redirectionURL' must not be null");
        Objects.requireNonNull(delegateHandler, "'delegateHandler' must not be null");

        // A proxy always starts out delegating. A single 302 response for the redirect URL is
        // built once and kept by each state, and is handed out again for every redirected request.
        this.state = new DelegatingState(new Redirect302Response(redirectionURL), delegateHandler);
    }

    /**
     * Sets the handler state - either delegating regular requests or instantly responding with the preset redirection response.
     *
     * @param newState The new state to change into. Must not be <code>null</code>.
     */
    private void setState(@Nonnull final HandlerState newState) {

        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        // The field is volatile, so request threads see the new state on their next read without
        // locking.
        this.state = newState;
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
                                                  final EntityIdentifier callerEntityID,
                                                  final String subPath) {

        // The null check is done here, once for both states, because the states' handleRequest
        // declares the request non-null.
        Objects.requireNonNull(request, "'request' must not be null");

        // The state is read once, so each request is handled entirely by either the redirecting or
        // the delegating state.
        return this.state.handleRequest(request, callerEntityID, subPath);
    }

    /**
     * Removal is not forwarded to the wrapped handler.
     */
    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // We do intentionally nothing by default
    }

    /**
     * Enables any redirection on request invocation.
     *
     * All incoming requests are redirected to the URL passed on construction of this handler.
     */
    public final void enableRedirection() {
        // The current state decides what happens: a delegating state switches this proxy to
        // redirecting, and a redirecting state does nothing, so calling this twice is harmless.
        this.state.enableRedirection(this);
    }

    /**
     * Disables any redirection on request invocation.
     *
     * The underlying request handler is restored for request delegation.
     */
    public final void disableRedirection() {
        this.state.disableRedirection(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }
}
