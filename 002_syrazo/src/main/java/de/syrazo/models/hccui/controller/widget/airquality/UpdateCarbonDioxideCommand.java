/*
 * Caches the averaged carbon dioxide reading of one room and writes it onto an air quality widget.
 * The constructor runs carbonDioxideUpdated once, so a value is fetched and reported to the
 * consumer before apply is first called. Each later carbonDioxideUpdated refreshes the cache from
 * the room's devices. apply copies the cached value to the given widget, and the other callbacks
 * do nothing.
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
 * Command to update the carbon dioxide value of a {@link de.syrazo.models.hccui.AirQualityWidget}.
 *
 */
class UpdateCarbonDioxideCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCarbonDioxideCommand.class);

  @Nonnull private final PlaceElement room;
  /**
   * Null until the devices first yield an average and never reset after that, so a later missing
   * reading keeps the last value.
   */
  @Nullable private Double carbonDioxide = null;
  @Nonnull private final BiConsumer<PlaceElement, Double> carbonDioxideConsumer;

  UpdateCarbonDioxideCommand(@Nonnull final PlaceElement place, @Nonnull final BiConsumer<PlaceElement, Double> consumer) {
    this.room = place;
    this.carbonDioxideConsumer = consumer;

    // Room and consumer must be assigned first, because the refresh reads the room and may call
    // the consumer while construction is still in progress.
    this.carbonDioxideUpdated();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    Objects.requireNonNull(widget, "'widget' must not be null");
    // Without a reading, the widget keeps whatever carbon dioxide value it already had.
    if (this.carbonDioxide == null) {
      return;
    }
    widget.setCarbonDioxide(this.carbonDioxide);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#carbonDioxideUpdated()
   */
  @Override
  public final void carbonDioxideUpdated() {
    // Averages the carbon dioxide property over the room's devices; an empty result means no
    // device supplied a value.
    final OptionalDouble current = AverageComputingVisitor.computeAverage("http://syrazo.de#carbonDioxidePPM", this.room.getDevices());
    if (!current.isPresent()) {
      LOGGER.trace("Place '{}' does not have a carbon dioxide value.", this.room);
      return;
    }
    this.carbonDioxide = current.getAsDouble();
    // Every present average is passed on, even if it equals the cached one; for example, two
    // refreshes that both read 450.0 call the consumer twice.
    this.carbonDioxideConsumer.accept(this.room, this.carbonDioxide);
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
    return String.format("%s{room=%s, carbonDioxide=%s, carbonDioxideConsumer=%s}", this.getClass().getSimpleName(), this.room, this.carbonDioxide, this.carbonDioxideConsumer);
  }
}
