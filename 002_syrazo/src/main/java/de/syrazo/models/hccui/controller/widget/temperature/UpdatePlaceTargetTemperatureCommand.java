/*
 * Keeps the target temperature of one place as the highest heating-temperature-setting value among
 * its devices, and writes it to the widget on apply. The value is recomputed at construction and
 * on each targetTemperatureUpdated call.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.controller.widget.util.MaximumComputingVisitor;

import java.util.Objects;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/** Command to update the target temperature of a single place. */
class UpdatePlaceTargetTemperatureCommand implements TemperatureWidgetUpdateCommand {
  @Nonnull private final PlaceElement room;
  /**
   * Null when no device of the place provides a setting. The stored value is then replaced by null
   * rather than kept, and apply passes null to the widget.
   */
  @Nullable private Double targetTemperature;

  /**
   * Command constructor.
   *
   * @param place the place for which this command is to be executed
   */
  UpdatePlaceTargetTemperatureCommand(
      @Nonnull final PlaceElement place) {
    room = place;
    targetTemperatureUpdated();
  }

  @Override
  public final void apply(@Nonnull final TemperatureWidget temperatureWidget) {
    Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
    temperatureWidget.setTargetTemperature(targetTemperature);
  }

  @Override
  public void currentTemperatureUpdated() {}

  @Override
  public final void targetTemperatureUpdated() {
    final OptionalDouble target =
        MaximumComputingVisitor.computeMaximum(
            "http://syrazo.de#heatingTemperatureSetting", room.getDevices());
    // For example, settings of 19.5 and 21.0 store 21.0, and no settings at all store null.
    targetTemperature = target.isPresent() ? target.getAsDouble() : null;
  }

  @Override
  public final String toString() {
    return String.format(
        "%s{room=%s, targetTemperature=%s}", getClass().getSimpleName(), room, targetTemperature);
  }
}
