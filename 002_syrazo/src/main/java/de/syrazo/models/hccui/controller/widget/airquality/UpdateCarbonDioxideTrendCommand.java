/*
 * Keeps the carbon dioxide trend of an air quality widget, computed from an analytics data
 * provider. The trend is computed once in the constructor and again on every carbonDioxideUpdated
 * call. apply only copies the stored trend onto the widget, and the other update callbacks leave
 * it unchanged.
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
 * Command to update the trend of the carbon dioxide value of a {@link de.syrazo.models.hccui.AirQualityWidget}.
 *
 */
class UpdateCarbonDioxideTrendCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private final DataProvider averageDataProvider;
  /**
   * Assigned in the constructor and replaced as a whole on each refresh; apply reads it without
   * contacting the provider.
   */
  @Nonnull private ValueTrend trend;

  UpdateCarbonDioxideTrendCommand(@Nonnull final DataProvider averageCarbonProvider) {
    // Checked before calculateTrend runs, so a null provider fails here with this message rather
    // than inside the computation.
    this.averageDataProvider = Objects.requireNonNull(averageCarbonProvider, "'averageCarbonProvider' must not be null");
    // Because the trend is computed eagerly, any exception from the provider escapes from the
    // constructor.
    this.trend = this.calculateTrend();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    widget.setCarbonDioxideTrend(this.trend);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#carbonDioxideUpdated()
   */
  @Override
  public final void carbonDioxideUpdated() {
    // The window ends at the current instant, so repeated calls can give different trends even
    // when no new data has arrived.
    this.trend = this.calculateTrend();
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

  /**
   * Asks the provider for a result over the span of TREND_INTERVAL ending now, and lets a fresh
   * visitor turn that result into a trend.
   */
  @Nonnull
  private ValueTrend calculateTrend() {
    final TrendComputingVisitor visitor = new TrendComputingVisitor();
    final Instant end = Instant.now();
    final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
    final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, 2).build();
    final ComputationResult resultAverage = this.averageDataProvider.compute(request);
    // The visitor must visit the result before getComputedTrend is read; creating a new visitor
    // per call means no visitor state is shared between calls.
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
