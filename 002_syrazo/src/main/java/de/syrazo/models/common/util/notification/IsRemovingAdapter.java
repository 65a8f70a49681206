/*
 * Singleton predicate that matches notifications whose int event type equals
 * REMOVING_ADAPTER_EVENT_TYPE. A null notification never matches.
 */
package de.syrazo.models.common.util.notification;

import java.util.function.Predicate;

import org.eclipse.emf.common.notify.Notification;

enum IsRemovingAdapter implements Predicate<Notification> {
    INSTANCE;

    private static final int REMOVING_ADAPTER_EVENT_TYPE = 8;

    @Override
    public boolean test(final Notification notification) {
        if (notification == null) {
            return false;
        }
        return REMOVING_ADAPTER_EVENT_TYPE == notification.getEventType();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
