package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Abstract super type for all possible modelled properties of functional elements
 * at real physical house model elements.
 *
 * @see ElementWithProperties
 */
public interface Property<ValueType, T extends TimeSeries<?> > extends Field<ValueType, T> {
  /**
   * Returns the {@link ElementWithProperties} this property belongs to,
   * according to the configuration.
   *
   * @return The element the property belongs to
   */
  @Override
  ElementWithProperties getElement();

  /**
   * Sets the element this property belongs to.
   *
   * @param element
   *        The element that contains this property
   */
  void setElement(final ElementWithProperties element);

  /**
   * Indicates whether this property can be read.
   *
   * @return True if this property can be read.
   */
  boolean isReadable();

  /**
   * Sets whether this property can be read.
   *
   * @param readable
   *        Flag to specify whether this property can be read
   */
  void setReadable(boolean readable);

  /**
   * Indicates whether this property can be written.
   *
   * @return True if this property can be written.
   */
  boolean isWritable();

  /**
   * Sets whether this property can be written.
   *
   * @param writable
   *        If <code>true</code>, this property can be written
   */
  void setWritable(boolean writable);

  /**
   * Determines whether this property is started or not. This property
   * is not started if all fields and the property itself are not initialized properly.
   *
   * @return true if this property is started.
   */
  boolean isStarted();

  /**
   * Returns the configuration for the data point the property is identified
   * by in the data base.
   *
   * @return The configuration of the related data point.
   */
  DataPointConfiguration getDataPointConfiguration();

  /**
   * Sets the configuration for the data point this property is identified by
   * in the database.
   *
   * @param configuration
   *        The configuration that identifies the related data point in the database
   */
  void setDataPointConfiguration(final DataPointConfiguration configuration);

  /**
   * Returns a new configuration of the {@link de.syrazo.drivers.framework.element.impl.BaseDataPoint <code>DataPoint</code>}
   * this property belongs to and combines the configuration of the <code>Property</code> and the one of its owning {@link ElementWithProperties}.
   * If no configuration was explicitly defined, <code>null</code> will be returned.
   *
   * @return Returns a new configuration of the {@link de.syrazo.drivers.framework.element.impl.BaseDataPoint <code>DataPoint</code>}
   *         this property belongs to and combines the configuration of the <code>Property</code> and the one of its
   *         owning {@link ElementWithProperties}
   * @throws DataPointConfigurationException if the <code>Property</code> or its owning {@link ElementWithProperties} does not have a configuration.
   */
  DataPointConfiguration getWithElementConfiguration() throws DataPointConfigurationException;

  /**
   * Returns the value object that hold information about the by some control device previously requested
   * value change. This value is different from the value that is stored in the database!
   * This request is only temporary and it not reflected to the hardware devices directly.
   * <p>
   * How to handle such a requested value update must be defined at {@link #requestValueUpdate(String)}.
   * This method merely serves as a getter.
   *
   * @return The requested target value or <tt>null</tt> if no request has been sent yet
   */
  String getRequestedValue();

  /**
   * Sets the value object to the specified requestedValue.
   *
   * @param requestedValue
   *        The value that should be stored in the <tt>requestedValue</tt> field.
   */
  void setRequestedValue(String requestedValue);

  /**
   * Returns the timestamp the requestedValue was changed at last time.
   *
   * @return The timestamp of the last change of the <tt>requestedValue</tt> field.
   */
  long getRequestedValueTimestamp();

  /**
   * Sets the timestamp of the latest requestedValue update to the specified value.
   *
   * @param timestamp
   *        The timestamp the requestedValue was updated in milliseconds since January 1, 1970
   */
  void setRequestedValueTimestamp(long timestamp);

  /**
   * Checks whether the requestedValue may be applied to the {@link PersistedData} model.
   *
   * @param value
   *        The value that might be set to the requestedValue of a data point according to
   *        the value this property holds.
   * @throws PropertiesModelException is thrown if the requested value is invalid regarding the underlying
   *                                  {@link PropertyType}.
   */
  void requestValueUpdate(String value) throws PropertiesModelException;

  /**
   * Get the current value that is stored for this property.
   */
  ValueType getValue();

  /**
   * Set a new value for this property.
   * <p>
   * To avoid changes to the value because of an error on a hardware device and to avoid
   * segmentation faults if {@link #setValue(ValueType)} is called, please use the
   * {@link #requestValueUpdate(String)} method instead.
   *
   * @param value
   *        The value that should be stored at the value field of this property.
   */
  void setValue(final ValueType value);

  /**
   * Gets the type of this property or an empty optional in case the property does not belong to a functional element.
   */
  @Override
  @Nonnull
  Optional<? extends PropertyType<ValueType, T>> getTypeOption();

  /**
   * Initializes this property according to the current configuration.
   * If no configuration has been explicitly applied yet, the configuration
   * of the parent {@link ElementWithProperties} or the default configuration
   * will be taken.
   *
   * @param instantiationStrategy
   *        The strategy for instantiating the data point representation of this property.
   * @throws DataPointConfigurationException in case the configuration of this property is invalid.
   * @throws DataPointInstantiationException in case an instantiation was not possible.
   */
  void start(final DataPointInstantiationStrategy instantiationStrategy) throws DataPointConfigurationException, DataPointInstantiationException;

  /**
   * Stops this property and sets to null all objects
   * that were created during initialization of this property in order to
   * free up dependencies.
   */
  void stop();
}
