package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A {@link PropertyType} defines a typed property element of a {@link PropertyProfile}.
 *
 * @see PropertyProfile
 */
public interface PropertyType<ValueType, T extends TimeSeries<?>> extends ProfileElement<PropertyTypeDictionary> {

  /**
   * Gets the string to show if this property type is used as a
   * <code>null</code> value. This, e.g., affects the view that presents such a property.
   * When defined, it replaces any {@link NamedNumberRange} values.
   *
   * @return The target string to show if a property value is <code>null</code>.
   */
  String getFriendlyNameNull();

  /**
   * Sets a friendly name for a property type.
   * When defined, it replaces any {@link NamedNumberRange} values.
   *
   * @param friendlyName The friendly name to set.
   */
  void setFriendlyNameNull(String friendlyName);

  /**
   * Indicates if the underlying property is writable.
   *
   * @return <code>true</code> if the underlying property is writable.
   */
  boolean isWritable();

  /**
   * Sets if the underlying property should be writeable.
   *
   * @param writable
   *        Flag whether the underlying property should be writeable.
   */
  void setWritable(boolean writable);

  /**
   * Creates a new property that represents a value of this property type.
   *
   * @return The property that represents the current value of this type.
   */
  @Nonnull
  Property<ValueType, T> createProperty();

  /**
   * Creates a new {@link Attribute attribute} that represents a value of this property type.
   *
   * @return The attribute that represents the current value of this property type.
   */
  @Nonnull
  Attribute<ValueType, T> createAttribute();

  /**
   * Receives an EMF visitor that is executed on the given type.
   *
   * @param visitor
   *        A visitor interface that is called.
   */
  void accept(@Nonnull final PropertyTypeVisitor visitor);

  /**
   * Validates a given value for this property type.
   *
   * @param value
   *        The value to check.
   * @throws IllegalValueException
   *         Is thrown in case the given value is not valid.
   */
  void validate(final ValueType value) throws IllegalValueException;

  /**
   * Gets all property profiles this type was defined as mandatory in.
   * @return All profiles this type was explicitely defined as mandatory.
   */
  @Nonnull
  List<PropertyProfile> getMandatoryIn();

  /**
   * Gets all property profiles this type was defined as optional in.
   * @return All profiles this type was explicitely defined as optional.
   */
  @Nonnull
  List<PropertyProfile> getOptionalIn();



} // PropertyType
