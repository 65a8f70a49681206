package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint;

import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.models.properties.DataPointInstantiationStrategy;

import javax.annotation.Nonnull;

/**
 * Lets callers build a fresh strategy chain for each driver-provided data point factory.
 */
@FunctionalInterface
public interface InstantiationStrategyFactory {

    /**
     * Creates the instantiation strategy for the given factory.
     *
     * @param factory the factory to use if necessary
     *
     * @return the {@link DataPointInstantiationStrategy strategy}. Never {@code null}.
     */
    @Nonnull
    DataPointInstantiationStrategy create(@Nonnull DataPointFactory factory);
}
