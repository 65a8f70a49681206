/*
 * Gives one component access to the node's network interfaces, guarded by a two-state lifecycle. A
 * new access starts in a used state that eagerly builds two interfaces: one wireless interface
 * backed by a network scanner, and one cellular interface whose scan results are filtered down to
 * a single allowed network name. The public getters and dispose hand the call to the current state
 * under this object's lock. Dispose swaps in a disposed state; after that, every state-backed call
 * throws IllegalStateException, while isDisposed returns true. Wired interfaces bypass the state
 * and are always empty.
 */
package de.syrazo.runtime.service.network;

import de.syrazo.runtime.service.network.wireless.ethernet.CommandExecutorWirelessNetworkInterface;
import de.syrazo.runtime.service.network.wireless.ethernet.exec.WirelessNetworkScanner;
import de.syrazo.runtime.service.network.wireless.mobile.SubscriberIdentifierModuleCellNetworkInterface;
import de.syrazo.runtime.service.network.wireless.mobile.exec.LTENetworkScanner;
import de.syrazo.runtime.service.network.wireless.mobile.exec.LongTermEvolutionProcessExecutor;
import de.syrazo.runtime.service.network.wireless.mobile.exec.NetworkFilteringCommandExecutor;

import java.util.Collections;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The network service access object. 
 */
public class NetworkServiceAccess implements SYRAZONetworkServiceAccess {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(NetworkServiceAccess.class);
	
	/**
	 * Holds the interfaces built for this access. They are created once and returned on every
	 * call, so repeated getters return the same instances.
	 */
	private static final class UsedState implements AccessState {
		
		@Nonnull
		private final WirelessNetworkInterface defaultWirelessNetworkInterface;
		
		@Nonnull
		private final WirelessNetworkInterface defaultMobileNetworkInterface;
		
		public UsedState() {
			// This runs in the constructor, so creating a NetworkServiceAccess already constructs
			// the full scanner and executor chains.
			defaultWirelessNetworkInterface = new CommandExecutorWirelessNetworkInterface(
					new WirelessNetworkScanner());
			
			// The cellular network interface only provides T-mobile/Telekom networks
			defaultMobileNetworkInterface = new SubscriberIdentifierModuleCellNetworkInterface(
					new NetworkFilteringCommandExecutor(new LTENetworkScanner(new LongTermEvolutionProcessExecutor()), Collections.singleton("T-mobile/Telekom")));
		}

		@Nonnull
		@Override
		public Set<WirelessNetworkInterface> getNetworkInterfaces() {
			// Collections.singleton yields an immutable one-element set, so callers cannot add or
			// remove interfaces through it.
			return Collections.singleton(defaultWirelessNetworkInterface);
		}

		@Nonnull
		@Override
		public Set<WirelessNetworkInterface> getMobileNetworkInterfaces() {
			return Collections.singleton(defaultMobileNetworkInterface);
		}

		@Override
		public void dispose(@Nonnull NetworkServiceAccess context) {
			// Disposal is one-way: no state leads back to UsedState.
			context.setState(new DisposedState());
		}

		@Override
		public boolean isDisposed() {
			return false;
		}
		
	}
	
	private static final class DisposedState implements AccessState {

		@Nonnull
		@Override
		public Set<WirelessNetworkInterface> getNetworkInterfaces() {
			// Every accessor fails after disposal. For example, calling dispose() and then
			// getWirelessNetworkInterfaces() throws instead of returning the old interfaces.
			throw new IllegalStateException("Already disposed.");
		}

		@Nonnull
		@Override
		public Set<WirelessNetworkInterface> getMobileNetworkInterfaces() {
			throw new IllegalStateException("Already disposed.");
		}
		
		@Override
		public void dispose(@Nonnull NetworkServiceAccess context) {
			// A second dispose also throws, so callers that might dispose twice must check
			// isDisposed first.
			throw new IllegalStateException("Already disposed.");
		}

		@Override
		public boolean isDisposed() {
			return true;
		}
		
	}
	
	private interface AccessState {
		@Nonnull
		Set<WirelessNetworkInterface> getNetworkInterfaces();
		
		@Nonnull
		Set<WirelessNetworkInterface> getMobileNetworkInterfaces();
		
		void dispose(@Nonnull NetworkServiceAccess context);
		boolean isDisposed();
	}
	
	@Nonnull
	private AccessState state;
	
	public NetworkServiceAccess() {
		state = new UsedState();
	}
	
	/**
	 * Only dispose reaches this, through the state object, while the synchronized dispose already
	 * holds this lock.
	 */
	private synchronized void setState(@Nonnull final AccessState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		
		state = newState; 
	}

	@Nonnull
	@Override
	public final Set<WiredNetworkInterface> getWiredNetworkInterfaces() {
		// This call is not routed through the state. It needs no lock and still returns an empty
		// set after disposal.
		return Collections.emptySet();
	}
	
	@Nonnull
	@Override
	public final synchronized Set<WirelessNetworkInterface> getWirelessNetworkInterfaces() {
		return state.getNetworkInterfaces();
	}
	
	@Nonnull
	@Override
	public final synchronized Set<WirelessNetworkInterface> getMobileNetworkInterfaces() {
		return state.getMobileNetworkInterfaces();
	}
		
	@Override
	public final synchronized void dispose() {
		state.dispose(this);
	}
	
	@Override
	public final synchronized boolean isDisposed() {
		return state.isDisposed();
	}
	
	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}
	
}
