package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 *
 * A {@link TextPropertyType} defines a text-typed property element of a PropertyProfile.
 *
 * @see PropertyProfile
 */
@SuppressWarnings({"squid:S1214", "squid:S00116"})
public interface TextPropertyType extends PropertyType<String, TimeSeries.StringTimeSeries> {

  // Covariant return types, so callers get text-typed fields without casting.
  @Override
  @Nonnull
  TextAttribute createAttribute();

  @Override
  @Nonnull
  TextProperty createProperty();

  /**
   * Gets a RegExp pattern this text property type's value is expected to match.
   */
  String getRegExp();

  /**
   * Sets a RegExp pattern this text property type's value to be expected to match.
   */
  void setRegExp(String regExp);

}
