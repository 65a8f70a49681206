/*
 * Implements the HTTP service facade on top of an IOLITEHTTPServiceAccess, using a two-state
 * machine that swaps the volatile state field between stopped and started. Calls to register,
 * remove, start, stop or generate a token are all delegated to the current state. The facade
 * begins stopped, where only start succeeds. Start configures the root path and a redirecting
 * default handler and then switches to started. Started registers handlers with the service access
 * and remembers them, and stop unregisters all remembered handlers after switching back to
 * stopped.
 */
package de.syrazo.runtime.service.setup.http.access;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.http.handler.RedirectionHandler;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HTTPServiceAccessFacade implements HTTPServiceFacade {
	
	/**
	 * Binds one target URL to the facade, and registration only happens when with() supplies the
	 * real handler.
	 */
	private static final class HandlerBuilder implements Builder {
		
		@Nonnull
		private final HTTPServiceAccessFacade serviceFacade;
		@Nonnull
		private final String targetURL;
		@Nonnull
		private IOLITEHTTPRequestHandler requestHandler = new DefaultHandler();
		
		private HandlerBuilder(@Nonnull HTTPServiceAccessFacade facade, @Nonnull String url) {
			this.targetURL = url;
			this.serviceFacade = facade;
		}
		
		@Override @Nonnull
		public synchronized URLHandle with(@Nonnull IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException {
			requestHandler = Objects.requireNonNull(handler, "'handler' must not be null");
			return serviceFacade.addRequestHandler(this);
		}
		
	}
	
	/**
	 * Behaviour that differs between the stopped and started facade. The start and stop methods
	 * receive the facade so that they can replace its state.
	 */
	private interface FacadeState {
		
		void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException;
		
		void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler);
		
		void start(@Nonnull HTTPServiceAccessFacade context, String relativeWebRootPath) throws IOLITEHTTPServiceException;
		
		void stop(@Nonnull HTTPServiceAccessFacade context);
		
		@Nonnull
		String generateSessionToken(@Nonnull EntityIdentifier caller) throws SessionTokenGenerationException;
		
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceAccessFacade.class);
	
	/**
	 * Volatile so that a state switch made in one thread is seen by later calls from other
	 * threads. The public methods themselves are not synchronized.
	 */
	@Nonnull
	private volatile FacadeState state;
	
	public HTTPServiceAccessFacade(@Nonnull IOLITEHTTPServiceAccess serviceAccess) {
		Objects.requireNonNull(serviceAccess, "'serviceAccess' must not be null");
		state = new StoppedState(serviceAccess);
	}
	
	@Override @Nonnull
	public final Builder handle(@Nonnull String targetURL) {
		Objects.requireNonNull(targetURL, "'url' must not be null");
		return new HandlerBuilder(this, targetURL);
	}
	
	@Override
	public final void start(@Nonnull String relativeWebRootPath) throws IOLITEHTTPServiceException {
		Objects.requireNonNull(relativeWebRootPath, "'baseURL' must not be null");
		state.start(this, relativeWebRootPath);
	}
	
	@Override
	public final void stop() {
		state.stop(this);
	}
	
	@Nonnull
	private URLHandle addRequestHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException {
		state.addHandler(builder);
		// The handler is copied out before building the handle, so a later with() call on the same
		// builder cannot change which handler this handle removes.
		final IOLITEHTTPRequestHandler requestHandler = builder.requestHandler;
		// Removal goes through whatever state is current when remove() runs, so after stop it only
		// logs a warning.
		return () -> removeRequestHandler(requestHandler);
	}
	
	private void removeRequestHandler(@Nonnull IOLITEHTTPRequestHandler handler) {
		state.removeHandler(handler);
	}
	
	private void setState(@Nonnull FacadeState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		this.state = newState;
	}

	@Override @Nonnull
	public final String generateSessionToken(@Nonnull EntityIdentifier consumerEntityID) throws SessionTokenGenerationException {
		Objects.requireNonNull(consumerEntityID, "'identifier' must not be null");
		return state.generateSessionToken(consumerEntityID);
	}
	
	@Override public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}
	
	/**
	 * Live state that tracks which handlers it registered so that stop can unregister them.
	 */
	private static final class StartedState implements FacadeState {
		
		@Nonnull
		private final Collection<IOLITEHTTPRequestHandler> registeredHandlers = new HashSet<>();
		@Nonnull
		private final IOLITEHTTPServiceAccess serviceAccess;
		
		private StartedState(@Nonnull IOLITEHTTPServiceAccess access) {
			this.serviceAccess = access;
		}

		@Override
		public void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException {
			// The handler is recorded only after registerPublicHandler returns, so a handler whose
			// registration threw is never tracked.
			serviceAccess.registerPublicHandler(builder.requestHandler, builder.targetURL);
			LOGGER.debug("Public URL '{}' is now served with handler '{}'.", builder.targetURL, builder.requestHandler);
			registeredHandlers.add(builder.requestHandler);
		}
		
		@Override
		public void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler) {
			// Unknown handlers, including ones already removed, are reported and otherwise
			// ignored.
			if(!registeredHandlers.remove(handler)) {
				LOGGER.warn("Unable to remove handler '{}': The handler is unknown.", handler);
				return;
			}
			try {
				serviceAccess.unregisterHandler(handler);
				LOGGER.debug("Handler '{}' was unregistered.", handler);
			} catch (IOLITEHTTPServiceException e) {
				LOGGER.error("Unable to unregister request handler '{}': {}", handler, e.getMessage());
			}
		}
		
		@Override
		public void start(@Nonnull HTTPServiceAccessFacade context, String relativeWebRootPath) {
			throw new IllegalStateException("Already started.");
		}
		
		@Override
		public void stop(@Nonnull HTTPServiceAccessFacade context) {
			// The state is swapped before the loop, so a URL handle removed during or after
			// shutdown reaches the stopped state. A failed unregistration is logged and does not
			// stop the loop over the remaining handlers.
			context.setState(new StoppedState(serviceAccess));
			for(IOLITEHTTPRequestHandler registeredHandler: registeredHandlers) {
				try {
					serviceAccess.unregisterHandler(registeredHandler);
				} catch (IOLITEHTTPServiceException e) {
					LOGGER.warn("Unable to unregister handler '{}' although it was registered: {}", registeredHandler, e.getMessage(), e);
				}
			}
		}
		
		@Override @Nonnull
		public String generateSessionToken(@Nonnull EntityIdentifier consumerEntityID) throws SessionTokenGenerationException {
			// TimeUnit.HOURS.toMillis(1) passes 3,600,000 ms to the service access.
			return serviceAccess.generateSessionToken(consumerEntityID, TimeUnit.HOURS.toMillis(1));
		}
		
	}
	
	/**
	 * Initial and post-stop state, which rejects registration, stop and token generation and
	 * accepts only start.
	 */
	private static final class StoppedState implements FacadeState {
		
		@Nonnull
		private static final String DEFAULT_REDIRECTION_URL_PATTERN = "/%s/";
		
		@Nonnull
		private final IOLITEHTTPServiceAccess serviceAccess;
		
		private StoppedState(@Nonnull IOLITEHTTPServiceAccess access) {
			this.serviceAccess = access;
		}

		@Override
		public void addHandler(@Nonnull HandlerBuilder builder) {
			throw new IllegalStateException("Facade stopped.");
		}
		
		@Override
		public void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler) {
			LOGGER.warn("Handler '{}' passed for removal while facade has already been stopped.", handler);
		}
		
		@Override
		public void start(@Nonnull HTTPServiceAccessFacade context, String relativeWebRootPath) throws IOLITEHTTPServiceException {
			// The root path and default handler are set before switching to started. If either
			// call throws, the facade stays stopped.
			serviceAccess.setRootPath(relativeWebRootPath);
			serviceAccess.setDefaultRequestHandler(new RedirectionHandler(String.format(DEFAULT_REDIRECTION_URL_PATTERN, relativeWebRootPath)));
			context.setState(new StartedState(serviceAccess));
		}

		@Override
		public void stop(@Nonnull HTTPServiceAccessFacade context) {
			throw new IllegalStateException("Already stopped.");
		}

		@Override @Nonnull
		public String generateSessionToken(@Nonnull EntityIdentifier consumerEntityID) {
			// Token generation while stopped throws IllegalArgumentException, unlike the
			// IllegalStateException thrown by the other rejected calls.
			throw new IllegalArgumentException("Already stopped.");
		}
		
	}
	
}
