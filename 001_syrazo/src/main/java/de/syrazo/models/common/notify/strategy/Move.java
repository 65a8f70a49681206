/*
 * Reports a reordering within a multi-valued feature: the moved element is the new value and the
 * target index is the notification's position.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

final class Move implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new Move();

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        final Object movedValue = msg.getNewValue();

        if (movedValue == null) {
            throw new IllegalArgumentException(
                    String.format("New (moved) value is null in notification '%s'", msg));
        }

        // The old value holds the source index. It is cast to Integer and unboxed, so any other
        // type, or null, throws.
        adapter.moved(movedValue, (Integer) msg.getOldValue(), msg.getPosition());
    }
}
