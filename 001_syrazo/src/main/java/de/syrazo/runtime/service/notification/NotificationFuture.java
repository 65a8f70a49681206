/*
 * Future for a notification's outcome; subclasses finish it by calling exactly one of these
 * helpers, each building the matching NotificationResult and passing it to the inherited done.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.utilities.concurrency.AbstractFuture;

public abstract class NotificationFuture extends AbstractFuture<SYRAZONotificationServiceAccess.NotificationResult> {

    protected final void expired() {
        this.done(SYRAZONotificationServiceAccess.NotificationResult.expired());
    }

    protected final void deleted() {
        this.done(SYRAZONotificationServiceAccess.NotificationResult.deleted());
    }

    protected final void answered(final String answer, final long timestamp) {
        this.done(SYRAZONotificationServiceAccess.NotificationResult.answered(answer, timestamp));
    }

    protected final void answeredNow(final String answer) {
        this.done(SYRAZONotificationServiceAccess.NotificationResult.answeredNow(answer));
    }
}
