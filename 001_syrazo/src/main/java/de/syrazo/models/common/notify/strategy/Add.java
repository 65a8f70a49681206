/*
 * Reports a single-element addition to a multi-valued feature by passing the notification's new
 * value to added, with the notification's position as the index.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

final class Add implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new Add();

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        final Object addedValue = msg.getNewValue();

        // A null element is rejected with IllegalArgumentException before the adapter is called.
        if (addedValue == null) {
            throw new IllegalArgumentException(
                    String.format("New (added) value is null in notification '%s'", msg));
        }

        adapter.added(addedValue, msg.getPosition());
    }
}
