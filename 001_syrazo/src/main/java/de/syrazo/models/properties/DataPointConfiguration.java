package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Models the configuration for a data point.
 */
public interface DataPointConfiguration extends EObjectWithSerializer {

  /**
   * @return the configuration object describing all parameters the related
   *         DataPoint instance provides
   */
  @Nonnull
  Map<String, String> getConfiguration();

  /**
   * Returns the data point type.
   * The data point type defines which data point factory is responsible
   * for creating data point instances of the defined type.
   * 
   * The type name is typically prefixed by the driver instance identifier
   * plus underscore and the name of the data point factory, like: 
   * <code>insteon_insteonpropertiesregister</code>.
   * 
   * @return    the data point type; typically defined by the data point factory
   */
  String getDataPointType();

  /**
   * @param dataPointType    the data point type
   * 
   * @see #getDataPointType()
   * 
   * Any data point factory with a non-matching datapoint type is not requested
   * for creating data point instances with such a configuration.
   */
  void setDataPointType(String dataPointType);
}
