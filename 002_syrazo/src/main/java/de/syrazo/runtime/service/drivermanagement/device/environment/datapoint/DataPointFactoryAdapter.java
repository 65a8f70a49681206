/*
 * Adapts a driver framework DataPointFactory to the DataPointInstantiationStrategy interface. It
 * converts the model's data point configuration with a DataPointConfigurationConverter and then
 * delegates creation to the factory. It is the innermost link of the chain that
 * DeviceDataPointInstantiationChainFactory builds, so every request the proxies pass inward ends
 * here.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint;

import static java.util.Objects.requireNonNull;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DataPointInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.driver.util.DataPointConfigurationConverter;

import javax.annotation.Nonnull;

class DataPointFactoryAdapter implements DataPointInstantiationStrategy {

    @Nonnull
    private final DataPointFactory factory;
    @Nonnull
    private final DataPointConfigurationConverter converter;

    DataPointFactoryAdapter(
        @Nonnull final DataPointFactory dataPointFactory,
        @Nonnull final DataPointConfigurationConverter configurationConverter) {

        // Both collaborators are required and fixed for the adapter's lifetime, and a null fails
        // here rather than on the first create call.
        this.factory = requireNonNull(dataPointFactory, "'dataPointFactory' must not be null");
        this.converter = requireNonNull(configurationConverter, "'configurationConverter' must not be null");
    }

    @Override
    @Nonnull
    public final DataPoint create(
        @Nonnull final DataPointConfiguration configuration,
        @Nonnull final String propertyTypeIdentifier,
        @Nonnull final DataPointValueCallback callback)
        throws DataPointConfigurationException, DataPointInstantiationException {

        // Conversion runs on every call and nothing is cached. The arguments are not null-checked
        // here, unlike in the proxies, and exceptions from convert or create propagate to the
        // caller unchanged.
        return factory.create(converter.convert(configuration), propertyTypeIdentifier, callback);
    }

    @Override
    public final String toString() {
        return String.format("%s[factory='%s',converter='%s']",
            getClass().getSimpleName(),
            factory,
            converter);
    }
}
