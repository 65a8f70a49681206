/*
 * Caches whether one room has an open window and sets that flag on an air quality widget. The
 * constructor calls openWindowUpdated, which combines values from the room's devices selected by a
 * shared predicate, stores the outcome and reports it to the consumer. Later openWindowUpdated
 * calls repeat this. apply writes the stored flag to a widget, and the other callbacks do nothing.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.controller.widget.predicate.WindowOutsideDoorDeviceWidgetPredicate;
import de.syrazo.models.hccui.controller.widget.util.DisjunctionComputingVisitor;

import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Command to update the open window state of a {@link de.syrazo.models.hccui.AirQualityWidget}.
 *
 */
class UpdateOpenWindowCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(UpdateOpenWindowCommand.class);

  @Nonnull private final PlaceElement room;
  /**
   * Null until a value is first computed and never cleared afterwards, so a missing value keeps
   * the last known state.
   */
  @Nullable private Boolean isOpen = null;
  @Nonnull private final BiConsumer<PlaceElement, Boolean> consumer;

  /**
   * Static and shared by all instances; because it is static, it is initialised with the class,
   * before any constructor calls openWindowUpdated.
   */
  @Nonnull private static final WindowOutsideDoorDeviceWidgetPredicate OUTSIDE_DEVICE_WIDGET_PREDICATE = new WindowOutsideDoorDeviceWidgetPredicate();

  UpdateOpenWindowCommand(@Nonnull final PlaceElement place, @Nonnull final BiConsumer<PlaceElement, Boolean> openValueConsumer) {
    this.room = place;
    this.consumer = openValueConsumer;
    // Needs room and consumer set first, because the refresh reads the room and may call the
    // consumer during construction.
    this.openWindowUpdated();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    Objects.requireNonNull(widget, "'widget' must not be null");
    // With no known state, the widget's window flag is left as it was.
    if (this.isOpen == null) {
      return;
    }
    widget.setWindowOpen(this.isOpen);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#openWindowUpdated()
   */
  @Override
  public final void openWindowUpdated() {
    // Combines the values of the devices the predicate selects; an empty Optional means no device
    // supplied one.
    final Optional<Boolean> current = DisjunctionComputingVisitor.computeValue(OUTSIDE_DEVICE_WIDGET_PREDICATE, this.room.getDevices());
    if (!current.isPresent()) {
      LOGGER.trace("Place '{}' does not have a window open value.", this.room);
      // The early return keeps the previous flag and skips the consumer: a cached true stays true
      // when no value is found.
      return;
    }
    this.isOpen = current.get();
    // The consumer receives every present value, even one equal to the cached flag.
    this.consumer.accept(this.room, this.isOpen);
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
   * @see java.lang.Object#toString()
   */
  @Override
  public final String toString() {
    return String.format("%s{room=%s, isOpen=%s, consumer=%s}", this.getClass().getSimpleName(), this.room, this.isOpen, this.consumer);
  }
}
