/*
 * Callback with one visit overload per attribute value type: boolean, double, int and String. Each
 * default is a no-op, so an implementation overrides only the types it cares about.
 */
package de.syrazo.drivers.framework.device;

import javax.annotation.Nonnull;

public interface AttributeVisitor {

    public default void visit(@Nonnull String attributeIdentifier, boolean value) {
        return;
    }

    public default void visit(@Nonnull String attributeIdentifier, double value) {
        return;
    }

    public default void visit(@Nonnull String attributeIdentifier, int value) {
        return;
    }

    public default void visit(@Nonnull String attributeIdentifier, @Nonnull String value) {
        return;
    }
}
