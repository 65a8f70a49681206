/*
 * Intercepts data point creation for the device status property type and returns a NoOpDataPoint
 * without consulting the wrapped strategy, so no driver factory is called for that property. Every
 * other property type is forwarded to the delegate with the same arguments. In the chain it sits
 * between the power estimate proxy and the internal data point proxy.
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

class NoOpDeviceStatusDataPointInstantiationProxy implements DataPointInstantiationStrategy {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NoOpDeviceStatusDataPointInstantiationProxy.class);

    @Nonnull
    private final DataPointInstantiationStrategy delegate;

    NoOpDeviceStatusDataPointInstantiationProxy(@Nonnull final DataPointInstantiationStrategy delegateStrategy) {
        this.delegate = requireNonNull(delegateStrategy, "'delegateStrategy' must not be null");
    }

    @Nonnull
    @Override
    public final DataPoint create(
        @Nonnull final DataPointConfiguration configuration,
        @Nonnull final String propertyTypeIdentifier,
        @Nonnull final DataPointValueCallback callback)
        throws DataPointConfigurationException, DataPointInstantiationException {

        // All three arguments are checked even on the no-op path, so a null callback fails here
        // although the no-op data point is created without it.
        requireNonNull(configuration, "'configuration' must not be null");
        requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
        requireNonNull(callback, "'callback' must not be null");

        // Matching is exact string equality against a fixed URI, so an identifier differing only
        // in case or trailing characters goes to the delegate. Calling equals on the literal would
        // be null-safe, but the checks above already exclude null.
        if ("http://syrazo.de#deviceStatus".equals(propertyTypeIdentifier)) {
            LOGGER.trace("Instantiating no-op data point for device status property");

            // A fresh instance is returned on each call rather than a shared one.
            return new NoOpDataPoint();
        }

        return delegate.create(configuration, propertyTypeIdentifier, callback);
    }

    @Override
    public final String toString() {
        return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
    }
}
