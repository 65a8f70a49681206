package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.AirQualityWidget;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Command to update the currently selected {@link PlaceElement} identifier and name attributes of a {@link de.syrazo.models.hccui.AirQualityWidget}.
 *
 */
class UpdateRoomNameCommand implements AirQualityWidgetUpdateCommand {
  /**
   * The room is fixed at construction, so showing a different room needs a new command.
   */
  @Nonnull private final PlaceElement room;

  UpdateRoomNameCommand(@Nonnull final PlaceElement place) {
    // Rejects a null place here, so that apply cannot fail later on a missing room.
    this.room = Objects.requireNonNull(place, "'place' must not be null");
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    // Name and identifier are read when apply runs, not at construction, so renames made in
    // between are picked up. All update events are therefore ignored.
    widget.setRoomName(this.room.getName());
    widget.setCurrentRoomIdentifier(this.room.getIdentifier());
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#carbonDioxideUpdated()
   */
  @Override
  public final void carbonDioxideUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#humidityUpdated()
   */
  @Override
  public final void humidityUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#currentTemperatureUpdated()
   */
  @Override
  public void currentTemperatureUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#openWindowUpdated()
   */
  @Override
  public void openWindowUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public final String toString() {
    return String.format("%s{room=%s}", this.getClass().getSimpleName(), this.room);
  }
}
