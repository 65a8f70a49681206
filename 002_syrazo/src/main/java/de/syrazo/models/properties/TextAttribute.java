package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Represents a text-value attribute. This type differs from {@link TextProperty}
 * only in being related to a {@link StaticNode static} element in our model.
 * 
 * @see TextProperty
 */
@SuppressWarnings({"squid:S1214", "squid:S00116"})
public interface TextAttribute extends Attribute<String, TimeSeries.StringTimeSeries> {

  // Redeclared to pin the value type to String. This setter bypasses the validation that
  // setNewValue performs.
  String getValue();

  void setValue(String newValue);

  /**
   * Sets a new value and properly populates a change event to the underlying data base.
   *
   * @param newValue
   *        The new value to set.
   * @throws IllegalValueException
   *         Thrown in case {@link IllegalValueException#getIllegalValue()} is not a legal
   *         value for the underlying {@link PropertyType}.
   */
  public void setNewValue(String newValue) throws IllegalValueException;

  // Double dispatch: calls the visit overload for TextAttribute. A null visitor throws
  // NullPointerException before any visit.
  @Override
  default void accept(@Nonnull final TypeSafeFieldVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
  }

  // Same dispatch for an AttributeVisitor, which has no property overloads.
  @Override
  default void accept(@Nonnull final AttributeVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
  }

} // TextAttribute
