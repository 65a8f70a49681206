package de.syrazo.models.hccui.controller.widget.util.dataseries;

import de.syrazo.api.analytics.RandomStringGenerator;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Registers a data series at its widget after creating the url pattern with the delegate pattern.
 * <br><br>
 * The data series is registered at its corresponding {@link DeviceWidget}.
 * This requires creating the provided {@link UrlPattern}.
 * After that, the data series is registered with the created path.
 */
public class DataSeriesRegisteringUrlPatternDecorator implements UrlPattern {
    /**
     * URL fragment prepended to the created path when registering the data series.
     */
    @Nonnull
    private static final String DATA_ANALYTICS_PATH_PREFIX = "data/";
    /**
     * Pattern to use for data series creation.
     */
    @Nonnull
    private final UrlPattern delegatePattern;
    /**
     * Device widget, at which the data series will be registered.
     */
    @Nonnull
    private final DeviceWidget deviceWidget;
    /**
     * String used to identify the data series among the device-widget's series.
     */
    @Nonnull
    private final String seriesIdentifier;

    /**
     * Creates an instance of this decorator.
     *
     * @param pattern Pattern used for data analytics resource creation
     * @param widget  Widget at which the data series is stored after the data analytics resource was created.
     * @param series  String used to identify the data series among the device-widget's series.
     */
    public DataSeriesRegisteringUrlPatternDecorator(@Nonnull final UrlPattern pattern,
                                                    @Nonnull final DeviceWidget widget,
                                                    @Nonnull final String series) {
        delegatePattern = Objects.requireNonNull(pattern, "'pattern' must not be null");
        deviceWidget = Objects.requireNonNull(widget, "'widget' must not be null");
        seriesIdentifier = Objects.requireNonNull(series, "'series' must not be null");
    }

    /**
     * Generates the url pattern using the given {@link RandomStringGenerator} and registers it as data series at widget
     * after that.
     *
     * @param generator non-null random string generator
     * @return generated url pattern
     * @throws NullPointerException if generator is {@code null}
     */
    @Nonnull
    @Override
    public final String create(@Nonnull final RandomStringGenerator generator) {
        // Checked here so a null generator fails before the delegate or the widget is touched.
        Objects.requireNonNull(generator, "'stringGenerator' must not be null");

        // The delegate runs first because its result is the path to register; if it throws, no
        // data series is added to the widget.
        final String urlPattern = delegatePattern.create(generator);

        // The widget gets the prefixed path, e.g. "abc" is registered as "data/abc", but the
        // caller receives the unprefixed "abc".
        deviceWidget.addDataSeries(seriesIdentifier,
                                   DATA_ANALYTICS_PATH_PREFIX + urlPattern,
                                   System.currentTimeMillis());

        return urlPattern;
    }

    @Override
    public final String toString() {
        return String.format("%s{delegatePattern=%s, deviceWidget=%s, seriesIdentifier=%s}",
                             getClass().getSimpleName(),
                             delegatePattern,
                             deviceWidget,
                             seriesIdentifier);
    }
}
