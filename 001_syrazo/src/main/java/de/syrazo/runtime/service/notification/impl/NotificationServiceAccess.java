/*
 * Turns notify requests into notification model objects and adds each to the target user's set
 * through NotificationService. For each notification it returns a future whose result is set by a
 * model adapter. The future completes when the notification's status becomes ANSWERED or EXPIRED,
 * or when it is detached from its set. Cancelling the future deletes the notification.
 */
package de.syrazo.runtime.service.notification.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationPriority;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.models.notification.NotificationType;
import de.syrazo.models.notification.metadata.NotificationPackage;
import de.syrazo.models.notification.util.NotificationUtility;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.notification.AbstractSYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.notification.NotificationFuture;

import java.util.concurrent.Future;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Service access implementation for {@link SYRAZONotificationServiceAccess}.
 */
public final class NotificationServiceAccess extends AbstractSYRAZONotificationServiceAccess {

    /**
     * Implementation of {@link NotificationFuture} that listens to notification in model for changes to the status.
     */
    private final static class NotificationProcessor extends NotificationFuture {

        /**
         * The notification this future watches; its status and answer provide the result.
         */
        private final Notification notification;

        /**
         * Held so the handlers can remove exactly this adapter once the future has an outcome.
         */
        private final Adapter notificationAdapter;


        public NotificationProcessor (final Notification notificationToProcess) {
            super();
            if (notificationToProcess == null) {
                throw new IllegalArgumentException ("'notificationToProcess' argument must not be null");
            }
            this.notification = notificationToProcess;

            this.notificationAdapter = new AdapterImpl () {

                @Override
                public void notifyChanged (final org.eclipse.emf.common.notify.Notification msg) {
                // Status changes other than ANSWERED or EXPIRED, such as becoming read, are
                // ignored and the future stays pending.
                if (msg.getFeature () == NotificationPackage.Literals.NOTIFICATION__STATUS) {
                        final Object newStatus = msg.getNewValue ();
                        if (newStatus == NotificationStatus.ANSWERED) {
                            notificationInModelAnswered ();
                        }
                        else if (newStatus == NotificationStatus.EXPIRED) {
                            notificationInModelExpired ();
                        }
                    }
                    else if (msg.getFeature () == NotificationPackage.Literals.NOTIFICATION__SET &&
                            msg.getNewValue () == null) {
                        // The notification's set reference changing to null means it was removed
                        // from its set.
                        notificationInModelDeleted ();
                    }
                }
            };
            // Attached in the constructor, so the future observes changes from the moment it
            // exists.
            this.notification.eAdapters ().add (this.notificationAdapter);
        }


        /**
         * Each handler first sets the outcome and then removes the adapter, so at most one outcome
         * is reported per notification.
         */
        void notificationInModelExpired () {
            expired ();
            this.notification.eAdapters ().remove (this.notificationAdapter);
        }

        void notificationInModelDeleted () {
            deleted ();
            this.notification.eAdapters ().remove (this.notificationAdapter);
        }

        void notificationInModelAnswered() {
            // Passes the answer from NotificationUtility and the selection timestamp from the
            // model as the result.
            answered (NotificationUtility.getAnswer (this.notification), this.notification.getSelectionTimestamp ());
            this.notification.eAdapters ().remove (this.notificationAdapter);
        }

        /**
         * Deletes the notification from the model and always reports that the cancel was accepted.
         */
        @Override
        protected boolean cancelHook (final boolean mayInterruptIfRunning) {
            // Delete notification to cancel
            this.notification.delete ();
            return true;
        }
    }


    private final NotificationService service;

    /**
     * Rejects a null service, because every notify and model request is forwarded to it.
     */
    NotificationServiceAccess (final EntityIdentifier ownerIdentifier, final NotificationService notificationService) {
        super (ownerIdentifier);
        if (notificationService == null) {
            throw new IllegalArgumentException ("'notificationService' argument must not be null");
        }
        this.service = notificationService;
    }

    /**
     * Returns whatever the service holds, the live set or null for an unregistered user.
     */
    @Override
    public NotificationSet getNotificationModel (final UserIdentifier userIdentifier) {
        return this.service.getNotificationModel(userIdentifier);
    }

    /**
     * Only a positive expirationDate also gets a localized string; for example, 0 leaves the
     * localized field unset. usePopUp picks HIGH priority, which makes addNotification set the
     * unread high-priority flag when the notification is unread. A null answers array adds no
     * answers.
     */
    @Override
    protected Future<SYRAZONotificationServiceAccess.NotificationResult> notifyHook (
            final UserIdentifier userIdentifier,
            final String title,
            final String content,
            final long expirationDate,
            final boolean usePopUp,
            final int type,
            final String modelElementIdentifier,
            final String modelElementIcon,
            final String... answers) {
        final Notification notification = create();
        notification.setContent(content);
        notification.setExpirationTimestamp(expirationDate);
        if (expirationDate > 0) {
            notification.setExpirationTimestampLocalized (formatTimestamp(expirationDate));
        }
        notification.setModelElementIconURL(modelElementIcon);
        notification.setModelElementIdentifier(modelElementIdentifier);
        notification.setPriority(usePopUp ? NotificationPriority.HIGH : NotificationPriority.NORMAL);
        notification.setTitle(title);
        notification.setType(NotificationType.get(type));

        if (answers != null) {
            for (int i = 0; i < answers.length; ++i) {
                notification.getAnswers().add(answers[i]);
            }
        }
        // The listener is attached before the notification is added to the set, so a status
        // change made on another thread after insertion is always seen.
        final NotificationProcessor processor = new NotificationProcessor (notification);

        // Add new notification to the notification set of the user
        this.service.addNotification(notification, userIdentifier.toString());

        // The future is already attached to the notification, so it can complete as soon as the
        // user acts on it.
        return processor;
    }

    /**
     * Nothing to release; each processor removes its own adapter once its notification gets an
     * outcome.
     */
    @Override
    protected void disposeHook() {
    }
}
