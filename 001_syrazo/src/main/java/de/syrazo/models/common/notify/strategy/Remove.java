/*
 * Reports a single-element removal from a multi-valued feature, taking the removed element from
 * the old value and its index from the position.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

final class Remove implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new Remove();

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        final Object removedValue = msg.getOldValue();

        // A null removed element is rejected before the adapter is called.
        if (removedValue == null) {
            throw new IllegalArgumentException(
                    String.format("Old (removed) value is null in notification '%s'",
                            msg));
        }

        adapter.removed(removedValue, msg.getPosition());
    }
}
