package de.syrazo.models.hccui;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A factory returning a {@link Widget} given its type.
 */
@FunctionalInterface
public interface WidgetFactory {

    /**
     * Creates a {@link Widget} of the given <code>widgetType</code>.
     *
     * @param widgetType
     *            must not be {@code null}
     * @param size
     *            must not be {@code null}
     * @param configuration
     *            the configuration parameters, must not be null
     * @return The created {@link Widget}
     */
    @Nonnull
    Widget create(@Nonnull String widgetType, @Nonnull WidgetSize size, @Nonnull Map<String, String> configuration)
            throws WidgetActionException;
}
