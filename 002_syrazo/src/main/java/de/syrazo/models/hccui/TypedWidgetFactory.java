package de.syrazo.models.hccui;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A factory for a specific {@link Widget} type.
 *
 * @param <W> the type of this factory's products
 */
@FunctionalInterface
public interface TypedWidgetFactory<W extends Widget> {

    /**
     * Creates a new {@link Widget} instance of type {@code W} with the given
     * {@code size} and {@code configuration}.
     *
     * @param size The desired size of the {@link Widget}.
     * @param configuration A map of key/value pairs for further parameterization of the widget instance
     * @return Returns a non-null unique instance of a widget type given by the current
     * {@link TypedWidgetFactory}
     */
    @Nonnull
    W create(@Nonnull WidgetSize size, @Nonnull Map<String, String> configuration);
}
