/*
 * Runs the network runtime service as a two-state machine. The service begins stopped, and the
 * start and stop hooks hand the call to the current state object, which either swaps itself for
 * the opposite state or throws because the service is already there. Components can only obtain
 * access objects while the service is started. The start, stop and access hooks are synchronized
 * on the service, so state reads and swaps happen under one lock.
 */
package de.syrazo.runtime.service.network;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;

import java.util.Map;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Syrazo Network Service grants access to the actual network interfaces of the base node.
 */
public class NetworkService extends AbstractSYRAZORuntimeService<SYRAZONetworkServiceAccess> implements SYRAZONetworkService {

	/**
	 * Each state decides what a lifecycle call means. A transition is made by calling
	 * context.setState, not by returning a new state.
	 */
	private interface ServiceState {
		void start(@Nonnull NetworkService context);
		void stop(@Nonnull NetworkService context);
		
		@Nonnull
		SYRAZONetworkServiceAccess createServiceAccess();
	}
	
	private static final class StoppedState implements ServiceState {
		
		@Override
		public void start(@Nonnull NetworkService context) {
			// Moves to started. Nothing is opened here, so starting only enables
			// createServiceAccess.
			context.setState(new StartedState());
		}

		@Override
		public void stop(@Nonnull NetworkService context) {
			// A stop without a prior start fails here. The exception is unchecked, since stop
			// declares no throws clause.
			throw new StopFailedException("Service is already stopped.");
		}

		@Nonnull
		@Override
		public SYRAZONetworkServiceAccess createServiceAccess() {
			// Components cannot obtain access before start or after stop. For example, calling
			// createServiceAccessHook right after construction throws here.
			throw new IllegalStateException("Cannot create service access while not started.");
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
		
	}
	
	private static final class StartedState implements ServiceState {
		
		@Override
		public void start(@Nonnull NetworkService context) {
			throw new StartFailedException("Service is already started.");
		}

		@Override
		public void stop(@Nonnull NetworkService context) {
			context.setState(new StoppedState());
		}

		@Nonnull
		@Override	
		public SYRAZONetworkServiceAccess createServiceAccess() {
			// Each call builds a fresh NetworkServiceAccess, so every component gets its own
			// interface objects and its own disposal state.
			return new NetworkServiceAccess();
		}		
		
		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
		
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(NetworkService.class);
	
	@Nonnull
	private ServiceState state;
	
	public NetworkService() {
		super(SYRAZONetworkService.IDENTIFIER, SYRAZONetworkServiceAccess.class);
		
		// This is the initial state, so the first lifecycle call must be a start.
		state = new StoppedState();
	}
	
	/**
	 * Only the state objects call this, from within the synchronized hooks. The lock is reentrant,
	 * so taking it again here does not block.
	 */
	private synchronized void setState(@Nonnull final ServiceState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		
		state = newState; 
	}
	
	@Override
	protected final synchronized SYRAZONetworkServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier) {
		return state.createServiceAccess();
	}

	/**
	 * Configuration is ignored. Validation accepts any map, including an empty one, and
	 * initialization stores nothing.
	 */
	@Override
	protected final void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) { /* EMPTY */ }
	@Override
	protected final void validateConfiguration(@Nonnull final Map<String, String> configuration) { /* EMPTY */ }
	
	@Override
	protected final synchronized void startHook(@Nonnull final SYRAZORuntime context) {
		state.start(this);
	}
	
	@Override
	protected final synchronized void stopHook() {		
		state.stop(this);
	}
		
	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}
	
}
