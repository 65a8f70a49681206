/*
 * Exposes three data series per room, for carbon dioxide, humidity and open windows, through
 * providers from ServiceBasedPlaceDataProviderFactory. The constructor builds one URL pattern
 * chain per series on a single shared RandomStringReusingUrlPattern: an inner decorator appends
 * the series name, and an outer decorator registers the series on the widget under that name.
 * exposeDataSeries creates the three providers for a room, exposes each under its pattern with the
 * room identifier appended, and returns one closeable that covers all of them. close removes the
 * three series from the widget by name.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.util.MutableAutoCloseable;
import de.syrazo.models.hccui.controller.widget.util.ServiceBasedPlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.dataseries.DataSeriesRegisteringUrlPatternDecorator;
import de.syrazo.models.hccui.controller.widget.util.dataseries.DataSeriesResourceFactory;
import de.syrazo.models.hccui.controller.widget.util.dataseries.RandomStringReusingUrlPattern;
import de.syrazo.models.hccui.controller.widget.util.dataseries.StringAppendingUrlPatternDecorator;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Combined {@link DataSeriesResourceFactory} implementation using all three things humidity, carbon dioxide and open
 * windows.
 * 
 */
class AirQualityWidgetDataSeriesResourceFactory implements DataSeriesResourceFactory {

    /**
     * Each series name is used both as a URL suffix and as the registration key on the widget.
     * close removes the series by the same key, so both uses must keep the same string.
     */
    @Nonnull
    private static final String SERIES_IDENTIFIER_CARBONDIOXIDE = "CarbonDioxide";

    @Nonnull
    private static final String SERIES_IDENTIFIER_HUMIDITY = "Humidity";

    @Nonnull
    private static final String SERIES_IDENTIFIER_WINDOW_OPEN = "OpenWindows";

    /**
     * Passed as the owner to every expose call.
     */
    @Nonnull
    private final EntityIdentifier userIdentifier;

    /**
     * The full chain for this series: the shared base pattern, then the series name appended, then
     * registration on the widget.
     */
    @Nonnull
    private final UrlPattern carbonDioxidePattern;

    @Nonnull
    private final UrlPattern humidityPattern;

    @Nonnull
    private final UrlPattern windowOpenPattern;

    @Nonnull
    private final DeviceWidget deviceWidget;

    @Nonnull
    private final DataAnalyticsServiceAccess dataAnalyticsServiceAccess;

    AirQualityWidgetDataSeriesResourceFactory(@Nonnull final DeviceWidget widget, @Nonnull final EntityIdentifier owner,
                                              @Nonnull final DataAnalyticsServiceAccess access) {
        this.userIdentifier = Objects.requireNonNull(owner, "'owner' must not be null");
        this.deviceWidget = Objects.requireNonNull(widget, "'widget' must not be null");
        this.dataAnalyticsServiceAccess = Objects.requireNonNull(access, "'access' must not be null");

        /*
         * Base URL pattern shared by all data series of this factory.
         */
        final UrlPattern randomReusing = new RandomStringReusingUrlPattern();
        /*
         * Append carbon dioxide specific part to the final URL.
         */
        final UrlPattern carbonIdAppender = new StringAppendingUrlPatternDecorator(randomReusing,
                AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_CARBONDIOXIDE);
        /*
         * Finally registers exposed data series at the widget for removal when widget is closed.
         */
        this.carbonDioxidePattern = new DataSeriesRegisteringUrlPatternDecorator(carbonIdAppender, widget,
                AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_CARBONDIOXIDE);

        /*
         * Append humidity specific part to the final URL.
         */
        final UrlPattern humidityIdAppender = new StringAppendingUrlPatternDecorator(randomReusing,
                AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_HUMIDITY);
        /*
         * Finally registers exposed data series at the widget for removal when widget is closed.
         */
        this.humidityPattern = new DataSeriesRegisteringUrlPatternDecorator(humidityIdAppender, widget,
                AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_HUMIDITY);

        /*
         * Append window specific part to the final URL.
         */
        final UrlPattern windowIdAppender = new StringAppendingUrlPatternDecorator(randomReusing,
                AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_WINDOW_OPEN);
        /*
         * Finally registers exposed data series at the widget for removal when widget is closed.
         */
        this.windowOpenPattern = new DataSeriesRegisteringUrlPatternDecorator(windowIdAppender, widget,
                AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_WINDOW_OPEN);
    }

