/*
 * Numeric property contract that adds a readable display name for its value on top of Property.
 */
package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

@SuppressWarnings({"squid:S1214", "squid:S00116"})
public interface NumberProperty <N extends Number, T extends TimeSeries<?> > extends Property<N, T>  {
  String getValueFriendlyName();

  void setValueFriendlyName(String value);

} // NumberProperty
