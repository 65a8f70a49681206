/*
 * Keeps the current temperature of one place as the average of its devices'
 * current-environment-temperature values and writes it to a widget on apply. The average is
 * recomputed on each currentTemperatureUpdated call. Each successful computation is also reported
 * to the consumer together with the place, while target temperature changes are ignored.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;

import java.util.Objects;
import java.util.OptionalDouble;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Command to update the current temperature. */
class UpdateCurrentTemperatureCommand implements TemperatureWidgetUpdateCommand {
  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCurrentTemperatureCommand.class);
  @Nonnull private final PlaceElement room;
  /**
   * Keeps its last computed value when no device yields a reading. Before the first successful
   * average it is the default 0.0, which apply would then write.
   */
  private double currentTemperature;
  @Nonnull private final BiConsumer<PlaceElement, Double> currentTemperatureConsumer;

  /**
   * Command constructor.
   *
   * @param place the place
   * @param temperatureConsumer the consumer for the current temperature
   */
  UpdateCurrentTemperatureCommand(
      @Nonnull final PlaceElement place,
      @Nonnull final BiConsumer<PlaceElement, Double> temperatureConsumer) {
    room = place;
    currentTemperatureConsumer = temperatureConsumer;
    // Because the average is computed in the constructor, the consumer is called during
    // construction whenever the place already has a reading.
    currentTemperatureUpdated();
  }

  @Override
  public final void apply(@Nonnull final TemperatureWidget temperatureWidget) {
    Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
    temperatureWidget.setCurrentTemperature(currentTemperature);
  }

  @Override
  public final void currentTemperatureUpdated() {
    final OptionalDouble current =
        AverageComputingVisitor.computeAverage(
            "http://syrazo.de#currentEnvironmentTemperature", room.getDevices());
    // With no average available, neither the field nor the consumer is touched.
    if (!current.isPresent()) {
      LOGGER.trace("Place '{}' does not have a current temperature.", room);
      return;
    }

    currentTemperature = current.getAsDouble();
    currentTemperatureConsumer.accept(room, currentTemperature);
  }

  @Override
  public void targetTemperatureUpdated() {}

  @Override
  public final String toString() {
    return String.format(
        "%s{room=%s, currentTemperature=%s, currentTemperatureConsumer=%s}",
        getClass().getSimpleName(), room, currentTemperature, currentTemperatureConsumer);
  }
}