    /**
     * The series are exposed in a fixed order: carbon dioxide, humidity, then windows. If one
     * throws IOException, the composite already holds the earlier results and is closed. For
     * example, if humidity fails, the carbon dioxide provider and its exposure are released. A
     * failure while closing is attached as suppressed, and the caller receives an
     * IllegalStateException that wraps the IOException.
     */
    @Override
    public final synchronized AutoCloseable exposeDataSeries(@Nonnull final String roomIdentifier) {
        Objects.requireNonNull(roomIdentifier, "'roomIdentifier' must not be null");

        final MutableAutoCloseable mutableAutoCloseable = new MutableAutoCloseable();
        try {
            mutableAutoCloseable.addCloseable(this.exposeCarbonDioxide(roomIdentifier));
            mutableAutoCloseable.addCloseable(this.exposeHumidity(roomIdentifier));
            mutableAutoCloseable.addCloseable(this.exposeWindowOpen(roomIdentifier));
            return mutableAutoCloseable;
        } catch (final IOException e) {
            final IllegalStateException exception = new IllegalStateException(
                    String.format("Failed to initialize data series due to: '%s", e.getMessage()),
                    e);
            try {
                mutableAutoCloseable.close();
            } catch (final Exception nestedException) {
                exception.addSuppressed(nestedException);
            }
            throw exception;
        }
    }

    /**
     * Bundles a provider with the handle returned by its expose call, so closing the result
     * releases both. The series pattern is decorated once more with the room identifier, so each
     * room gets its own URL within the series.
     */
    @Nonnull
    private AutoCloseable exposeRestful(@Nonnull final DataProvider dataProvider,
                                        @Nonnull final UrlPattern pattern,
                                        @Nonnull final String roomIdentifier) throws IOException {
        final MutableAutoCloseable mutableAutoCloseable = new MutableAutoCloseable();

        mutableAutoCloseable.addCloseable(dataProvider);
        mutableAutoCloseable.addCloseable(
                dataProvider.expose(this.userIdentifier, new StringAppendingUrlPatternDecorator(pattern, roomIdentifier)));
        return mutableAutoCloseable;
    }

    @Nonnull
    private AutoCloseable exposeCarbonDioxide(@Nonnull final String roomIdentifier) throws IOException {
        // Each series uses its own factory method. The provider is created for the given room and
        // then exposed under the carbon dioxide pattern.
        final DataProvider dataProvider = ServiceBasedPlaceDataProviderFactory.ofCarbonDioxide(this.dataAnalyticsServiceAccess)
                .createCarbonDioxide(roomIdentifier);
        return this.exposeRestful(dataProvider, this.carbonDioxidePattern, roomIdentifier);
    }

    @Nonnull
    private AutoCloseable exposeHumidity(@Nonnull final String roomIdentifier) throws IOException {
        final DataProvider dataProvider = ServiceBasedPlaceDataProviderFactory.ofHumidity(this.dataAnalyticsServiceAccess)
                .createHumidity(roomIdentifier);
        return this.exposeRestful(dataProvider, this.humidityPattern, roomIdentifier);
    }

    @Nonnull
    private AutoCloseable exposeWindowOpen(@Nonnull final String roomIdentifier) throws IOException {
        final DataProvider dataProvider = ServiceBasedPlaceDataProviderFactory.ofWindowOpen(this.dataAnalyticsServiceAccess)
                .createWindowsOpen(roomIdentifier);
        return this.exposeRestful(dataProvider, this.windowOpenPattern, roomIdentifier);
    }

    /**
     * Only removes the series registrations from the widget by name. The providers and exposures
     * remain owned by the closeables that exposeDataSeries returned.
     */
    @Override
    public final synchronized void close() {
        this.deviceWidget.removeDataSeries(AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_CARBONDIOXIDE);
        this.deviceWidget.removeDataSeries(AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_HUMIDITY);
        this.deviceWidget.removeDataSeries(AirQualityWidgetDataSeriesResourceFactory.SERIES_IDENTIFIER_WINDOW_OPEN);
    }

    @Override
    public final String toString() {
        return String.format(
                "%s{userIdentifier=%s, humidityPattern=%s, carbonDioxidePattern=%s,windowOpenPattern=%s, deviceWidget=%s}",
                this.getClass().getSimpleName(),
                this.userIdentifier,
                this.humidityPattern,
                this.carbonDioxidePattern,
                this.windowOpenPattern,
                this.deviceWidget);
    }
}
