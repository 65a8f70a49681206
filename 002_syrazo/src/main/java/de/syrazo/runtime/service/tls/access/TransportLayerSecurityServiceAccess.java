/*
 * Builds a new SSL context for the server side or the client side from two TLS configurations,
 * until the service is disposed. Each public call is passed to a state object. InitializedState
 * opens the configured stores on every call and hands them to TLSContextBuilder. DisposedState
 * refuses to create contexts. dispose switches to DisposedState through setState, and nothing
 * switches back. The public methods other than toString are synchronized on the instance, so a
 * state switch never interleaves with building a context.
 */
package de.syrazo.runtime.service.tls.access;

import de.syrazo.runtime.service.tls.IOLITETLSServiceAccess;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransportLayerSecurityServiceAccess implements IOLITETLSServiceAccess {

	/**
	 * Behaviour for one lifecycle phase; the outer class forwards each public call to the current
	 * implementation.
	 */
	private interface AccessState {

		@Nonnull
		SSLContext createServerContext();

		@Nonnull
		SSLContext createClientContext();

		void dispose(@Nonnull TransportLayerSecurityServiceAccess context);

		boolean isDisposed();
	}

	/**
	 * Active phase: it keeps both configurations and builds a new context on every call, so each
	 * call reopens the store streams.
	 */
	private static final class InitializedState implements AccessState {

		@Nonnull
		private final TLSConfiguration serverConfig;

		@Nonnull
		private final TLSConfiguration clientConfig;

		private InitializedState(@Nonnull final TLSConfiguration server, @Nonnull final TLSConfiguration client) {
			this.serverConfig = server;
			this.clientConfig = client;
		}

		@Nonnull
		@Override
		public SSLContext createServerContext() {
			try {
				return TLSContextBuilder.createTLSContext(this.serverConfig.getKeyStoreInputStream(), this.serverConfig.getKeyStorePassword(),
						this.serverConfig.getTrustStoreInputStream(), this.serverConfig.getTrustStorePassword());
			} catch (IOException | ConnectionInitializationException e) {
				// Turns checked I/O and builder failures into an unchecked exception and keeps the
				// original cause, so callers need not declare them.
				throw new IllegalStateException(e.getMessage(), e);
			}
		}

		@Nonnull
		@Override
		public SSLContext createClientContext() {
			try {
				return TLSContextBuilder.createTLSContext(this.clientConfig.getKeyStoreInputStream(), this.clientConfig.getKeyStorePassword(),
						this.clientConfig.getTrustStoreInputStream(), this.clientConfig.getTrustStorePassword());
			} catch (IOException | ConnectionInitializationException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}

		@Override
		public void dispose(@Nonnull final TransportLayerSecurityServiceAccess context) {
			// The caller already holds the outer object's lock through dispose, and setState takes
			// the same lock again, which Java allows for the same thread.
			context.setState(new DisposedState());
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Nonnull
		@Override
		public String toString() {
			return "INITIALIZED";
		}
	}

	/**
	 * Final phase: creating a context throws IllegalStateException, and calling dispose again does
	 * nothing.
	 */
	private static final class DisposedState implements AccessState {

		@Nonnull
		@Override
		public SSLContext createServerContext() {
			throw new IllegalStateException("Already disposed.");
		}

		@Nonnull
		@Override
		public SSLContext createClientContext() {
			throw new IllegalStateException("Already disposed.");
		}

		@Override
		public void dispose(@Nonnull final TransportLayerSecurityServiceAccess context) {

		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Nonnull
		@Override
		public String toString() {
			return "DISPOSED";
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(TransportLayerSecurityServiceAccess.class);

	/**
	 * Current lifecycle phase; it starts as InitializedState and is replaced only by
	 * DisposedState.
	 */
	@Nonnull
	private AccessState state;

	public TransportLayerSecurityServiceAccess(@Nonnull final TLSConfiguration serverConfiguration, @Nonnull final TLSConfiguration clientConfiguration) {
		// If either configuration is null, Validate throws a NullPointerException here rather than
		// on the first context request.
		Validate.notNull(serverConfiguration, "'serverConfiguration' must not be null");
		Validate.notNull(clientConfiguration, "'clientConfiguration' must not be null");
		this.state = new InitializedState(serverConfiguration, clientConfiguration);
	}

	/**
	 * Logs the change using each state's toString, for example from 'INITIALIZED' to 'DISPOSED'.
	 */
	private synchronized void setState(@Nonnull final AccessState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	/**
	 * @see de.syrazo.runtime.service.tls.IOLITETLSServiceAccess#createServerContext()
	 */
	@Override
	@Nonnull
	public final synchronized SSLContext createServerContext() {
		return this.state.createServerContext();
	}

	/**
	 * @see de.syrazo.runtime.service.tls.IOLITETLSServiceAccess#createClientContext()
	 */
	@Override
	@Nonnull
	public final synchronized SSLContext createClientContext() {
		return this.state.createClientContext();
	}

	/**
	 * @see de.syrazo.runtime.service.tls.IOLITETLSServiceAccess#dispose()
	 */
	@Override
	public final synchronized void dispose() {
		this.state.dispose(this);
	}

	/**
	 * @see de.syrazo.runtime.service.tls.IOLITETLSServiceAccess#isDisposed()
	 */
	@Override
	public final synchronized boolean isDisposed() {
		return this.state.isDisposed();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Shows the phase name, for example TransportLayerSecurityServiceAccess{state=DISPOSED}.
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
	}
}
