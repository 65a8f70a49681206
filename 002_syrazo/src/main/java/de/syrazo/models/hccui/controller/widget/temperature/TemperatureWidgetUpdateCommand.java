package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.hccui.TemperatureWidget;

import javax.annotation.Nonnull;

/** A command to update a {@link TemperatureWidget}. */
interface TemperatureWidgetUpdateCommand {
  /** Called whenever the current temperature has been updated. */
  void currentTemperatureUpdated();

  /** Called whenever the target temperature has been updated. */
  void targetTemperatureUpdated();

  /**
   * Apply updates to the temperature widget.
   *
   * @param temperatureWidget the temperature widget to be updated
   */
  void apply(@Nonnull final TemperatureWidget temperatureWidget);
}
