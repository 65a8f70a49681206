/*
 * Reports the replacement of one element of a multi-valued feature as a removal of the old value
 * followed by an addition of the new value at the same position. UNSET notifications are routed
 * here too, so they must also carry both values.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.eclipse.emf.common.notify.Notification;

@Immutable
final class Set implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new Set();

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        final Object oldValue = msg.getOldValue();

        // If either value is null, an exception is thrown before the adapter sees any call.
        if (oldValue == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "Old value of notification '%s' is null. Not a valid SET event for a 'many' feature.",
                            msg));
        }

        final Object newValue = msg.getNewValue();

        if (newValue == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "New value of notification '%s' is null. Not a valid SET event for a 'many' feature.",
                            msg));
        }

        // Removing first frees the slot. At position 3, for example, the old element leaves index
        // 3 and the new one then takes it.
        adapter.removed(oldValue, msg.getPosition());
        adapter.added(newValue, msg.getPosition());
    }
}
