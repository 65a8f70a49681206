package de.syrazo.models.hccui.controller.widget;

import javax.annotation.Nonnull;

/** A widget that contains a chart. */
public interface WidgetWithChart {
  /**
   * Add a new data series with the given identifier and name to this widget.
   *
   * @param identifier the data series unique identifier
   * @param name the data series name
   * @param timestamp the time of creation
   */
  void addDataSeries(@Nonnull String identifier, @Nonnull String name, long timestamp);

  /**
   * Delete the data series with the given identifier.
   *
   * @param identifier the data series unique identifier
   * @return true when the data series with the given identifier has been found and removed
   *     successfully, false otherwise
   */
  boolean removeDataSeries(@Nonnull String identifier);
}
