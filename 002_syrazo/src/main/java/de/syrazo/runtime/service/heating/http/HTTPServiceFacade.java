/*
 * Wraps an HTTP service access object so a component can start and stop its web presence as one
 * unit and register URL handlers through a small fluent builder. Calls are delegated to a current
 * state object: a stopped state that rejects most operations, and a started state that forwards
 * them to the service access and remembers the request handlers it registered. Starting sets the
 * root path and a fallback handler, and stopping switches back and unregisters every remembered
 * handler. Registering returns a handle whose remove() later unregisters that handler.
 */
package de.syrazo.runtime.service.heating.http;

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

public class HTTPServiceFacade {

	/**
	 * Collects a URL, an optional user restriction and a request handler; the handler is a
	 * DefaultHandler until with() replaces it, and a null user means public access.
	 * StartedState.addHandler reads these fields directly.
	 */
	private static final class HandlerBuilder implements Builder {
		@Nonnull
		private final HTTPServiceFacade serviceFacade;
		@Nonnull
		private final String targetURL;
		@Nullable
		private EntityIdentifier user;
		@Nonnull
		private IOLITEHTTPRequestHandler requestHandler;

		private HandlerBuilder(@Nonnull HTTPServiceFacade facade, @Nonnull String url) {
			this.user = null;
			this.requestHandler = new DefaultHandler();
			this.targetURL = url;
			this.serviceFacade = facade;
		}

		@Override
		@Nonnull
		public synchronized URLHandle with(@Nonnull IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException {
			this.requestHandler = Objects.requireNonNull(handler, "'handler' must not be null");
			return this.serviceFacade.addRequestHandler(this);
		}

		@Override
		@Nonnull
		public synchronized Builder restrictedFor(@Nonnull EntityIdentifier allowedUser) {
			this.user = Objects.requireNonNull(allowedUser, "'allowedUser' must not be null");
			return this;
		}

		@Override
		@Nonnull
		public synchronized Builder forPublicAccess() {
			this.user = null;
			return this;
		}
	}

	/**
	 * Initial state and the state after stop; it keeps the service access so a later start can
	 * build a new StartedState on the same access.
	 */
	private final static class StoppedState implements FacadeState {
		@Nonnull
		private final IOLITEHTTPServiceAccess serviceAccess;

		private StoppedState(@Nonnull IOLITEHTTPServiceAccess access) {
			this.serviceAccess = access;
		}

		@Override
		public void start(@Nonnull HTTPServiceFacade context, String baseURL) throws IOLITEHTTPServiceException {
			// Root path and fallback handler are set before the switch, so if either call throws,
			// the facade stays stopped.
			this.serviceAccess.setRootPath(baseURL);
			this.serviceAccess.setDefaultRequestHandler(new DefaultHandler());
			context.setState(new StartedState(this.serviceAccess));
		}

		@Override
		public void stop(@Nonnull HTTPServiceFacade context) {
			throw new IllegalStateException("Already stopped.");
		}

		@Override
		public void addHandler(@Nonnull HandlerBuilder builder) {
			throw new IllegalStateException("Facade stopped.");
		}

		@Override
		public void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler) {
			// Only logs, so removing a URLHandle after stop does not throw.
			LOGGER.warn("Handler '{}' passed for removal while facade has already been stopped.", handler);
		}

		@Nonnull
		@Override
		public TokenFactory getTokenFactory() {
			return this.serviceAccess.getTokenFactory();
		}

		@Nonnull
		@Override
		public String generateSessionToken(@Nonnull UserIdentifier userIdentifier) {
			throw new IllegalStateException("Facade stopped.");
		}

		@Nonnull
		@Override
		public URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication, @Nonnull String relativeMapping, @Nonnull EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException {
			throw new IllegalStateException("Facade stopped.");
		}

		@Override
		public void unregisterWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException {
			throw new IllegalStateException("Facade stopped.");
		}
	}

	/**
	 * Each start creates a fresh instance, so the set of registered handlers starts empty every
	 * time.
	 */
	private final static class StartedState implements FacadeState {
		@Nonnull
		private final Collection<IOLITEHTTPRequestHandler> registeredHandlers;
		@Nonnull
		private final IOLITEHTTPServiceAccess serviceAccess;

		private StartedState(@Nonnull IOLITEHTTPServiceAccess access) {
			this.registeredHandlers = new HashSet<>();
			this.serviceAccess = access;
		}

		@Override
		public void start(@Nonnull HTTPServiceFacade context, String baseURL) {
			throw new IllegalStateException("Already started.");
		}

		@Override
		public void stop(@Nonnull HTTPServiceFacade context) {
			// The state is switched before unregistering, so the facade counts as stopped even if
			// some calls fail; each failure is logged and the loop moves on to the next handler.
			context.setState(new StoppedState(this.serviceAccess));
			for(IOLITEHTTPRequestHandler registeredHandler: this.registeredHandlers) {
				try {
					this.serviceAccess.unregisterHandler(registeredHandler);
				} catch (IOLITEHTTPServiceException e) {
					LOGGER.warn("Unable to unregister handler '{}' although it was registered: {}", registeredHandler, e.getMessage(), e);
				}
			}
		}

		@Override
		public void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException {
			// A null user chooses public registration, otherwise access is bound to that user. The
			// handler joins the set only after the service call returns, so a failed registration
			// is not tracked.
			if(builder.user == null) {
				this.serviceAccess.registerPublicHandler(builder.requestHandler, builder.targetURL);
				LOGGER.debug("Public URL '{}' is now served with handler '{}'.", builder.targetURL, builder.requestHandler);
			} else {
				this.serviceAccess.registerHandler(builder.requestHandler, builder.targetURL, builder.user);
				LOGGER.debug("URL '{}' is now served with handler '{}' with restricted access for user '{}'.", builder.targetURL, builder.requestHandler, builder.user);
			}
			this.registeredHandlers.add(builder.requestHandler);
		}

