/*
 * Caches the averaged current temperature of one room and sets it on an air quality widget.
 * Construction triggers currentTemperatureUpdated, so the first reading is taken and reported to
 * the consumer right away. Later currentTemperatureUpdated calls refresh the cache from the room's
 * devices. apply copies the cached value to a widget, and the other callbacks are ignored.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;

import java.util.Objects;
import java.util.OptionalDouble;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Command to update the current temperature of a {@link AirQualityWidget}.
 *
 */
class UpdateCurrentTemperatureCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCurrentTemperatureCommand.class);

  @Nonnull private final PlaceElement room;
  /**
   * Stays null while no device has supplied a temperature; once set, a refresh with no reading
   * leaves it as it was.
   */
  @Nullable private Double currentTemperature = null;
  @Nonnull private final BiConsumer<PlaceElement, Double> currentTemperatureConsumer;

  UpdateCurrentTemperatureCommand(@Nonnull final PlaceElement place, @Nonnull final BiConsumer<PlaceElement, Double> temperatureConsumer) {
    this.room = place;
    this.currentTemperatureConsumer = temperatureConsumer;

    // Must follow the two assignments, because the refresh dereferences room and may call the
    // consumer before the constructor returns.
    this.currentTemperatureUpdated();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    Objects.requireNonNull(widget, "'widget' must not be null");
    // A missing reading leaves the widget's current temperature untouched instead of setting a
    // default.
    if (this.currentTemperature == null) {
      return;
    }
    widget.setCurrentTemperature(this.currentTemperature);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#carbonDioxideUpdated()
   */
  @Override
  public void carbonDioxideUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#humidityUpdated()
   */
  @Override
  public void humidityUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#currentTemperatureUpdated()
   */
  @Override
  public final void currentTemperatureUpdated() {
    // An empty average means none of the room's devices carries the current temperature property.
    final OptionalDouble current = AverageComputingVisitor.computeAverage("http://syrazo.de#currentEnvironmentTemperature", this.room.getDevices());
    if (!current.isPresent()) {
      LOGGER.trace("Place '{}' does not have a current temperature.", this.room);
      // The early return keeps the old cache and skips the consumer: a cached 21.5 remains 21.5
      // when the devices stop reporting.
      return;
    }
    this.currentTemperature = current.getAsDouble();
    // The consumer receives the value just cached, together with the room it belongs to.
    this.currentTemperatureConsumer.accept(this.room, this.currentTemperature);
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
    return String.format("%s{room=%s, currentTemperature=%s, currentTemperatureConsumer=%s}", this.getClass().getSimpleName(), this.room, this.currentTemperature,
                    this.currentTemperatureConsumer);
  }
}
