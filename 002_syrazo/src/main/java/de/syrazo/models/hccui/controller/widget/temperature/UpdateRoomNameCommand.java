/*
 * Copies the place's name and identifier into the widget on every apply, reading both from the
 * place each time rather than storing them. Both change notifications are no-ops.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.TemperatureWidget;

import java.util.Objects;

import javax.annotation.Nonnull;

/** Command to update the name of the room. */
class UpdateRoomNameCommand implements TemperatureWidgetUpdateCommand {
  @Nonnull private final PlaceElement room;

  /**
   * Command constructor.
   *
   * @param place the place
   */
  UpdateRoomNameCommand(@Nonnull final PlaceElement place) {
    // A null place fails here rather than on the first apply.
    room = Objects.requireNonNull(place, "'place' must not be null");
  }

  @Override
  public final void apply(@Nonnull final TemperatureWidget temperatureWidget) {
    temperatureWidget.setRoomName(room.getName());
    temperatureWidget.setCurrentRoomIdentifier(room.getIdentifier());
  }

  @Override
  public final void currentTemperatureUpdated() {}

  @Override
  public final void targetTemperatureUpdated() {}

  @Override
  public final String toString() {
    return String.format("%s{room=%s}", getClass().getSimpleName(), room);
  }
}
