/*
 * Publishes four data series for a room: current temperature, target temperature, outside
 * temperature and open windows. Each series is a data provider exposed for the owner under its own
 * URL pattern. The constructor builds each pattern over one shared RandomStringReusingUrlPattern:
 * one decorator appends the series name, and a second registers the series on the widget under
 * that name. exposeDataSeries creates the four providers through the PlaceDataProviderFactory,
 * appends the encoded room identifier to each pattern and returns one closeable for all of them.
 * close removes the four series names from the widget.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.util.MutableAutoCloseable;
import de.syrazo.models.hccui.controller.widget.util.PlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.dataseries.DataSeriesRegisteringUrlPatternDecorator;
import de.syrazo.models.hccui.controller.widget.util.dataseries.DataSeriesResourceFactory;
import de.syrazo.models.hccui.controller.widget.util.dataseries.RandomStringReusingUrlPattern;
import de.syrazo.models.hccui.controller.widget.util.dataseries.StringAppendingUrlPatternDecorator;
import de.syrazo.utilities.string.encoder.RFC3986URLEncoder;
import de.syrazo.utilities.string.encoder.URLEncoder;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * {@link TemperatureWidget} related implementation of {@link DataSeriesResourceFactory}.
 */
class TemperatureWidgetDataSeriesResourceFactory implements DataSeriesResourceFactory {

    /**
     * Each series name is both the URL suffix and the key for registering and removing the series
     * on the widget, so renaming one changes the URL and the key together.
     */
    @Nonnull
    private static final String SERIES_IDENTIFIER_CURRENT_TEMPERATURE = "CurrentTemperature";
    @Nonnull
    private static final String SERIES_IDENTIFIER_TARGET_TEMPERATURE = "TargetTemperature";
    @Nonnull
    private static final String SERIES_IDENTIFIER_OUTSIDE_TEMPERATURE = "OutdoorTemperature";
    @Nonnull
    private static final String SERIES_IDENTIFIER_WINDOW_OPEN = "OpenWindows";

    @Nonnull
    private final EntityIdentifier userIdentifier;
    @Nonnull
    private final PlaceDataProviderFactory dataProviderFactory;
    @Nonnull
    private final UrlPattern currentTemperaturePattern;
    @Nonnull
    private final UrlPattern targetTemperaturePattern;
    @Nonnull
    private final UrlPattern outsideTemperaturePattern;
    @Nonnull
    private final UrlPattern windowTemperaturePattern;
    @Nonnull
    private final DeviceWidget deviceWidget;

    /**
     * Creates a new instance for the given {@link DeviceWidget} and owner.
     *
     * @param widget      the {@link DeviceWidget}
     * @param owner       the owner of created {@link DataSeries}
     * @param factory     the {@link PlaceDataProviderFactory}
     */
    TemperatureWidgetDataSeriesResourceFactory(@Nonnull final DeviceWidget widget, @Nonnull final EntityIdentifier owner,
                                               @Nonnull final PlaceDataProviderFactory factory) {
        this.userIdentifier = Objects.requireNonNull(owner, "'owner' must not be null");
        this.dataProviderFactory = Objects.requireNonNull(factory, "'factory' must not be null");
        this.deviceWidget = Objects.requireNonNull(widget, "'widget' must not be null");

        // A single instance underlies all four patterns.
        final UrlPattern randomReusing = new RandomStringReusingUrlPattern();
        final UrlPattern temperatureIdAppender =
                new StringAppendingUrlPatternDecorator(randomReusing, SERIES_IDENTIFIER_CURRENT_TEMPERATURE);
        // Decorators are applied in this order: the shared base, then the series name, then
        // registration with the widget. exposeRestful later adds the room identifier on top.
        this.currentTemperaturePattern = new DataSeriesRegisteringUrlPatternDecorator(temperatureIdAppender, widget, SERIES_IDENTIFIER_CURRENT_TEMPERATURE);
        final UrlPattern outsideIdAppender =
                new StringAppendingUrlPatternDecorator(randomReusing, SERIES_IDENTIFIER_OUTSIDE_TEMPERATURE);
        this.outsideTemperaturePattern = new DataSeriesRegisteringUrlPatternDecorator(outsideIdAppender, widget, SERIES_IDENTIFIER_OUTSIDE_TEMPERATURE);
        final UrlPattern targetIdAppender =
                new StringAppendingUrlPatternDecorator(randomReusing, SERIES_IDENTIFIER_TARGET_TEMPERATURE);
        this.targetTemperaturePattern = new DataSeriesRegisteringUrlPatternDecorator(targetIdAppender, widget, SERIES_IDENTIFIER_TARGET_TEMPERATURE);
        final UrlPattern windowIdAppender =
                new StringAppendingUrlPatternDecorator(randomReusing, SERIES_IDENTIFIER_WINDOW_OPEN);
        this.windowTemperaturePattern = new DataSeriesRegisteringUrlPatternDecorator(windowIdAppender, widget, SERIES_IDENTIFIER_WINDOW_OPEN);
    }

