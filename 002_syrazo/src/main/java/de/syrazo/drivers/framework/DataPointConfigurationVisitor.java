/*
 * Callback with one visit overload per configuration value type. Every default does nothing, so an
 * implementation overrides only the types it handles and silently skips the rest.
 */
package de.syrazo.drivers.framework;

import java.net.URI;

import javax.annotation.Nonnull;

public interface DataPointConfigurationVisitor {

    public default void visit(@Nonnull String key, boolean value) {
        return;
    }

    public default void visit(@Nonnull String key, double value) {
        return;
    }

    public default void visit(@Nonnull String key, int value) {
        return;
    }

    public default void visit(@Nonnull String key, @Nonnull String value) {
        return;
    }

    public default void visit(@Nonnull String key, @Nonnull URI value) {
        return;
    }
}
