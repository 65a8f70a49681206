package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage;

import static java.util.Objects.requireNonNull;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DataPointInstantiationStrategy;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answers the power usage estimate property of a device itself, instead of asking the driver: the estimate is the
 * device's declared maximum power, scaled by its on state and dimming level as the driver reports them. All other
 * properties are created by the delegate; the values of the on and dimming level properties are passed on unchanged.
 */
public class DeclaredMaximumPowerBasedEstimateInstantiationProxy implements DataPointInstantiationStrategy {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger( DeclaredMaximumPowerBasedEstimateInstantiationProxy.class );

	@Nonnull
	private static final String POWER_USAGE_ESTIMATE = "http://syrazo.de#powerUsageEstimate"; //$NON-NLS-1$
	@Nonnull
	private static final String ON = "http://syrazo.de#on"; //$NON-NLS-1$
	@Nonnull
	private static final String DIMMING_LEVEL = "http://syrazo.de#dimmingLevel"; //$NON-NLS-1$

	/**
	 * The dimming level is a percentage. A declared maximum of 60 with dimming level 25 gives 60 *
	 * 25 / 100 = 15.
	 */
	private static final double FULL_DIMMING_LEVEL = 100.0;

	/**
	 * Passes every value on to the wrapped callback and afterwards records the value for the estimate.
	 */
	private abstract class RecordingCallback implements DataPointValueCallback {
		@Nonnull
		private final DataPointValueCallback callback;

		RecordingCallback( @Nonnull final DataPointValueCallback wrappedCallback ) {
			this.callback = wrappedCallback;
		}

		/**
		 * Runs only after the wrapped callback accepted the value. A value rejected with
		 * IllegalValueException never reaches the estimate.
		 */
		abstract void record( double value, long timestamp );

		@Override
		public final void newBooleanValue( final boolean value, final long timestamp ) throws IllegalValueException {
			this.callback.newBooleanValue( value, timestamp );
			// Booleans become 1 or 0 so they share the double path. For ON, any non-zero value
			// counts as on.
			record( value ? 1 : 0, timestamp );
		}

		@Override
		public final void newDoubleValue( final double value, final long timestamp ) throws IllegalValueException {
			this.callback.newDoubleValue( value, timestamp );
			record( value, timestamp );
		}

		@Override
		public final void newIntValue( final int value, final long timestamp ) throws IllegalValueException {
			this.callback.newIntValue( value, timestamp );
			record( value, timestamp );
		}

		@Override
		public final void newStringValue( @Nonnull final String value, final long timestamp ) throws IllegalValueException {
			// String values are passed on but never change the estimate.
			this.callback.newStringValue( value, timestamp );
		}
	}

	@Nonnull
	private final DataPointInstantiationStrategy delegate;
	@Nonnull
	private final Supplier< Optional< Double > > declaredMaximumPower;

	/**
	 * Null means not reported yet. All three fields are guarded by this object's monitor.
	 */
	@Nullable
	private DataPointValueCallback estimateCallback;
	@Nullable
	private Boolean on;
	@Nullable
	private Double dimmingLevel;

	/**
	 * Creates a new {@code DeclaredMaximumPowerBasedEstimateInstantiationProxy}.
	 *
	 * @param delegateStrategy
	 *            creates the data points of all other properties
	 * @param declaredMaximumPowerSupplier
	 *            supplies the declared maximum power of the device, if it declares one
	 */
	public DeclaredMaximumPowerBasedEstimateInstantiationProxy( @Nonnull final DataPointInstantiationStrategy delegateStrategy,
			@Nonnull final Supplier< Optional< Double > > declaredMaximumPowerSupplier ) {
		this.delegate = requireNonNull( delegateStrategy, "'delegateStrategy' must not be null" ); //$NON-NLS-1$
		this.declaredMaximumPower = requireNonNull( declaredMaximumPowerSupplier, "'declaredMaximumPowerSupplier' must not be null" ); //$NON-NLS-1$
	}

	@Nonnull
	@Override
	public final DataPoint create( @Nonnull final DataPointConfiguration configuration, @Nonnull final String propertyTypeIdentifier,
			@Nonnull final DataPointValueCallback callback ) throws DataPointConfigurationException, DataPointInstantiationException {
		requireNonNull( configuration, "'configuration' must not be null" ); //$NON-NLS-1$
		requireNonNull( propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null" ); //$NON-NLS-1$
		requireNonNull( callback, "'callback' must not be null" ); //$NON-NLS-1$

		switch ( propertyTypeIdentifier ) {
		case POWER_USAGE_ESTIMATE:
			LOGGER.trace( "Instantiating declared maximum power based data point for power usage estimate" ); //$NON-NLS-1$
			synchronized ( this ) {
				// A later estimate data point replaces the earlier callback.
				this.estimateCallback = callback;
			}
			return () -> {
				synchronized ( this ) {
					// Releasing this data point clears the callback only if it is still its own. A
					// replaced data point then cannot silence the newer one.
					if ( this.estimateCallback == callback ) {
						this.estimateCallback = null;
					}
				}
			};
		case ON:
			return this.delegate.create( configuration, propertyTypeIdentifier, new RecordingCallback( callback ) {
				@Override
				void record( final double value, final long timestamp ) {
					onChanged( Boolean.valueOf( value != 0 ), null, timestamp );
				}
			} );
		case DIMMING_LEVEL:
			return this.delegate.create( configuration, propertyTypeIdentifier, new RecordingCallback( callback ) {
				@Override
				void record( final double value, final long timestamp ) {
					onChanged( null, Double.valueOf( value ), timestamp );
				}
			} );
		default:
			return this.delegate.create( configuration, propertyTypeIdentifier, callback );
		}
	}

	@Override
	public final String toString() {
		return String.format( "%s[delegate='%s', declaredMaximumPower='%s']", getClass().getSimpleName(), this.delegate, //$NON-NLS-1$
				this.declaredMaximumPower );
	}

	/**
	 * Synchronized because driver callbacks and create touch the same fields from different
	 * threads.
	 */
	private synchronized void onChanged( @Nullable final Boolean newOn, @Nullable final Double newDimmingLevel, final long timestamp ) {
		if ( newOn != null ) {
			this.on = newOn;
		}
		if ( newDimmingLevel != null ) {
			this.dimmingLevel = newDimmingLevel;
		}

		final DataPointValueCallback callback = this.estimateCallback;
		// Asked on every change, so a changed declared maximum applies from the next reported
		// value.
		final Optional< Double > maximumPower = this.declaredMaximumPower.get();
		// without an estimate property, or without a declared maximum power, there is nothing to report
		if ( callback == null || !maximumPower.isPresent() ) {
			return;
		}

		double estimate = maximumPower.get().doubleValue();
		// Off wins over the dimming level: off at dimming level 80 gives 0.
		if ( Boolean.FALSE.equals( this.on ) ) {
			estimate = 0;
		} else if ( this.dimmingLevel != null ) {
			// A known dimming level scales the maximum, even while the on state is unknown.
			estimate = estimate * this.dimmingLevel.doubleValue() / FULL_DIMMING_LEVEL;
		} else if ( this.on == null ) {
			// neither the on state nor the dimming level known yet
			return;
		}

		try {
			// Called while holding the monitor.
			callback.newDoubleValue( estimate, timestamp );
		} catch ( final IllegalValueException e ) {
			// A rejected estimate is dropped. The on or dimming value that triggered it has
			// already been passed on.
			LOGGER.warn( "Power usage estimate '{}' was not accepted: {}", Double.valueOf( estimate ), e.getMessage(), e ); //$NON-NLS-1$
		}
	}
}
