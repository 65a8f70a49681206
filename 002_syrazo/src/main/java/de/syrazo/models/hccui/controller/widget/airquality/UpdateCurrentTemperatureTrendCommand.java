/*
 * Keeps the current temperature trend of an air quality widget, taken from an analytics data
 * provider. A trend is computed during construction and recomputed whenever
 * currentTemperatureUpdated is called. apply just writes the stored trend to the widget. The
 * carbon dioxide, humidity and window callbacks have no effect here.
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
 * Command to update the trend of the current temperature value of a {@link de.syrazo.models.hccui.AirQualityWidget}.
 *
 */
class UpdateCurrentTemperatureTrendCommand implements AirQualityWidgetUpdateCommand {
  @Nonnull private final DataProvider averageDataProvider;
  /**
   * Set in the constructor and replaced on every refresh, so apply writes the result of the latest
   * computation.
   */
  @Nonnull private ValueTrend currentTemperatureTrend;

  UpdateCurrentTemperatureTrendCommand(@Nonnull final DataProvider averageTemperatureProvider) {
    // Validated before the trend computation uses it, which gives a clear message instead of a
    // failure inside calculateTrend.
    this.averageDataProvider = Objects.requireNonNull(averageTemperatureProvider, "'averageTemperatureProvider' must not be null");
    // A provider error thrown here aborts construction, so no instance exists without an initial
    // trend computation.
    this.currentTemperatureTrend = this.calculateTrend();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#apply(de.syrazo.models.hccui.AirQualityWidget)
   */
  @Override
  public final void apply(@Nonnull final AirQualityWidget widget) {
    widget.setCurrentTemperatureTrend(this.currentTemperatureTrend);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#currentTemperatureUpdated()
   */
  @Override
  public final void currentTemperatureUpdated() {
    // Each call builds a new window ending at the present moment rather than reusing the previous
    // one.
    this.currentTemperatureTrend = this.calculateTrend();
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#humidityUpdated()
   */
  @Override
  public void humidityUpdated() {
    // No operation
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetUpdateCommand#carbonDioxideUpdated()
   */
  @Override
  public void carbonDioxideUpdated() {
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
   * Requests a computation over the interval of length TREND_INTERVAL that ends now, then extracts
   * the trend by letting a new visitor visit the provider's result.
   */
  @Nonnull
  private ValueTrend calculateTrend() {
    final TrendComputingVisitor visitor = new TrendComputingVisitor();
    final Instant end = Instant.now();
    // For example, if TREND_INTERVAL were one hour and the current time is 12:00, the request
    // would cover 11:00 to 12:00.
    final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
    final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, 2).build();
    final ComputationResult resultAverage = this.averageDataProvider.compute(request);
    // Visiting must happen before getComputedTrend, which reads what the visitor gathered.
    resultAverage.accept(visitor);

    return visitor.getComputedTrend();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public final String toString() {
    return String.format("%s{averageDataProvider=%s, currentTemperatureTrend=%s}", this.getClass().getSimpleName(), this.averageDataProvider, this.currentTemperatureTrend);
  }
}
