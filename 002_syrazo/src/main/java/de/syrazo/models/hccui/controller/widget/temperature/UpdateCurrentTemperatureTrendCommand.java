/*
 * Holds the trend of the average temperature, computed from a data provider over a window of
 * TrendComputingVisitor.TREND_INTERVAL that ends now. The trend is computed at construction and
 * again on each currentTemperatureUpdated call. apply only copies the stored value into the
 * widget, so no provider call happens during apply.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.ValueTrend;
import de.syrazo.models.hccui.controller.widget.util.TrendComputingVisitor;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

class UpdateCurrentTemperatureTrendCommand implements TemperatureWidgetUpdateCommand {
  @Nonnull private final DataProvider averageDataProvider;
  /**
   * Assigned only from calculateTrend, at construction and on each current temperature update.
   */
  @Nonnull private ValueTrend currentTemperatureTrend;

  /**
   * Command constructor.
   *
   * @param averageTemperatureProvider data provider for the average temperature
   */
  UpdateCurrentTemperatureTrendCommand(@Nonnull final DataProvider averageTemperatureProvider) {
    averageDataProvider =
        Objects.requireNonNull(averageTemperatureProvider, "'averageTemperatureProvider' must not be null");
    currentTemperatureTrend = calculateTrend();
  }

  @Override
  public final void apply(@Nonnull final TemperatureWidget temperatureWidget) {
    temperatureWidget.setCurrentTemperatureTrend(currentTemperatureTrend);
  }

  @Override
  public final void currentTemperatureUpdated() {
    currentTemperatureTrend = calculateTrend();
  }

  @Override
  public void targetTemperatureUpdated() {}

  @Nonnull
  private ValueTrend calculateTrend() {
    final TrendComputingVisitor visitor = new TrendComputingVisitor();

    // The window is anchored to the clock on every call, so successive calls cover different
    // intervals; with a one-hour interval, a call at 10:00 covers 09:00 to 10:00.
    final Instant end = Instant.now();
    final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
    final ComputationRequest request =
        new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, 2)
            .build();
    // The provider's result is visited once, and the returned trend is whatever the visitor
    // derived from that single result.
    final ComputationResult resultAverage = averageDataProvider.compute(request);
    resultAverage.accept(visitor);

    return visitor.getComputedTrend();
  }

  @Override
  public final String toString() {
    return String.format(
        "%s{averageDataProvider=%s, currentTemperatureTrend=%s}",
        getClass().getSimpleName(), averageDataProvider, currentTemperatureTrend);
  }
}
