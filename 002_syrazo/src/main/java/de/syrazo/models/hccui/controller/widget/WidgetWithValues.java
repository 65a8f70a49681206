package de.syrazo.models.hccui.controller.widget;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A widget that contains and displays/updates values. This is primarily intended to recognize when
 * a widget has been added to the rendering.
 */
public interface WidgetWithValues {
  /**
   * When a widget is added to the rendering, update the values.
   *
   * @param deviceElements all values to be displayed in the widget
   * @param deviceWidgetPredicates configuration how widget should be filtered or which properties
   *     it should expose
   */
  default void updateValues(
      @Nonnull final Set<DeviceElement> deviceElements,
      @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
    // Nothing to do by default, override if needed
  }
}
