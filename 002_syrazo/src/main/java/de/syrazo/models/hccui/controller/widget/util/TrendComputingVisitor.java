package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.models.hccui.ValueTrend;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TrendComputingVisitor can be used to visit computed values and compute a trend from these values.
 * The intended use of this type is to visit {@code ComputationResults} and infer a trend of the visited values.
 */
public final class TrendComputingVisitor implements ComputationResult.EntryVisitor {

	/**
	 * The visitor moves uninitialized, then initialized with the first value, then computed on the
	 * second value. The trend stays STABLE until two values have been seen.
	 */
	private interface TrendState {

		void visitValue(@Nonnull final TrendComputingVisitor context, @Nonnull final Number value);

		@Nonnull
		default ValueTrend getTrend() {
			return ValueTrend.STABLE;
		}
	}

	private enum UninitializedState implements TrendState {
		INSTANCE;

		@Override
		public void visitValue(@Nonnull final TrendComputingVisitor context, @Nonnull final Number value) {
			// The first visited value is kept as the baseline for the second.
			context.setState(new InitializedState(value));
		}

		@Override
		public String toString() {
			return "Uninitialized";
		}
	}

	private static final class InitializedState implements TrendState {
		@Nonnull
		private final Number firstValue;

		InitializedState(@Nonnull final Number value) {
			this.firstValue = value;
		}

		@Override
		public synchronized void visitValue(@Nonnull final TrendComputingVisitor context, @Nonnull final Number value) {
			LOGGER.trace("computing trend for '{}'-'{}'", this.firstValue, value);
			ValueTrend trend = ValueTrend.STABLE;
			// Example: values 21.0 then 21.15 give diff 0.15 ≥ 0.1, so INCREASING. 21.0 then 21.05
			// give STABLE. Exactly ±0.1 already counts as a trend, though double rounding can push
			// such a difference just below.
			double diff = value.doubleValue() - this.firstValue.doubleValue();
			if (diff >= TREND_THRESHOLD) {
				trend = ValueTrend.INCREASING;
			} else if (diff <= -TREND_THRESHOLD) {
				trend = ValueTrend.DECREASING;
			}
			LOGGER.trace("computed trend '{}'", trend);
			context.setState(new ComputedState(trend));
		}

		@Override
		public String toString() {
			// %f expects a floating type; an Integer first value would make this toString throw.
			return String.format("Initialized with value '%f'", this.firstValue);
		}
	}

	private static final class ComputedState implements TrendState {
		@Nonnull
		private final ValueTrend trend;

		ComputedState(@Nonnull final ValueTrend computedTrend) {
			this.trend = computedTrend;
		}

		@Override
		public void visitValue(@Nonnull final TrendComputingVisitor context, @Nonnull final Number value) {
			//should do nothing
		}

		@Override
		@Nonnull
		public ValueTrend getTrend() {
			return this.trend;
		}

		@Override
		public String toString() {
			return "Computed " + this.trend;
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(TrendComputingVisitor.class);
	/**
	 * The used interval for time series to infer a trend from.
	 */
	@Nonnull
	public static final Duration TREND_INTERVAL = Duration.ofMinutes(10);
	/**
	 * Number of values per trend interval that the trend is computed from, matching the two values
	 * the states use.
	 */
	public static final int TREND_RESOLUTION = 2;
	/**
	 * The threshold for value differences between the first and the second visited value.
	 * If the computed value difference reaches this threshold in an absolute manner, then a trend is returned:
	 * - Value difference is at least this threshold: INCREASING
	 * - Value difference is at most the negated threshold: DECREASING
	 * Otherwise, the trend is STABLE.
	 */
	private static final double TREND_THRESHOLD = 0.1;

	@Nonnull
	private TrendState state = UninitializedState.INSTANCE;

	private synchronized void setState(@Nonnull final TrendState newState) {
		LOGGER.trace("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	@Override
	public void visitValue(@Nonnull final Number value) {
		Objects.requireNonNull(value, "'value' should be not null");
		this.state.visitValue(this, value);
	}

	/**
	 * Keys and string values are ignored; only numeric values affect the trend.
	 */
	@Override
	public void visitKey(@Nonnull final String key) {
		//Not needed
	}

	@Override
	public void visitValue(@Nonnull final String value) {
		//Not needed
	}

	@Override
	public void visitKey(@Nonnull final Number key) {
		//Not needed
	}

	/**
	 * Gets the computed trend of the visited values.
	 * If no value is visited yet, then {@code ValueTrend#STABLE} is returned.
	 *
	 * @return the computed trend of the visited values which is never null.
	 */
	@Nonnull
	public ValueTrend getComputedTrend() {
		return this.state.getTrend();
	}
}
