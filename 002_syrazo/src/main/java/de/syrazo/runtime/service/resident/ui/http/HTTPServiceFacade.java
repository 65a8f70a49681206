/*
 * Wraps an HTTP service access object in a two-state machine. Every public call is synchronized
 * and forwarded to the current state, either stopped or started, and the states install their
 * successor through setState. The facade begins stopped. start sets the root path and default
 * handler before switching to started, and stop switches back and then unregisters the handlers
 * recorded while started. Handlers are added through a builder from handle, whose with call goes
 * back into the facade and returns a handle that removes that handler again. Session tokens, web
 * socket calls and handler registration work only while started, while the token factory is served
 * in both states.
 */
package de.syrazo.runtime.service.resident.ui.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.net.URI;
import java.time.Duration;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTPServiceFacade wraps the access to the HTTPService.
 */
public class HTTPServiceFacade {
    /**
     * Collects one registration: the URL, an optional user and the handler.
     * StartedState.addHandler reads these fields directly, so they must be set before with hands
     * the builder to the facade. The defaults are public access and a DefaultHandler.
     */
    private static final class HandlerBuilder implements Builder {
        /**
         * Null means public registration, and a non-null value restricts the URL to that single
         * user.
         */
        @Nullable
        private EntityIdentifier user = null;

        @Nonnull
        private final HTTPServiceFacade serviceFacade;

        @Nonnull
        private final String targetURL;

        @Nonnull
        private IOLITEHTTPRequestHandler requestHandler = new DefaultHandler();

        private HandlerBuilder(@Nonnull final HTTPServiceFacade facade, @Nonnull final String url) {
            targetURL = url;
            serviceFacade = facade;
        }

        /**
         * Clears any earlier restriction. Whichever of forPublicAccess and restrictedFor runs last
         * before with decides the access mode.
         */
        @Nonnull
        @Override
        public synchronized Builder forPublicAccess() {
            user = null;
            return this;
        }

        @Nonnull
        @Override
        public synchronized Builder restrictedFor(@Nonnull final EntityIdentifier allowedUser) {
            user = Objects.requireNonNull(allowedUser, "'allowedUser' must not be null");
            return this;
        }

        /**
         * Stores the handler and registers at once through the facade, so the outcome depends on
         * the facade's current state: while stopped this throws IllegalStateException. Calling
         * with again on the same builder performs a second registration with the new handler.
         */
        @Nonnull
        @Override
        public synchronized URLHandle with(@Nonnull final IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException {
            requestHandler = Objects.requireNonNull(handler, "'handler' must not be null");
            return serviceFacade.addRequestHandler(this);
        }
    }

    /**
     * Started state: forwards to the service access and records every handler it registered, so
     * stop can unregister them and removeHandler can reject unknown ones.
     */
    private static final class StartedState implements FacadeState {
        /**
         * Because this is a set, a handler equal to one already recorded, such as the same
         * instance registered under a second URL, is held once, and one removal drops it.
         */
        @Nonnull
        private final Collection<IOLITEHTTPRequestHandler> registeredHandlers = new HashSet<>();
        @Nonnull
        private final IOLITEHTTPServiceAccess serviceAccess;

        private StartedState(@Nonnull final IOLITEHTTPServiceAccess access) {
            serviceAccess = access;
        }
        @Override
        public void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException {
            if (builder.user == null ) {
                serviceAccess.registerPublicHandler(builder.requestHandler, builder.targetURL);
                LOGGER.debug("Public URL '{}' is now served with handler '{}'.", builder.targetURL, builder.requestHandler);
            } else {
                serviceAccess.registerHandler(builder.requestHandler, builder.targetURL, builder.user);
                LOGGER.debug("URL '{}' is now served with handler '{}' with restricted access for user '{}'.",
                    builder.targetURL, builder.requestHandler, builder.user);
            }

            registeredHandlers.add(builder.requestHandler);
        }

        @Nonnull
        @Override
        public String generateSessionToken(@Nonnull final UserIdentifier user) throws SessionTokenGenerationException {
            // Tokens are requested with a one-hour lifetime given in milliseconds:
            // Duration.ofHours(1).toMillis() is 3,600,000.
            final String sessionToken = serviceAccess.generateSessionToken(user, Duration.ofHours(1).toMillis());
            // A null token from the service becomes a checked exception, so callers never receive
            // null.
            if (sessionToken == null) {
                throw new SessionTokenGenerationException(
                    String.format("HTTPService did not return a session token for user '%s'", user));
            }
            return sessionToken;
        }

        @Nonnull
        @Override
        public TokenFactory getTokenFactory() {
            return serviceAccess.getTokenFactory();
        }

