/*
 * Registers and removes the HTTP endpoints "network/scan" and "mobile/status" by way of a state
 * pattern, wrapping each in a cross-origin handler. The provider starts out stopped. start()
 * creates a started state, and that state's constructor registers both endpoints; stop() removes
 * them and switches back to a new stopped state. Calling start twice in a row, or stop twice,
 * throws IllegalStateException. The public start and stop are synchronized, and each state
 * installs its successor through setState on the provider it is given.
 */
package de.syrazo.runtime.service.setup.network;

import de.syrazo.runtime.service.http.CrossOriginRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.network.SYRAZONetworkServiceAccess;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkHttpRequestProvider {

	/**
	 * Each state decides what start and stop mean and swaps itself out on the given context.
	 */
	private interface NetworkProviderState {

		void start(@Nonnull NetworkHttpRequestProvider context)
				throws IOLITEHTTPServiceException;

		void stop(@Nonnull NetworkHttpRequestProvider context);

	}

	/**
	 * Exists only while both endpoints are registered; its two handles are the only means of
	 * removing them.
	 */
	private static final class StartedState implements NetworkProviderState {

		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;

		@Nonnull
		private final SYRAZONetworkServiceAccess networkServiceAccess;

		@Nonnull
		private final HTTPServiceFacade.URLHandle scanHandle;

		@Nonnull
		private final HTTPServiceFacade.URLHandle mobileStatusHandle;

		/**
		 * Registration happens here, with scan first and mobile status second, so a started state
		 * only exists once both calls to handle(...).with(...) have returned.
		 */
		private StartedState(@Nonnull final HTTPServiceFacade httpService, @Nonnull final SYRAZONetworkServiceAccess networkService)
				throws IOLITEHTTPServiceException {

			httpServiceFacade = Objects.requireNonNull(httpService, "'httpService' must not be null");
			networkServiceAccess = Objects.requireNonNull(networkService, "'networkService' must not be null");

			// Configure the 'network/scan', 'mobile/status' endpoints.
			scanHandle = httpServiceFacade.handle("network/scan").with(new CrossOriginRequestHandler(
					new ScanRequestHandler(networkServiceAccess, httpServiceFacade)));
			mobileStatusHandle = httpServiceFacade.handle("mobile/status").with(new CrossOriginRequestHandler(
					new MobileNetworkStatusRequestHandler(networkServiceAccess)));
		}

		/**
		 * A started provider cannot be started again; the caller must call stop first.
		 */
		@Override
		public void start(@Nonnull final NetworkHttpRequestProvider context) {
			throw new IllegalStateException("Already started.");
		}

		@Nonnull
		@Override
		public String toString() {
			return "STARTED";
		}

		@Override
		public void stop(@Nonnull final NetworkHttpRequestProvider context) {
			// The endpoints registered during start are unregistered, so a later start registers
			// them again.
			scanHandle.remove();
			mobileStatusHandle.remove();
			// Passes on the facade and network service that the next start needs to build a new
			// started state.
			context.setState(new StoppedState(httpServiceFacade, networkServiceAccess));
		}

	}

	private static final class StoppedState implements NetworkProviderState {

		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;

		@Nonnull
		private final SYRAZONetworkServiceAccess networkServiceAccess;

		private StoppedState(@Nonnull final HTTPServiceFacade httpService, @Nonnull final SYRAZONetworkServiceAccess networkService) {
			httpServiceFacade = Objects.requireNonNull(httpService, "'httpService' must not be null");
			networkServiceAccess = Objects.requireNonNull(networkService, "'networkService' must not be null");
		}

		/**
		 * When registration fails, the cause is wrapped in an unchecked IllegalStateException, and
		 * the state stays STOPPED because setState is never reached.
		 */
		@Override
		public void start(@Nonnull final NetworkHttpRequestProvider context) {
			try {
				context.setState(new StartedState(httpServiceFacade, networkServiceAccess));
			} catch (final IOLITEHTTPServiceException e) {
				throw new IllegalStateException("Failed to host static resources: " + e.getMessage(), e);
			}
		}

		@Override
		public void stop(@Nonnull final NetworkHttpRequestProvider context) {
			// A stopped provider cannot be stopped again.
			throw new IllegalStateException("Already stopped.");
		}

		@Nonnull
		@Override
		public String toString() {
			return "STOPPED";
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(NetworkHttpRequestProvider.class);

	/**
	 * Current state, never null and replaced only through setState.
	 */
	@Nonnull
	private NetworkProviderState state;

	public NetworkHttpRequestProvider(@Nonnull final HTTPServiceFacade httpService, @Nonnull final SYRAZONetworkServiceAccess networkServiceAccess) {
		Objects.requireNonNull(httpService, "'httpService' must not be null");
		Objects.requireNonNull(networkServiceAccess, "'networkServiceAccess' must not be null");

		// Construction registers nothing; the endpoints appear only after start().
		state = new StoppedState(httpService, networkServiceAccess);
	}

	/**
	 * States call this from inside the synchronized start and stop, and the lock is reentrant, so
	 * the same thread already holds it.
	 */
	private synchronized void setState(@Nonnull final NetworkProviderState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		state = newState;
	}

	public final synchronized void start()
			throws IOLITEHTTPServiceException {
		state.start(this);
	}

	public final synchronized void stop() {
		state.stop(this);
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}

}
