/*
 * Property with String values and string time series.
 */
package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

@SuppressWarnings({"squid:S1214", "squid:S00116"})
public interface TextProperty extends Property<String, TimeSeries.StringTimeSeries> {

  // Passing this as a TextProperty selects the visitor's visit(TextProperty) overload; a null
  // visitor throws NullPointerException with the given message.
  @Override
  default void accept(@Nonnull final TypeSafeFieldVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
  }
} // TextProperty