        @Nonnull
        @Override
        public URI registerWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication,
                                                @Nonnull final String relativeMapping,
                                                @Nonnull final EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException {
            return serviceAccess.registerWebSocketApplication(webSocketApplication, relativeMapping, callerIDs);
        }

        @Override
        public void removeHandler(@Nonnull final IOLITEHTTPRequestHandler handler) {
            // The handler leaves the set before the service is called, so a repeated
            // URLHandle.remove for the same handler only logs this warning.
            if (!registeredHandlers.remove(handler)) {
                LOGGER.warn("Unable to remove handler '{}': The handler is unknown.", handler);
                return;
            }
            // Unregistration failures are logged, not thrown. The handler is already out of the
            // set, so stop will not retry it.
            try {
                serviceAccess.unregisterHandler(handler);
                LOGGER.debug("Handler '{}' was unregistered.", handler);
            } catch (IOLITEHTTPServiceException e) {
                LOGGER.error("Unable to unregister request handler '{}': {}", handler, e.getMessage());
            }
        }

        @Override
        public void start(@Nonnull final HTTPServiceFacade context, final String baseURL) {
            // Starting twice is rejected without touching the service.
            throw new IllegalStateException("Already started.");
        }

        @Override
        public void stop(@Nonnull final HTTPServiceFacade context) {
            // The state changes before the loop, so any remove arriving through a URLHandle
            // afterwards reaches StoppedState and only logs. The new state keeps the same service
            // access, so a later start can register again.
            context.setState(new StoppedState(serviceAccess));

            for (final IOLITEHTTPRequestHandler registeredHandler : registeredHandlers) {
                try {
                    // Each failure is logged with its stack trace, and the loop continues with the
                    // remaining handlers.
                    serviceAccess.unregisterHandler(registeredHandler);
                } catch (IOLITEHTTPServiceException e) {
                    LOGGER.warn("Unable to unregister handler '{}' although it was registered: {}", registeredHandler, e.getMessage(), e);
                }
            }
        }

        @Override
        public void unregisterWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException {
            serviceAccess.unregisterWebSocketApplication(webSocketApplication);
        }
    }

    /**
     * Idle state, and also the initial one. Registration, session tokens and web socket calls
     * throw IllegalStateException, handler removal only logs, and the token factory is still
     * served.
     */
    private static final class StoppedState implements FacadeState {
        @Nonnull
        private final IOLITEHTTPServiceAccess serviceAccess;

        private StoppedState(@Nonnull final IOLITEHTTPServiceAccess access) {
            serviceAccess = access;
        }

        @Override
        public void addHandler(@Nonnull final HandlerBuilder builder) {
            throw new IllegalStateException("Facade stopped.");
        }

        @Nonnull
        @Override
        public String generateSessionToken(@Nonnull final UserIdentifier userIdentifier) {
            throw new IllegalStateException("Facade stopped.");
        }

        @Nonnull
        @Override
        public TokenFactory getTokenFactory() {
            return serviceAccess.getTokenFactory();
        }

        @Nonnull
        @Override
        public URI registerWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication,
                                                @Nonnull final String relativeMapping,
                                                @Nonnull final EntityIdentifier... callerIDs) {
            throw new IllegalStateException("Facade stopped.");
        }

        @Override
        public void removeHandler(@Nonnull final IOLITEHTTPRequestHandler handler) {
            LOGGER.warn("Handler '{}' passed for removal while facade has already been stopped.", handler);
        }

        @Override
        public void start(@Nonnull final HTTPServiceFacade context, final String baseURL) throws IOLITEHTTPServiceException {
            // Root path and default handler are configured before the switch. If either call
            // throws, the facade stays stopped and start can be called again.
            serviceAccess.setRootPath(baseURL);
            serviceAccess.setDefaultRequestHandler(new DefaultHandler());
            context.setState(new StartedState(serviceAccess));
        }

        @Override
        public void stop(@Nonnull final HTTPServiceFacade context) {
            // Stopping an already stopped facade is a usage error.
            throw new IllegalStateException("Already stopped.");
        }

        @Override
        public void unregisterWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication) {
            throw new IllegalStateException("Facade stopped.");
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceFacade.class);

    /**
     * Replaced only through setState, which the states call from within the facade's synchronized
     * start and stop.
     */
    @Nonnull
    private FacadeState state;

    /**
     * Creates a new instance of HTTPServiceFacade
     *
     * @param serviceAccess the wrapped HTTP service access object
     */
    public HTTPServiceFacade(@Nonnull final IOLITEHTTPServiceAccess serviceAccess) {
        Objects.requireNonNull(serviceAccess, "'serviceAccess' must not be null");
        // A new facade is always stopped, so start must run before handlers can be added or tokens
        // generated.
        state = new StoppedState(serviceAccess);
    }

