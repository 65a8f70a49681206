/*
 * Models an endpoint's open/closed lifecycle as a state pattern, where each public method
 * delegates to the current State object. The Closed and Open states each hold a configuration, run
 * the open or close callbacks, notify observers through the notifier and then install a
 * replacement state through setState. States are never changed in place; a configuration change
 * always swaps in a new state object. On an open endpoint, a configuration change becomes a full
 * close followed by a reopen with the new configuration.
 */
package de.syrazo.runtime.service.setup.api.util;

import de.syrazo.runtime.service.setup.api.ApiEndPoint;
import de.syrazo.runtime.service.setup.api.ApiEndPointConfiguration;
import de.syrazo.runtime.service.setup.api.ApiEndPointObserver;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the runtime state of an API Endpoint.
 * 
 * A stateful API Endpoint with an explicitly managed initial state.
 */
public final class StatefulApiEndPoint implements ApiEndPoint {

	/**
	 * Calling open from this state is the only way to reach Open, apart from createOpened.
	 */
	private final static class Closed implements State {

		@Nonnull
		private final ApiEndPointConfiguration configuration;

		private Closed(@Nonnull final ApiEndPointConfiguration configuration) {
			this.configuration = configuration;
		}

		@Override
		public boolean close(@Nonnull final StatefulApiEndPoint context) {
			LOGGER.warn("Already closed");
			// A false result tells the caller that no transition happened, so no callback ran and
			// no observer was notified.
			return false;
		}

		@Override
		@Nonnull
		public ApiEndPointConfiguration getConfiguration() {
			return configuration;
		}

		@Override
		public boolean isOpen() {
			return false;
		}

		@Override
		public boolean open(@Nonnull final StatefulApiEndPoint context) {
			// The callback and the observers run before the state switches, so if the callback
			// throws, the endpoint stays Closed.
			context.onOpen(configuration);
			context.setState(new Open(configuration));
			return true;
		}

		@Override
		public void setConfiguration(@Nonnull final StatefulApiEndPoint context, @Nonnull final ApiEndPointConfiguration newConfiguration) {
			// While closed, a new configuration only replaces the state object and runs no
			// callbacks; the next open passes it to the open callback.
			context.setState(new Closed(newConfiguration));
		}

		@Override
		public String toString() {
			return String.format("%s[configuration='%s']", getClass().getSimpleName(), configuration);
		}
	}

	private final static class Open implements State {

		@Nonnull
		private final ApiEndPointConfiguration configuration;

		private Open(@Nonnull final ApiEndPointConfiguration configuration) {
			this.configuration = configuration;
		}

		@Override
		public boolean close(@Nonnull final StatefulApiEndPoint context) {
			// The close callback and the observers run before the switch, so if the close callback
			// throws, the endpoint remains Open.
			context.onClosed();
			context.setState(new Closed(configuration));
			return true;
		}

		@Override
		@Nonnull
		public ApiEndPointConfiguration getConfiguration() {
			return configuration;
		}

		@Override
		public boolean isOpen() {
			return true;
		}

		@Override
		public boolean open(@Nonnull final StatefulApiEndPoint context) {
			LOGGER.warn("Already open");
			return false;
		}

		@Override
		public void setConfiguration(@Nonnull final StatefulApiEndPoint context, @Nonnull final ApiEndPointConfiguration newConfiguration) {
			// The old connection is closed, then the endpoint passes through Closed holding the
			// new configuration and reopens with it, so observers see a closed event followed by
			// an opened event. If the open callback throws, the endpoint is left Closed with the
			// new configuration.
			context.onClosed();
			context.setState(new Closed(newConfiguration));
			context.onOpen(newConfiguration);
			context.setState(new Open(newConfiguration));
		}

		@Override
		public String toString() {
			return String.format("%s[configuration='%s']", getClass().getSimpleName(), configuration);
		}
	}

	@Nonnull
	private final static Logger LOGGER = LoggerFactory.getLogger(StatefulApiEndPoint.class);

	@Nonnull
	private final ApiEndPointNotifier notifier = new ApiEndPointNotifier();
	@Nonnull
	private final String identifier;
	/**
	 * The field is volatile, so a read on any thread sees the most recently installed state
	 * object, which decides every public method's behaviour.
	 */
	@Nonnull
	private volatile State state;
	@Nonnull
	private final Runnable close;
	@Nonnull
	private final Consumer<ApiEndPointConfiguration> open;