    /**
     * Exposes the series in a fixed order (current, target, outside, open windows) and collects
     * each handle as it succeeds. If a step throws IOException, the handles gathered so far are
     * closed and an IllegalStateException is thrown instead. A failure while closing is attached
     * to it as suppressed.
     */
    @Override
    public final synchronized AutoCloseable exposeDataSeries(
            @Nonnull final String roomIdentifier) {
        Objects.requireNonNull(roomIdentifier, "'roomIdentifier' must not be null");

        final MutableAutoCloseable mutableAutoCloseable = new MutableAutoCloseable();
        try {
            mutableAutoCloseable.addCloseable(exposeCurrentTemperature(roomIdentifier));
            mutableAutoCloseable.addCloseable(exposeTargetTemperature(roomIdentifier));
            mutableAutoCloseable.addCloseable(exposeOutsideTemperature(roomIdentifier));
            mutableAutoCloseable.addCloseable(exposeWindowOpen(roomIdentifier));
            return mutableAutoCloseable;
        } catch (final IOException e) {
            final IllegalStateException exception = new IllegalStateException(
                    String.format("Failed to initialize data series due to: '%s", e.getMessage()), e);
            try {
                mutableAutoCloseable.close();
            } catch (final Exception nestedException) {
                exception.addSuppressed(nestedException);
            }
            throw exception;
        }

    }

    @Nonnull
    private AutoCloseable exposeCurrentTemperature(@Nonnull final String roomIdentifier) throws IOException {
        return exposeRestful(this.dataProviderFactory.createCurrentTemperature(roomIdentifier), this.currentTemperaturePattern, roomIdentifier);
    }

    /**
     * Encodes the room identifier per RFC 3986 before appending it, so a space, for example,
     * becomes %20 in the URL. The returned closeable holds both the provider and the handle that
     * expose returns.
     */
    @Nonnull
    private AutoCloseable exposeRestful(@Nonnull final DataProvider dataProvider, @Nonnull final UrlPattern pattern, @Nonnull final String roomIdentifier) throws IOException {
        final URLEncoder encoder = new RFC3986URLEncoder();
        final String encodedRoomIdentifier = encoder.encode(roomIdentifier);
        final MutableAutoCloseable mutableAutoCloseable = new MutableAutoCloseable();
        mutableAutoCloseable.addCloseable(dataProvider);
        mutableAutoCloseable.addCloseable(dataProvider.expose(userIdentifier,
                new StringAppendingUrlPatternDecorator(pattern, encodedRoomIdentifier)));
        return mutableAutoCloseable;
    }

    @Nonnull
    private AutoCloseable exposeOutsideTemperature(@Nonnull final String roomIdentifier) throws IOException {
        // The outside temperature provider is created without a room, yet it is still exposed
        // under a room-specific URL, so each room gets its own exposure.
        return exposeRestful(this.dataProviderFactory.createOutsideTemperature(), this.outsideTemperaturePattern, roomIdentifier);
    }

    @Nonnull
    private AutoCloseable exposeTargetTemperature(@Nonnull final String roomIdentifier) throws IOException {
        return exposeRestful(this.dataProviderFactory.createTargetTemperature(roomIdentifier), this.targetTemperaturePattern, roomIdentifier);
    }

    @Nonnull
    private AutoCloseable exposeWindowOpen(@Nonnull final String roomIdentifier) throws IOException {
        return exposeRestful(this.dataProviderFactory.createWindowsOpen(roomIdentifier), this.windowTemperaturePattern, roomIdentifier);
    }

    /**
     * Only removes the four series names from the widget. The handles returned by exposeDataSeries
     * are closed separately by whoever holds them.
     */
    @Override
    public final synchronized void close() {
        this.deviceWidget.removeDataSeries(SERIES_IDENTIFIER_CURRENT_TEMPERATURE);
        this.deviceWidget.removeDataSeries(SERIES_IDENTIFIER_TARGET_TEMPERATURE);
        this.deviceWidget.removeDataSeries(SERIES_IDENTIFIER_OUTSIDE_TEMPERATURE);
        this.deviceWidget.removeDataSeries(SERIES_IDENTIFIER_WINDOW_OPEN);
    }

    @Override
    public final String toString() {
        return String.format(
                "%s{userIdentifier=%s, dataProviderFactory=%s, currentTemperaturePattern=%s, targetTemperaturePattern=%s, outsideTemperaturePattern=%s," +
                        "windowTemperaturePattern=%s, deviceWidget=%s}",
                getClass().getSimpleName(), this.userIdentifier, this.dataProviderFactory, this.currentTemperaturePattern,
                this.targetTemperaturePattern, this.outsideTemperaturePattern, this.windowTemperaturePattern, this.deviceWidget);
    }
}
