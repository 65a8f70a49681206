package de.syrazo.models.hccui;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A factory creating a {@link WidgetResource} given the <code>widgetType</code>.
 */
public interface WidgetResourceFactory {

    /**
     * Creates a {@link WidgetResource} of the given <code>widgetType</code> with an empty configuration.
     *
     * @param widgetType
     *            must not be {@code null}
     * @param size
     *            must not be {@code null}
     * @return A {@link WidgetResource} of the given widget type, which is handled by
     *         this instance of the factory.
     */
    @Nonnull
    default WidgetResource<?> create(@Nonnull final String widgetType, @Nonnull final WidgetSize size) throws WidgetActionException {
        // Delegates with an immutable empty map, so implementations must not try to add entries to
        // the configuration they receive.
        return create(widgetType, size, Collections.emptyMap());
    }

    /**
     * Creates a {@link WidgetResource} of the given <code>widgetType</code>.
     *
     * @param widgetType
     *            must not be {@code null}
     * @param size
     *            must not be {@code null}
     * @param configuration
     *            the configuration parameters, must not be null
     * @return A {@link WidgetResource} of the given widget type, which is handled by this type of factory
     */
    @Nonnull
    WidgetResource<?> create(@Nonnull final String widgetType, @Nonnull final WidgetSize size, @Nonnull final Map<String, String> configuration)
            throws WidgetActionException;
}
