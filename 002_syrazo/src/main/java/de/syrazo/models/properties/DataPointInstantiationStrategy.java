package de.syrazo.models.properties;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;

import javax.annotation.Nonnull;

/**
 * Strategy for instantiating an {@link de.syrazo.drivers.framework.DataPoint} based on a
 * {@link DataPointConfiguration}.
 * 
 * @generated NOT
 */
@FunctionalInterface
public interface DataPointInstantiationStrategy {
    /**
     * Instantiates the {@link de.syrazo.drivers.framework.DataPoint}.
     * 
     * @param configuration
     *            The {@link DataPointConfiguration}, must not be {@code null}.
     * @param driverIdentifier
     *            The identifier of the owning driver, must not be {@code null}.
     * @param valueCallback
     *            The {@link de.syrazo.drivers.framework.DataPointValueCallback data point value callback}, must not be {@code null}.
     * @return The instantiated {@link de.syrazo.drivers.framework.DataPoint}.
     * @throws DataPointConfigurationException
     *             on configuration failures.
     * @throws DataPointInstantiationException
     *             if the instantiation failed unexpectedly.
     */
    @Nonnull
    DataPoint create(@Nonnull final DataPointConfiguration configuration,
            @Nonnull final String driverIdentifier, @Nonnull final DataPointValueCallback valueCallback)
            throws DataPointConfigurationException, DataPointInstantiationException;
}
