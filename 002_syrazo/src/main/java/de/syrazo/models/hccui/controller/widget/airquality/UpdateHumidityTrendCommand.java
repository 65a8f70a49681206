/*
 * Keeps the humidity trend of an air quality widget, computed from an analytics data provider. The
 * trend is calculated in the constructor and on every humidityUpdated call. apply only copies the
 * stored trend to the widget, and the other callbacks change nothing.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.ValueTrend;
import de.syrazo.models.hccui.controller.widget.util.TrendComputingVisitor;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Command to compute the trend for an {@linkplain de.syrazo.models.hccui.AirQualityWidget}'s humidity value.
 *
 */
class UpdateHumidityTrendCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private final DataProvider averageDataProvider;
  /**
   * Replaced by each calculateTrend result; apply never triggers a computation itself.
   */
  @Nonnull private ValueTrend trend;

  UpdateHumidityTrendCommand(@Nonnull final DataProvider dataProvider) {
    // Rejects a null provider before the constructor's trend computation would dereference it.
    this.averageDataProvider = Objects.requireNonNull(dataProvider, "'dataProvider' must not be null");
    // Because the trend is computed eagerly, a provider failure propagates out of the constructor.
    this.trend = this.calculateTrend();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    widget.setHumidityTrend(this.trend);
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
  public void humidityUpdated() {
    // Recomputed over a window ending at the moment of the call, so results can differ between
    // calls even when the data has not changed.
    this.trend = this.calculateTrend();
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

  /**
   * Builds a request spanning TREND_INTERVAL back from now, has the provider compute it, and reads
   * the trend from a visitor that is passed to the result.
   */
  @Nonnull
  private ValueTrend calculateTrend() {
    final TrendComputingVisitor visitor = new TrendComputingVisitor();
    final Instant end = Instant.now();
    final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
    final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, 2).build();
    final ComputationResult resultAverage = this.averageDataProvider.compute(request);
    // The result must accept the visitor before getComputedTrend is called; a fresh visitor per
    // call carries nothing over from earlier calls.
    resultAverage.accept(visitor);

    return visitor.getComputedTrend();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public final String toString() {
    return String.format("%s{averageDataProvider=%s, trend=%s}", this.getClass().getSimpleName(), this.averageDataProvider, this.trend);
  }
}