    /**
     * Generates a session token for the provided user.
     *
     * @param userIdentifier the user to generate a session token for
     * @return the generated session token
     * @throws SessionTokenGenerationException if the generation fails
     */
    @Nonnull
    public final synchronized String generateSessionToken(@Nonnull final UserIdentifier userIdentifier) throws SessionTokenGenerationException {
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
        return state.generateSessionToken(userIdentifier);
    }

    @Nonnull
    public final synchronized TokenFactory getTokenFactory() {
        return state.getTokenFactory();
    }

    /**
     * Starts building a request handler registration for the given URL.
     *
     * @param relativeURL the URL to handle
     * @return an object allowing to manage the HTTP handler
     */
    public final Builder handle(@Nonnull final String relativeURL) {
        // Not synchronized because it only creates a builder. The facade lock is taken later, when
        // the builder's with calls addRequestHandler.
        Objects.requireNonNull(relativeURL, "'url' must not be null");
        return new HandlerBuilder(this, relativeURL);
    }

    /**
     * Registers a WebSocket application at a given relative mapping.
     *
     * @param webSocketApplication the WebSocket application to register
     * @param relativeMapping the relative mapping of the application
     * @param callerIDs the IDs of the callers that should be able to call the given websocket application by using the returned URI
     * @return the URI through which this WebSocket application can be accessed
     */
    @Nonnull
    public final synchronized URI registerWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication,
                                                               @Nonnull final String relativeMapping,
                                                               @Nonnull final EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException {
        Objects.requireNonNull(webSocketApplication, "'webSocketApplication' must not be null");
        Objects.requireNonNull(relativeMapping, "'relativeMapping' must not be null");
        Objects.requireNonNull(callerIDs, "'callerIDs' must not be null");
        return state.registerWebSocketApplication(webSocketApplication, relativeMapping, callerIDs);
    }

    /**
     * Tells the corresponding object to enable itself.
     */
    public final synchronized void start(@Nonnull final String baseURL) throws IOLITEHTTPServiceException {
        Objects.requireNonNull(baseURL, "'baseURL' must not be null");
        state.start(this, baseURL);
    }

    /**
     * Tells the corresponding object to disable itself.
     */
    public final synchronized void stop() {
        state.stop(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * Unregisters a WebSocket application
     *
     * @param webSocketApplication the WebSocket application to remove
     */
    public final synchronized void unregisterWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException {
        Objects.requireNonNull(webSocketApplication, "'webSocketApplication' must not be null");
        state.unregisterWebSocketApplication(webSocketApplication);
    }

    /**
     * Delegates registration to the current state and returns a handle whose remove re-enters the
     * facade lock through removeRequestHandler.
     */
    @Nonnull
    private synchronized URLHandle addRequestHandler(@Nonnull final HandlerBuilder builder) throws IOLITEHTTPServiceException {
        state.addHandler(builder);
        // The handler is copied into a local, so the handle keeps removing this handler even if a
        // later with call reassigns the builder's field.
        final IOLITEHTTPRequestHandler requestHandler = builder.requestHandler;
        return () -> removeRequestHandler(requestHandler);
    }

    private synchronized void removeRequestHandler(@Nonnull final IOLITEHTTPRequestHandler handler) {
        state.removeHandler(handler);
    }

    /**
     * The states call this while start or stop already hold the facade lock. Java monitors are
     * reentrant, so this nested synchronized call does not block.
     */
    private synchronized void setState(@Nonnull final FacadeState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    /**
     * A handle representing a handled URL.
     */
    public interface URLHandle {
        /**
         * Removes the handling for the URL represented by this handle. Does nothing if called more than once.
         */
        void remove();
    }

    /**
     * Fluent registration steps returned by handle. Choose public or restricted access, then with
     * registers the handler and returns its removal handle.
     */
    public interface Builder {
        @Nonnull
        Builder forPublicAccess();

        @Nonnull
        Builder restrictedFor(@Nonnull final EntityIdentifier allowedUser);

        @Nonnull
        URLHandle with(@Nonnull final IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException;
    }

    /**
     * Operations whose behaviour depends on whether the facade is started. start and stop receive
     * the facade, so a state can install its successor.
     */
    private interface FacadeState {
        void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException;

        @Nonnull
        String generateSessionToken(@Nonnull UserIdentifier user) throws SessionTokenGenerationException;

        @Nonnull
        TokenFactory getTokenFactory();

        @Nonnull
        URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication,
                                         @Nonnull String relativeMapping,
                                         @Nonnull EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException;

        void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler);

        void start(@Nonnull HTTPServiceFacade context, String baseURL) throws IOLITEHTTPServiceException;

        void stop(@Nonnull HTTPServiceFacade context);

        void unregisterWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException;
    }
}