		@Override
		public void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler) {
			// A handler not in the set, such as one already removed through its handle, only
			// produces a warning and no service call.
			if(!this.registeredHandlers.remove(handler)) {
				LOGGER.warn("Unable to remove handler '{}': The handler is unknown.", handler);
				return;
			}
			// The handler has already left the set here, so if unregistering fails it is only
			// logged and stop will not try it again.
			try {
				this.serviceAccess.unregisterHandler(handler);
				LOGGER.debug("Handler '{}' was unregistered.", handler);
			} catch (IOLITEHTTPServiceException e) {
				LOGGER.error("Unable to unregister request handler '{}': {}", handler, e.getMessage());
			}
		}

		@Nonnull
		@Override
		public TokenFactory getTokenFactory() {
			return this.serviceAccess.getTokenFactory();
		}

		@Nonnull
		@Override
		public String generateSessionToken(@Nonnull UserIdentifier user) throws SessionTokenGenerationException {
			// Tokens are requested with a fixed lifetime of one hour, passed as 3,600,000
			// milliseconds.
			String sessionToken = this.serviceAccess.generateSessionToken(user, Duration.ofHours(1).toMillis());
			// A null token from the service becomes an exception, so callers never receive null.
			if(sessionToken == null) {
				throw new SessionTokenGenerationException(String.format("HTTPService did not return a session token for user '%s'", user));
			}
			return sessionToken;
		}

		@Nonnull
		@Override
		public URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication, @Nonnull String relativeMapping, @Nonnull EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException {
			return this.serviceAccess.registerWebSocketApplication(webSocketApplication, relativeMapping, callerIDs);
		}

		@Override
		public void unregisterWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException {
			this.serviceAccess.unregisterWebSocketApplication(webSocketApplication);
		}
	}

	/**
	 * Operations whose behaviour depends on whether the facade is started; start and stop receive
	 * the facade so they can replace its state.
	 */
	private interface FacadeState {
		void start(@Nonnull HTTPServiceFacade context, String baseURL) throws IOLITEHTTPServiceException;
		void stop(@Nonnull HTTPServiceFacade context);

		void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException;
		void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler);

		@Nonnull
		TokenFactory getTokenFactory();
		@Nonnull
		String generateSessionToken(@Nonnull UserIdentifier userIdentifier) throws SessionTokenGenerationException;
		@Nonnull
		URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication, @Nonnull String relativeMapping, @Nonnull EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException;
		void unregisterWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException;
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceFacade.class);

	@Nonnull
	private FacadeState state;

	public HTTPServiceFacade(@Nonnull IOLITEHTTPServiceAccess serviceAccess) {
		Objects.requireNonNull(serviceAccess, "'serviceAccess' must not be null");
		this.state = new StoppedState(serviceAccess);
	}

	/**
	 * Called from within start and stop, which already hold the facade's lock; Java monitors are
	 * reentrant, so this does not block.
	 */
	private synchronized void setState(@Nonnull FacadeState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	public final synchronized void start(@Nonnull String baseURL) throws IOLITEHTTPServiceException {
		Objects.requireNonNull(baseURL, "'baseURL' must not be null");
		this.state.start(this, baseURL);
	}

	public final synchronized void stop() {
		this.state.stop(this);
	}

	/**
	 * Does not touch the state; nothing is registered until with() is called on the returned
	 * builder.
	 */
	public final Builder handle(@Nonnull String url) {
		Objects.requireNonNull(url, "'url' must not be null");
		return new HandlerBuilder(this, url);
	}

	@Nonnull
	private synchronized URLHandle addRequestHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException {
		this.state.addHandler(builder);

		// Copying the handler into a local keeps the handle removing this handler even if with()
		// is later called again on the same builder.
		final IOLITEHTTPRequestHandler requestHandler = builder.requestHandler;
		return () -> {
			removeRequestHandler(requestHandler);
		};
	}

	/**
	 * Uses whatever state is current when the handle is used, which may differ from the state at
	 * registration time.
	 */
	private synchronized void removeRequestHandler(@Nonnull IOLITEHTTPRequestHandler handler) {
		this.state.removeHandler(handler);
	}

	@Nonnull
	public final synchronized TokenFactory getTokenFactory() {
		return this.state.getTokenFactory();
	}

	@Nonnull
	public final synchronized String generateSessionToken(@Nonnull UserIdentifier userIdentifier) throws SessionTokenGenerationException {
		Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
		return this.state.generateSessionToken(userIdentifier);
	}

	@Nonnull
	public final synchronized URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication, @Nonnull String relativeMapping, @Nonnull EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException {
		Objects.requireNonNull(webSocketApplication, "'webSocketApplication' must not be null");
		Objects.requireNonNull(relativeMapping, "'relativeMapping' must not be null");
		Objects.requireNonNull(callerIDs, "'callerIDs' must not be null");
		return this.state.registerWebSocketApplication(webSocketApplication, relativeMapping, callerIDs);
	}

	public final synchronized void unregisterWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication) throws IOLITEHTTPServiceException {
		Objects.requireNonNull(webSocketApplication, "'webSocketApplication' must not be null");
		this.state.unregisterWebSocketApplication(webSocketApplication);
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
	}

	/**
	 * Returned by Builder.with; remove() unregisters that handler through the facade.
	 */
	public interface URLHandle {
		void remove();
	}

	public interface Builder {
		@Nonnull
		URLHandle with(@Nonnull IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException;
		@Nonnull
		Builder restrictedFor(@Nonnull EntityIdentifier allowedUser);
		@Nonnull
		Builder forPublicAccess();
	}
}
