package de.syrazo.models.properties.impl;

import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A reference keeping a {@link TimeSeries}. The time series is only resolved when it is used.
 *
 * @param <T> The type of time series that {@link #getTimeSeries()} returns.
 */
@ThreadSafe
class LazilyResolvingTimeSeriesReference<T extends TimeSeries<?>> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LazilyResolvingTimeSeriesReference.class);

	/**
	 * Replaced on every transition; reads and writes happen only inside synchronized methods.
	 */
	@Nonnull
	private State<T> state;

	/**
	 * Constructs an object with a supplier to resolve the time series.
	 *
	 * @param timeSeriesSupplier The supplier which is used to resolve the time series.
	 */
	LazilyResolvingTimeSeriesReference(@Nonnull Supplier<T> timeSeriesSupplier) {
		// Nothing is resolved here; the supplier is first invoked by the first getTimeSeries call.
		this.state = new TimeSeriesNotResolved<>(timeSeriesSupplier);
	}

	@Override
	public String toString() {
		// Reads the state without the lock, so the printed state may be stale.
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	/**
	 * Returns the time series. It also resolves it if not resolved.
	 *
	 * @return The time series.
	 */
	@Nonnull
	final synchronized T getTimeSeries() {
		// Runs under this object's lock, so concurrent first reads invoke the supplier at most
		// once per resolution.
		return state.getTimeSeries(this);
	}

	/**
	 * Sets a supplier for resolving the time series.
	 *
	 * @param newSupplier The supplier to set
	 */
	final synchronized void setTimeSeriesSupplier(@Nonnull Supplier<T> newSupplier) {
		Objects.requireNonNull(newSupplier, "'newSupplier' must not be null");

		// Both states discard any cached series and switch to an unresolved state holding the new
		// supplier, so the next read resolves from it.
		state.setTimeSeriesSupplier(this, newSupplier);
	}

	/**
	 * Sets current state to {@code newState}.
	 *
	 * @param newState The new state
	 */
	private void setState(@Nonnull State<T> newState) {
		// Only called from state objects while a synchronized method of this reference holds the
		// lock.
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

	/**
	 * The state of keeping the time series.
	 *
	 * @param <T> The type of time series that operations of this state handle.
	 * @see TimeSeriesNotResolved
	 * @see TimeSeriesResolved
	 */
	private static interface State<T extends TimeSeries<?>> {

		/**
		 * Returns the time series, resolving it first if not resolved yet.
		 *
		 * @param context The time series reference to transition.
		 * @return The time series.
		 */
		@Nonnull
		T getTimeSeries(@Nonnull LazilyResolvingTimeSeriesReference<T> context);

		/**
		 * Sets a new supplier regardless of the current state.
		 *
		 * @param context Time series reference to transition.
		 * @param newSupplier New supplier which is stored in the state.
		 */
		void setTimeSeriesSupplier(@Nonnull LazilyResolvingTimeSeriesReference<T> context, @Nonnull Supplier<T> newSupplier);

	}

	/**
	 * State in which the time series has not been resolved yet.
	 */
	final private static class TimeSeriesNotResolved<T extends TimeSeries<?>> implements State<T> {

		/**
		 * The supplier that is used to resolve this state to {@link TimeSeriesResolved}.
		 */
		@Nonnull
		private final Supplier<T> timeSeriesSupplier;

		/**
		 * Constructs an object with a supplier to resolve the time series.
		 *
		 * @param supplier The supplier which is used to resolve the time series.
		 */
		private TimeSeriesNotResolved(@Nonnull Supplier<T> supplier) {
			this.timeSeriesSupplier = supplier;
		}

		/**
		 * Resolves the time series and sets the state to {@link TimeSeriesResolved}.
		 *
		 * @param context The context in which transition should happen.
		 * @return The time series.
		 */
		@Override
		@Nonnull
		public T getTimeSeries(@Nonnull LazilyResolvingTimeSeriesReference<T> context) {
			// The supplier is invoked on every call while unresolved, so a supplier that throws
			// leaves this state in place and the next call retries.
			T timeSeries = timeSeriesSupplier.get();
			if (timeSeries == null) {
				// Null is rejected before the transition, so the resolved state never holds a null
				// series and later calls keep retrying instead of returning null.
				throw new IllegalStateException(String.format("Time series supplier '%s' returned null time series", timeSeriesSupplier));
			}
			// After this, later calls return the cached series without invoking any supplier until
			// a new supplier is set.
			context.setState(new TimeSeriesResolved<>(timeSeries));

			return timeSeries;
		}

		/**
		 * Sets a new supplier.
		 *
		 * @param context The context in which transition should happen.
		 * @param newSupplier New supplier which is stored in the state.
		 */
		@Override
		public void setTimeSeriesSupplier(@Nonnull LazilyResolvingTimeSeriesReference<T> context, @Nonnull Supplier<T> newSupplier) {
			context.setState(new TimeSeriesNotResolved<>(newSupplier));
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

	}

	/**
	 * State in which the time series has been resolved.
	 */
	final private static class TimeSeriesResolved<T extends TimeSeries<?>> implements State<T> {

		/**
		 * The resolved time series.
		 */
		@Nonnull
		private final T timeSeries;

		/**
		 * Constructs an object holding the resolved time series.
		 *
		 * @param series The resolved time series.
		 */
		private TimeSeriesResolved(@Nonnull T series) {
			this.timeSeries = series;
		}

		/**
		 * Does nothing and returns the time series.
		 *
		 * @param context The context in which transition should happen.
		 * @return The time series.
		 */
		@Nonnull
		@Override
		public T getTimeSeries(@Nonnull LazilyResolvingTimeSeriesReference<T> context) {
			return timeSeries;
		}

		/**
		 * Sets a new supplier activating the {@link TimeSeriesNotResolved} state.
		 *
		 * @param context The context in which transition should happen.
		 * @param newSupplier New supplier which is stored in the state.
		 */
		@Override
		public void setTimeSeriesSupplier(@Nonnull LazilyResolvingTimeSeriesReference<T> context, @Nonnull Supplier<T> newSupplier) {
			context.setState(new TimeSeriesNotResolved<>(newSupplier));
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

	}

}
