package de.syrazo.models.hccui;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * Adapts an accessor for a {@link Widget} type to a {@link TypedWidgetFactory}.
 *
 * @param <W> The type of {@link Widget} that is provided
 */
class WidgetSupplierAdapter<W extends Widget> implements TypedWidgetFactory<W> {

    @Nonnull
    private final Supplier<W> adaptee;

    /**
     * {@code widgetSupplier} must not be {@code null}.
     */
    WidgetSupplierAdapter(@Nonnull final Supplier<W> widgetSupplier) {
        // The supplier is checked once here so that create can call it without a null check on the
        // reference itself.
        adaptee = Objects.requireNonNull(widgetSupplier, "'widgetSupplier' must not be null");
    }

    @Override
    @Nonnull
    public final W create(@Nonnull final WidgetSize widgetSize, @Nonnull final Map<String, String> configuration) {
        // Both arguments are checked before the supplier runs, so a bad call never produces a
        // half-built widget.
        Objects.requireNonNull(widgetSize, "'size' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        final W widget = adaptee.get();
        // A supplier returning null is reported with its own toString, which names the offending
        // factory in the message.
        Objects.requireNonNull(widget, () -> String.format("Adapted supplier '%s' returned null", adaptee));

        // Each call assigns a fresh random UUID, so two widgets from the same factory never share
        // an identifier even with equal size and configuration.
        widget.setIdentifier(UUID.randomUUID().toString());
        widget.setSize(widgetSize);
        // Entries are applied one by one in the map's iteration order; an empty map leaves the
        // widget's configuration as the supplier built it.
        configuration.entrySet().forEach(e -> widget.setConfigurationProperty(e.getKey(), e.getValue()));

        return widget;
    }

    @Override
    public final String toString() {
        return String.format("%s[adaptee='%s']", getClass().getSimpleName(), adaptee);
    }
}
