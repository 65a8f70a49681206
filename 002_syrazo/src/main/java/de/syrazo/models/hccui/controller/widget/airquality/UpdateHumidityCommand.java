/*
 * Caches the averaged humidity of one room and sets it on an air quality widget. The constructor
 * calls humidityUpdated, so the first average is taken and sent to the consumer immediately. Each
 * later humidityUpdated call recomputes it from the room's devices. apply writes the cached value
 * to a widget, and the remaining callbacks do nothing.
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
 * Command to update the humidity of a {@link de.syrazo.models.hccui.AirQualityWidget}.
 *
 */
class UpdateHumidityCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(UpdateHumidityCommand.class);

  @Nonnull private final PlaceElement room;
  /**
   * Null until the first successful average; later refreshes only overwrite it and never clear it.
   */
  @Nullable private Double humidity = null;
  @Nonnull private final BiConsumer<PlaceElement, Double> consumer;

  UpdateHumidityCommand(@Nonnull final PlaceElement place, @Nonnull final BiConsumer<PlaceElement, Double> humidityConsumer) {
    this.room = place;
    this.consumer = humidityConsumer;

    // Runs after both fields are set, since the refresh needs the room and may call the consumer
    // during construction.
    this.humidityUpdated();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    Objects.requireNonNull(widget, "'widget' must not be null");
    // If there is no humidity yet, the widget is left unchanged.
    if (this.humidity == null) {
      return;
    }
    widget.setHumidity(this.humidity);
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
  public final void humidityUpdated() {
    // Averages the humidity property across the room's devices; the result is empty when no device
    // provides it.
    final OptionalDouble current = AverageComputingVisitor.computeAverage("http://syrazo.de#humidityLevel", this.room.getDevices());
    if (!current.isPresent()) {
      LOGGER.trace("Place '{}' does not have a humidity value.", this.room);
      // Returning here keeps the previous humidity and does not notify the consumer; for example,
      // a cached 55.0 survives a refresh with no reading.
      return;
    }
    this.humidity = current.getAsDouble();
    // The consumer is notified of every present average, whether or not the value changed.
    this.consumer.accept(this.room, this.humidity);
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
    return String.format("%s{room=%s, humidity=%s, consumer=%s}", this.getClass().getSimpleName(), this.room, this.humidity, this.consumer);
  }
}
