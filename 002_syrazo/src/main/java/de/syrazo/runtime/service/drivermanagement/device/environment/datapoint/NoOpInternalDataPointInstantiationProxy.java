/*
 * Replaces driver data points with a NoOpDataPoint for configurations flagged as internal, and
 * logs a warning naming the property type. Every non-internal configuration passes to the wrapped
 * strategy unchanged. In the chain it sits directly around the factory adapter, so internal
 * configurations never reach the converter or the driver factory.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint;

import static java.util.Objects.requireNonNull;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.util.datapoint.NoOpDataPoint;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DataPointInstantiationStrategy;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NoOpInternalDataPointInstantiationProxy implements DataPointInstantiationStrategy {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NoOpInternalDataPointInstantiationProxy.class);

    @Nonnull
    private final DataPointInstantiationStrategy delegate;

    NoOpInternalDataPointInstantiationProxy(@Nonnull final DataPointInstantiationStrategy delegateStrategy) {
        this.delegate = requireNonNull(delegateStrategy, "'delegateStrategy' must not be null");
    }

    @Nonnull
    @Override
    public final DataPoint create(
        @Nonnull final DataPointConfiguration configuration,
        @Nonnull final String propertyTypeIdentifier,
        @Nonnull final DataPointValueCallback callback)
        throws DataPointConfigurationException, DataPointInstantiationException {

        // The arguments are checked before the internal flag is read, so a null configuration
        // raises a NullPointerException with a clear message instead of failing inside isInternal.
        requireNonNull(configuration, "'configuration' must not be null");
        requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
        requireNonNull(callback, "'callback' must not be null");

        // The decision rests on the configuration alone, not on the property type. The same
        // property type may be answered by a no-op or by the delegate, depending on this flag.
        if (configuration.isInternal()) {
            // This logs at warn level, unlike the trace message of the device status proxy. The
            // property type identifier shows which property received a no-op data point.
            LOGGER.warn(
                "Instantiating no-op data point for internal data point of property '{}'",
                propertyTypeIdentifier);

            return new NoOpDataPoint();
        }

        return delegate.create(configuration, propertyTypeIdentifier, callback);
    }

    @Override
    public final String toString() {
        return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
    }
}
