package de.syrazo.runtime.service.setup.http.redirection;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * syrazo runtime specific HTTP service facade type which is capable of enabling and disabling redirections to another URL.
 *
 * Instances of this class set up redirection handlers for all issued request handlers.
 *
 * This class supports the ability for requests only being redirected after an explicit call to {@link #enableRedirection()}.
 * A call to {@link #disableRedirection()} turns off any further redirection on invocation.
 */
public class RedirectionHTTPServiceFacade implements HTTPServiceFacade {

    /**
     * Denotes a type enabling or disabling redirections globally.
     */
    private interface FacadeState {

        /**
         * Enables any further redirection on invocation of the contained request handlers.
         * @param context The host to change invocation state. Must not be <code>null</code>.
         */
        void enableRedirection(@Nonnull RedirectionHTTPServiceFacade context);

        /**
         * Disables any further redirection on invocation of the contained request handlers.
         * @param context The host to change invocation state. Must not be <code>null</code>.
         */
        void disableRedirection(@Nonnull RedirectionHTTPServiceFacade context);

        /**
         * Registers a newly created request handler within the current state.
         * @param handlerProxy The newly created request handler. Must not be <code>null</code>.
         */
        void addHandler(@Nonnull RedirectionRequestHandlerProxy handlerProxy);
    }

    /**
     * Denotes an invocation state which, after entering, enables redirection on every single registered request handler.
     * Future created handlers are enabled directly.
     */
    private static final class RedirectingState implements FacadeState {

        /**
         * The contained request handlers.
         */
        @Nonnull
        private final Set<RedirectionRequestHandlerProxy> issuedHandlers = new HashSet<>();

        /**
         * Constructor.
         * @param initialHandlers The initial request handlers of this state. May be empty, but must not be <code>null</code>.
         */
        private RedirectingState(@Nonnull final Collection<RedirectionRequestHandlerProxy> initialHandlers) {
            this.issuedHandlers.addAll(initialHandlers);
        }

        @Override
        public void enableRedirection(@Nonnull final RedirectionHTTPServiceFacade context) {
            // We already are in this state - therefore, there is nothing to do here
        }

        @Override
        public void disableRedirection(@Nonnull final RedirectionHTTPServiceFacade context) {

            // The handlers are switched first and then the state object is replaced. Both steps
            // run under the facade lock, so no handler can be added in between.
            this.issuedHandlers.forEach(RedirectionRequestHandlerProxy::disableRedirection);
            // The new state copies the set, so the two states never share one collection.
            context.setState(new DelegatingState(this.issuedHandlers));
        }

        @Override
        public void addHandler(@Nonnull final RedirectionRequestHandlerProxy handlerProxy) {

            // A handler issued while redirecting starts redirecting at once, so it matches the
            // ones already registered.
            handlerProxy.enableRedirection();
            this.issuedHandlers.add(handlerProxy);
        }
    }

    /**
     * Denotes an invocation state which, after entering, disables redirection on every single registered request handler.
     * Future created handlers are disabled directly.
     */
    private static final class DelegatingState implements FacadeState {

        /**
         * The contained request handlers.
         *
         * Every addition is synchronized on the facade instance to avoid data inconsistencies.
         */
        @Nonnull
        private final Set<RedirectionRequestHandlerProxy> issuedHandlers = new HashSet<>();

        /**
         * Constructor.
         * @param initialHandlers The initial request handlers of this state. May be empty, but must not be <code>null</code>.
         */
        private DelegatingState(@Nonnull final Collection<RedirectionRequestHandlerProxy> initialHandlers) {
            this.issuedHandlers.addAll(initialHandlers);
        }

        @Override
        public void enableRedirection(@Nonnull final RedirectionHTTPServiceFacade context) {

            this.issuedHandlers.forEach(RedirectionRequestHandlerProxy::enableRedirection);
            // The new state copies the set, so the two states never share one collection.
            context.setState(new RedirectingState(this.issuedHandlers));
        }

        @Override
        public void disableRedirection(@Nonnull final RedirectionHTTPServiceFacade context) {
            // We already are in this state - therefore, there is nothing to do here
        }

        @Override
        public void addHandler(@Nonnull final RedirectionRequestHandlerProxy handlerProxy) {

            // A handler issued while passing through is explicitly disabled; proxies already start
            // delegating, so this only makes sure of it.
            handlerProxy.disableRedirection();
            this.issuedHandlers.add(handlerProxy);
        }
    }

    /**
     * HTTP service facade builder type turning every attached request handler into a request handler wrapping it and enables or disables redirection on it.
     */
    private static final class RedirectionWrappingBuilder implements HTTPServiceFacade.Builder {

        /**
         * The handle to pass the newly created request handler wrapper to.
         */
        @Nonnull
        private final Consumer<RedirectionRequestHandlerProxy> handlerConsumer;

        /**
         * The redirection target to use for every created request handler wrapper.
         */
        @Nonnull
        private final String url;

        /**
         * The to be delegated to builder.
         */
        @Nonnull
        private final HTTPServiceFacade.Builder delegateBuilder;

        /**
         * Constructor.
         * @param issuedConsumerHandler The handle to pass the newly created request handler wrapper to. Must not be <code>null</code>.
         * @param target The redirection target to use for every created request handler wrapper. Must not be <code>null</code>.
         * @param delegate The to be delegated to builder. Must not be <code>null</code>.
         */
        private RedirectionWrappingBuilder(@Nonnull final Consumer<RedirectionRequestHandlerProxy> issuedConsumerHandler,
                                           @Nonnull final String target,
                                           @Nonnull final HTTPServiceFacade.Builder delegate) {

            this.handlerConsumer = issuedConsumerHandler;
            this.url = target;
            this.delegateBuilder = delegate;
        }

        @Nonnull
        @Override
        public HTTPServiceFacade.URLHandle with(@Nonnull final IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException {

            // Every proxy gets the same redirect target, which is the one passed to the facade's
            // constructor.
            final RedirectionRequestHandlerProxy redirectionHandler = new RedirectionRequestHandlerProxy(this.url, handler);

            // The proxy is recorded before the delegate builder sees it. So it is tracked even if
            // with() below throws.
            this.handlerConsumer.accept(redirectionHandler);

            return this.delegateBuilder.with(redirectionHandler);
        }
    }

    /**
     * The Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RedirectionHTTPServiceFacade.class);

    /**
     * The HTTP service facade to delegate all incoming requests to.
     */
    @Nonnull
    private final HTTPServiceFacade delegateFacade;

    /**
     * The redirection target to use for every created request handler.
     */
    @Nonnull
    private final String redirectionUrl;

    /**
     * The current state of this redirection HTTP service facade which handles the state changes between "redirect" and "passthrough".
     */
    @Nonnull
    private FacadeState state;

    /**
     * Constructor.
     * @param facade The HTTP service facade to delegate all incoming requests to. Must not be <code>null</code>.
     * @param target The redirection target to use for every created request handler. Must not be <code>null</code>.
     */
    public RedirectionHTTPServiceFacade(@Nonnull final HTTPServiceFacade facade, @Nonnull final String target) {

        this.redirectionUrl = target;
        this.delegateFacade = facade;
        // The facade starts in pass-through mode with no handlers; redirection stays off until
        // enableRedirection() is called.
        this.state = new DelegatingState(Collections.emptySet());
    }

    /**
     * Sets the current invocation state.
     * @param newState The new invocation state to use. Must not be <code>null</code>.
     */
    private synchronized void setState(@Nonnull final FacadeState newState) {

        // Every write to state goes through synchronized methods on this facade. State objects
        // call setState from enableRedirection/disableRedirection, which already hold the lock, so
        // the reentrant lock is simply taken again.
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Nonnull
    @Override
    public final HTTPServiceFacade.Builder handle(@Nonnull final String url) {
        // Each handler built through this facade is wrapped in a redirection proxy and recorded in
        // the current state before the delegate builder registers it.
        return new RedirectionWrappingBuilder(this::addHandler, this.redirectionUrl, this.delegateFacade.handle(url));
    }

    @Override
    public final void start(@Nonnull final String baseURL) throws IOLITEHTTPServiceException {

        // baseURL is checked here so that a null fails before the delegate is touched.
        Objects.requireNonNull(baseURL, "'baseURL' must not be null");

        this.delegateFacade.start(baseURL);
    }

    @Override
    public final void stop() {
        this.delegateFacade.stop();
    }

    @Nonnull
    @Override
    public final String generateSessionToken(@Nonnull final EntityIdentifier identifier)
            throws SessionTokenGenerationException {
        // Token generation is passed straight through; redirection has no effect on it.
        return this.delegateFacade.generateSessionToken(identifier);
    }

    /**
     * Adds a newly issued handler to this facade's internal requests handler.
     * @param handlerProxy The newly issued request handler. Must not be <code>null</code>.
     */
    private synchronized void addHandler(@Nonnull final RedirectionRequestHandlerProxy handlerProxy) {
        // Holding the facade lock keeps a newly issued handler from being lost while the state is
        // being switched. It ends up either in the old state's set, whose contents are copied, or
        // in the new state.
        this.state.addHandler(handlerProxy);
    }

    /**
     * Enables any further redirection on invocation of the contained request handlers.
     *
     * All to be redirected requests receive a HTTP 302 status code with the location header pointing at the redirection URL, which is passed on construction of this type.
     */
    public final synchronized void enableRedirection() {
        this.state.enableRedirection(this);
    }

    /**
     * Disables any further redirection on invocation of the contained request handlers.
     *
     * After calling this method, all incoming requests are forwarded to the handlers as they were registered beforehand.
     */
    public final synchronized void disableRedirection() {
        this.state.disableRedirection(this);
    }
}
