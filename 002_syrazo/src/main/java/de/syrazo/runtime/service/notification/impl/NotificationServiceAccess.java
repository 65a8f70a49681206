/*
 * Gives each component a handle for sending notifications to users and for reading a user's
 * notification set, with NotificationService doing the storage. notifyHook builds a notification
 * model object from its arguments, wraps it in a NotificationProcessor future and then hands it to
 * the service. The future is completed from model events: answered, expired, or deleted when the
 * notification leaves its set. Cancelling the future deletes the notification from the model.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotificationServiceAccess extends AbstractSYRAZONotificationServiceAccess {

    /**
     * A future that completes when the watched notification is answered, expires or is removed
     * from its set.
     */
    private static final class NotificationProcessor extends NotificationFuture {

        private final Notification notification;

        private final Adapter notificationAdapter;

        public NotificationProcessor(Notification notificationToProcess) {
            if (notificationToProcess == null) {
                throw new IllegalArgumentException("'notificationToProcess' argument must not be null"); //$NON-NLS-1$
            }

            this.notification = notificationToProcess;
            this.notificationAdapter = new AdapterImpl() {

                @Override
                public void notifyChanged(org.eclipse.emf.common.notify.Notification msg) {

                    // Only ANSWERED and EXPIRED complete the future; other status changes, such as
                    // becoming read, are ignored.
                    if (msg.getFeature() == NotificationPackage.Literals.NOTIFICATION__STATUS) {
                        Object newStatus = msg.getNewValue();

                        if (newStatus == NotificationStatus.ANSWERED) {
                            notificationInModelAnswered();
                        } else if (newStatus == NotificationStatus.EXPIRED) {
                            notificationInModelExpired();
                        }
                    } else if (msg.getFeature() == NotificationPackage.Literals.NOTIFICATION__SET && msg.getNewValue() == null) {
                        // A set reference changing to null means the notification was taken out of
                        // its set, which completes the future as deleted.
                        notificationInModelDeleted();
                    }
                }
            };

            // The adapter is attached before addNotification inserts the notification, so no later
            // change is missed.
            this.notification.eAdapters().add(this.notificationAdapter);
        }

        @Override
        protected boolean cancelHook(boolean mayInterruptIfRunning) {
            // Cancelling removes the notification from the model and always reports success.
            notification.delete();
            return true;
        }

        void notificationInModelAnswered() {
            // Passes the chosen answer and selection timestamp on, then detaches the adapter so
            // later changes cannot complete the future a second time.
            answered(NotificationUtility.getAnswer(notification), notification.getSelectionTimestamp());
            notification.eAdapters().remove(notificationAdapter);
        }

        void notificationInModelDeleted() {
            deleted();
            // Detaching after completion also stops this future being notified about a
            // notification that no longer exists.
            notification.eAdapters().remove(notificationAdapter);
        }

        void notificationInModelExpired() {
            expired();
            notification.eAdapters().remove(notificationAdapter);
        }
    }

    /**
     * Logger for this service access.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationServiceAccess.class);

    @Nonnull
    private final NotificationService service;

    NotificationServiceAccess(EntityIdentifier ownerIdentifier, NotificationService notificationService) {
        super(ownerIdentifier);

        Validate.notNull(notificationService, "'notificationService' must not be null"); //$NON-NLS-1$
        this.service = notificationService;
    }

    @Override
    @Nonnull
    public NotificationSet getNotificationModel(@Nonnull UserIdentifier userIdentifier) {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null"); //$NON-NLS-1$

        // Reading the model for an unknown user creates and stores an empty set for that user.
        return service.getOrCreateNotificationSet(userIdentifier);
    }

    @Override
    protected void disposeHook() {
        // Nothing to do here
    }

    @Override
    @Nonnull
    protected Future<SYRAZONotificationServiceAccess.NotificationResult> notifyHook(
            @Nonnull UserIdentifier userIdentifier,
            @Nonnull String title,
            @Nonnull String content,
            long expirationDate,
            boolean usePopUp,
            int type,
            @Nullable String modelElementIdentifier,
            @Nullable String modelElementIcon,
            boolean sendPush,
            @Nullable String... answers) {

        Notification notification = create();

        notification.setContent(content);
        notification.setExpirationTimestamp(expirationDate);
        // A localized expiration text is set only for positive timestamps; 0 or a negative value
        // leaves it unset.
        if (expirationDate > 0) {
            notification.setExpirationTimestampLocalized(formatTimestamp(expirationDate));
        }
        notification.setModelElementIconURL(modelElementIcon);
        notification.setModelElementIdentifier(modelElementIdentifier);
        // usePopUp maps to HIGH, which addNotification uses to flag unread high-priority
        // notifications.
        notification.setPriority(usePopUp ? NotificationPriority.HIGH : NotificationPriority.NORMAL);
        notification.setTitle(title);
        notification.setPush(sendPush);
        notification.setType(NotificationType.get(type));

        // A null answers array means no answers; each given answer is appended in order.
        if (answers != null) {
            for (int i = 0; i < answers.length; i++) {
                notification.getAnswers().add(answers[i]);
            }
        }

        NotificationProcessor processor = new NotificationProcessor(notification);
        // If the user has no set, the service logs and drops the notification, yet the future is
        // still returned and never completes from the model.
        service.addNotification(notification, userIdentifier.toString());

        return processor;
    }
}
