package de.syrazo.models.properties;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;

import javax.annotation.Nonnull;

/**
 * A DataPointFactory receives data point configuration and constructs data point instances.
 * 
 * They are instantiated using the {@link PropertiesManager}, whenever an {@link Property} is started and requests the usage of a data point.
 * The PropertiesManager decides about which property gets values from a certain driver instance and thus which driverControl gets which data point factory.
 * 
 * For a successful data point instantiation with this factory, the type identifier specified in the data point type identifier must match the data point factory type identifier.
 * 
 * To create an instance of a data point that can be used by the {@link Property}, the "create"-method is called with the configuration and a {@link DataPointValueCallback}
 * 
 * A successful creation of the data point returns a {@link DataPoint} object that can be used to communicate with the actual hardware device.
 * For example, if {@link DataPoint#writeValue(String)} is called by the {@link Property},
 * the DataPoint implementation is responsible for writing the value to the related hardware.
 * 
 * If the DataPoint is notified with changes in the hardware device, it uses the {@link DataPointValueCallback} to update the {@link Property} valueString.
 */
@FunctionalInterface
public interface DataPointFactoryAdapter {

  /**
   * Creates a data point for the given configuration.
   * 
   * Implementations of this method can assume that the configuration's datapoint type has been verified to match this data point factory's type identifier
   * 
   * @param configuration      data point configuration
   * @param propertyType       property type
   * @param valueCallback      value callback for the created data point
   * 
   * @return                   the data point
   * 
   * @throws DataPointConfigurationException         if configuration model cannot be parsed or configuration content is invalid 
   * @throws DataPointInstantiationException         if data point instantiation failed due to other reasons
   */
  @Nonnull
  DataPoint create(@Nonnull DataPointConfiguration configuration, 
                   @Nonnull String propertyType, 
                   @Nonnull DataPointValueCallback valueCallback) throws DataPointConfigurationException, DataPointInstantiationException;
  
}
