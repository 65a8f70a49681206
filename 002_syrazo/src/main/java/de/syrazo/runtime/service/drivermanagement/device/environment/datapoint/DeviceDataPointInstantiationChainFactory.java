/*
 * Assembles, per driver data point factory, the chain of instantiation strategies for one device.
 * A request reaches the power estimate proxy first, then the device status proxy, then the
 * internal data point proxy, and finally the factory adapter, which converts the configuration and
 * calls the driver factory. The two no-op proxies may answer with a NoOpDataPoint instead of
 * passing inward.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint;

import static java.util.Objects.requireNonNull;

import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.DataPointInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage.DeclaredMaximumPowerBasedEstimateInstantiationProxy;
import de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage.LazyDeclaredMaximumPowerSupplier;
import de.syrazo.runtime.service.drivermanagement.driver.util.DataPointConfigurationConverter;

import javax.annotation.Nonnull;

public class DeviceDataPointInstantiationChainFactory implements InstantiationStrategyFactory {

    @Nonnull
    private final DataPointConfigurationConverter converter;
    @Nonnull
    private final Device device;

    public DeviceDataPointInstantiationChainFactory(
        @Nonnull final Device adaptedDevice,
        @Nonnull final DataPointConfigurationConverter configurationConverter) {

        converter = requireNonNull(configurationConverter, "'configurationConverter' must not be null");
        device = requireNonNull(adaptedDevice, "'adaptedDevice' must not be null");
    }

    @Nonnull
    @Override
    public final DataPointInstantiationStrategy create(@Nonnull final DataPointFactory factory) {
        requireNonNull(factory, "'factory' must not be null");

        // Wrapping order decides precedence, because the last wrapper sees a request first. The
        // device status check therefore runs before the internal check. A device status property
        // whose configuration is also internal gets the device status no-op and its trace log, not
        // the internal warning.
        DataPointInstantiationStrategy strategy = new DataPointFactoryAdapter(factory, converter);
        strategy = new NoOpInternalDataPointInstantiationProxy(strategy);
        strategy = new NoOpDeviceStatusDataPointInstantiationProxy(strategy);

        // The supplier receives the device itself rather than a precomputed value. A new supplier
        // and a new chain are built on each create call, so chains for different factories share
        // only the device and the converter.
        return new DeclaredMaximumPowerBasedEstimateInstantiationProxy(
            strategy,
            new LazyDeclaredMaximumPowerSupplier(device));
    }

    @Override
    public final String toString() {
        return String.format("%s[device='%s(%s)',converter='%s']",
            getClass().getSimpleName(),
            device.getFriendlyName(),
            device.getId(),
            converter);
    }
}
