/*
 * Each time apply runs, it replaces the widget's data series with the single series given at
 * construction. Both temperature notifications do nothing, so the series changes only through a
 * new command.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.TemperatureWidget;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

class UpdateDataSeriesTemperatureWidgetUpdateCommand implements TemperatureWidgetUpdateCommand {
  @Nonnull private final DataSeries dataSeries;

  UpdateDataSeriesTemperatureWidgetUpdateCommand(@Nonnull final DataSeries series) {
    dataSeries = Objects.requireNonNull(series, "'series' must not be null");
  }

  @Override
  public final void apply(@Nonnull final TemperatureWidget temperatureWidget) {
    Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");

    final List<DataSeries> widgetSeries = temperatureWidget.getDataSeries();
    // The widget's list is modified in place, and clearing it first leaves exactly one series
    // however often apply runs.
    widgetSeries.clear();
    widgetSeries.add(dataSeries);
  }

  @Override
  public final void currentTemperatureUpdated() {}

  @Override
  public final void targetTemperatureUpdated() {}

  @Override
  public final String toString() {
    return String.format("%s{dataSeries=%s}", getClass().getSimpleName(), dataSeries);
  }
}