	/**
	 * The constructor is private, so instances come only from the factories, which null-check
	 * every argument first.
	 */
	private StatefulApiEndPoint(@Nonnull final String identifier, @Nonnull final Consumer<ApiEndPointConfiguration> open, @Nonnull final Runnable close, @Nonnull final State state) {
		this.identifier = identifier;
		this.open = open;
		this.close = close;
		this.state = state;
	}

	/**
	 * The endpoint starts Closed, and neither callback runs here; the first open() invokes the
	 * open callback with initialConfiguration.
	 */
	@Nonnull
	public static ApiEndPoint createClosed(@Nonnull final String endPointIdentifier, @Nonnull final ApiEndPointConfiguration initialConfiguration, @Nonnull final Consumer<ApiEndPointConfiguration> openCallback,
			@Nonnull final Runnable closeCallback) {
		Objects.requireNonNull(endPointIdentifier, "'endPointIdentifier' must not be null");
		Objects.requireNonNull(initialConfiguration, "'initialConfiguration' must not be null");
		Objects.requireNonNull(openCallback, "'openCallback' must not be null");
		Objects.requireNonNull(closeCallback, "'closeCallback' must not be null");
		return new StatefulApiEndPoint(endPointIdentifier, openCallback, closeCallback, new Closed(initialConfiguration));
	}

	/**
	 * The endpoint starts Open, but the open callback is not invoked and observers are not
	 * notified; the first close() runs the close callback.
	 */
	@Nonnull
	public static ApiEndPoint createOpened(@Nonnull final String endPointIdentifier, @Nonnull final ApiEndPointConfiguration initialConfiguration, @Nonnull final Consumer<ApiEndPointConfiguration> openCallback,
			@Nonnull final Runnable closeCallback) {
		Objects.requireNonNull(endPointIdentifier, "'endPointIdentifier' must not be null");
		Objects.requireNonNull(initialConfiguration, "'initialConfiguration' must not be null");
		Objects.requireNonNull(openCallback, "'openCallback' must not be null");
		Objects.requireNonNull(closeCallback, "'closeCallback' must not be null");
		return new StatefulApiEndPoint(endPointIdentifier, openCallback, closeCallback, new Open(initialConfiguration));
	}

	@Override
	public boolean attach(@Nonnull final ApiEndPointObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return notifier.attach(observer);
	}

	@Override
	public boolean close() {
		// The result is true only if the current state performed a transition, for example Open to
		// Closed.
		return state.close(this);
	}

	@Override
	public boolean detach(@Nonnull final ApiEndPointObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return notifier.detach(observer);
	}

	@Override
	@Nonnull
	public ApiEndPointConfiguration getConfiguration() {
		return state.getConfiguration();
	}

	@Override
	@Nonnull
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public boolean isOpen() {
		return state.isOpen();
	}

	@Override
	public boolean open() {
		return state.open(this);
	}

	@Override
	public void setConfiguration(@Nonnull final ApiEndPointConfiguration newConfiguration) {
		Objects.requireNonNull(newConfiguration, "'newConfiguration' must not be null");
		// The null check happens here because the State implementations do not check their
		// argument.
		state.setConfiguration(this, newConfiguration);
	}

	@Override
	public String toString() {
		return String.format("%s[identifier='%s',state='%s']", getClass().getSimpleName(), identifier, state);
	}

	/**
	 * This helper is reached only from the Open state, before it installs a Closed state. The
	 * callback runs first, then the observers.
	 */
	private void onClosed() {
		close.run();
		notifier.onClosed(this);
		LOGGER.debug("Closed '{}'", getIdentifier());
	}

	/**
	 * The configuration is passed explicitly because the state has not yet switched, so
	 * getConfiguration() could still return the old value during a reconfiguration.
	 */
	private void onOpen(@Nonnull final ApiEndPointConfiguration configuration) {
		open.accept(configuration);
		notifier.onOpened(this);
		LOGGER.debug("Opened '{}'", getIdentifier());
	}

	private void setState(final @Nonnull State state) {
		this.state = state;
		LOGGER.trace("Changed state to: '{}'", state);
	}

	/**
	 * The implementations are static nested classes with final fields, so they receive the
	 * endpoint as context to call onOpen, onClosed and setState.
	 */
	private interface State {

		public boolean close(@Nonnull StatefulApiEndPoint context);

		@Nonnull
		public ApiEndPointConfiguration getConfiguration();

		public boolean isOpen();

		public boolean open(@Nonnull StatefulApiEndPoint context);

		public void setConfiguration(@Nonnull StatefulApiEndPoint context, @Nonnull ApiEndPointConfiguration configuration);

	}
}
