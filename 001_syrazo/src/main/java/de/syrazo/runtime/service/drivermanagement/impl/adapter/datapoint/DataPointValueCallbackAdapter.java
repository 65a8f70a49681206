package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPointObserver;
import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data point observer implementation that passes observed data point values to a {@link DataPointValueCallback}.
 */
final class DataPointValueCallbackAdapter implements DataPointObserver {

	/**
	 * Data point value callback adapter state interface. Defines the abstract state behavior and callback target.
	 */
	private static interface State {

		/**
		 * Handles data point disposal.
		 * 
		 * @param context context
		 */
		void dataPointDisposed(@Nonnull DataPointValueCallbackAdapter context);

		/**
		 * Handles a new data point value event.
		 * 
		 * @param context context
		 * @param event emitted event
		 */
		void notify(@Nonnull DataPointValueCallbackAdapter context, @Nonnull DataPointValue event);
	}

	/**
	 * State implementation used after data point disposal.
	 */
	private static final class Disposed implements State {

		/**
		 * Singleton instance.
		 */
		@Nonnull
		private static final State INSTANCE = new Disposed();

		/**
		 * Once disposed, both callbacks do nothing apart from logging, so a repeated disposal or a
		 * late value never reaches the callback.
		 */
		@Override
		public void dataPointDisposed(@Nonnull final DataPointValueCallbackAdapter context) {
			LOGGER.debug("Already disposed, ignoring disposed callback");
		}

		@Override
		public void notify(@Nonnull final DataPointValueCallbackAdapter context, @Nonnull final DataPointValue event) {
			LOGGER.warn("Already disposed, ignoring new value event '{}'", event);
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * State implementation used during the lifetime of the data point callback adapter and posts values to the configured data point value callback.
	 */
	private static final class Started implements State {

		/**
		 * The data point value callback used for communication.
		 */
		@Nonnull
		private final DataPointValueCallback callback;

		/**
		 * Creates a new started state.
		 * 
		 * @param dataPointValueCallback callback to use
		 */
		private Started(@Nonnull final DataPointValueCallback dataPointValueCallback) {
			this.callback = dataPointValueCallback;
		}

		@Override
		public void dataPointDisposed(@Nonnull final DataPointValueCallbackAdapter context) {
			LOGGER.debug("Disposing '{}'", context);

			// This is the only transition, and it leads to a terminal state, so the adapter can
			// never go back to forwarding values.
			context.setNewState(Disposed.INSTANCE);
		}

		@Override
		public void notify(@Nonnull final DataPointValueCallbackAdapter context, @Nonnull final DataPointValue event) {
			final String value = event.asString();
			// A value with no string form is dropped, because the callback only takes string
			// values.
			if (value == null) {
				LOGGER.warn("Ignoring null value '{}'", event);
				return;
			}

			try {
				this.callback.newStringValue(value, event.getTimestamp());
				LOGGER.trace("Passed new value '{}' to callback", event);
			} catch (IllegalValueException e) {
				// A rejected value is logged and dropped, and the adapter stays in the started
				// state for later values.
				LOGGER.warn("Value '{}' rejected by data point: {}", event, e.getMessage(), e);
			}
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * The used logger.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DataPointValueCallbackAdapter.class);

	/**
	 * Current state.
	 */
	@Nonnull
	private State state;

	/**
	 * Creates a new data point value callback adapter.
	 * 
	 * @param dataPointValueCallback callback to pass values to
	 */
	DataPointValueCallbackAdapter(@Nonnull final DataPointValueCallback dataPointValueCallback) {
		Validate.notNull(dataPointValueCallback, "'dataPointValueCallback' must not be null");

		this.state = new Started(dataPointValueCallback);
	}

	/**
	 * The public methods are synchronized on the adapter, so state transitions and value delivery
	 * never interleave; a value cannot be passed on after disposal has completed.
	 */
	@Override
	public synchronized void dataPointDisposed() {
		this.state.dataPointDisposed(this);
	}

	@Override
	public synchronized void notify(final DataPointValue event) {
		Validate.notNull(event, "'event' must not be null");

		this.state.notify(this, event);
	}

	/**
	 * [synchronized] Changes the current state of the data point value callback adapter.
	 * 
	 * @param newState new state to adopt
	 */
	private synchronized void setNewState(@Nonnull final State newState) {
		LOGGER.debug("Changing state: {} -> {}", this.state, newState);
		this.state = newState;
	}
}
