package de.syrazo.drivers.framework;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;

import javax.annotation.Nonnull;

/**
 * Creates the data points of a device when it is started, one per property.
 */
@FunctionalInterface
public interface DataPointFactory {

    /**
     * @param configuration configuration of the data point
     * @param propertyTypeIdentifier identifier of the property type the data point serves
     * @param callback receives the values the data point reports
     * @return the new data point, a {@link WritableDataPoint} where the property can be written
     */
    @Nonnull
    public DataPoint create(@Nonnull DataPointConfiguration configuration, @Nonnull String propertyTypeIdentifier,
        @Nonnull DataPointValueCallback callback) throws DataPointConfigurationException, DataPointInstantiationException;
}
