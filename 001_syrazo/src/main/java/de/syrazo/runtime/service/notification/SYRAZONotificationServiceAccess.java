/*
 * Public API for sending notifications to users and reading a user's notification set. Each notify
 * returns a Future that completes with a NotificationResult stating whether the notification
 * expired, was deleted or was answered.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.concurrent.Future;

public interface SYRAZONotificationServiceAccess extends IOLITEAPI {

    /**
     * Immutable outcome; every factory sets exactly one of the three flags.
     */
    public final static class NotificationResult {
        /**
         * Shared instances for outcomes without an answer: the answer is null and the timestamp is
         * -1.
         */
        private static final NotificationResult EXPIRED = new NotificationResult(true, false, false, null, -1);
        private static final NotificationResult DELETED = new NotificationResult(false, true, false, null, -1);

        public static NotificationResult expired() {
            return EXPIRED;
        }

        public static NotificationResult deleted() {
            return DELETED;
        }

        /**
         * A negative timestamp throws, while zero is accepted; the answer itself may be null.
         */
        public static NotificationResult answered(final String answer, final long timestamp) {
            if (timestamp < 0) {
                throw new IllegalArgumentException(String.format(
                        "timestamp must not be negative but was '%d'", timestamp));
            }

            return new NotificationResult(false, false, true, answer, timestamp);
        }

        /**
         * Records the answer with the current epoch millis as its selection time.
         */
        public static NotificationResult answeredNow(final String answer) {
            return new NotificationResult(false, false, true, answer, System.currentTimeMillis());
        }

        private final boolean exipired;
        private final boolean deleted;
        private final boolean answered;
        private final String answer;
        /**
         * Holds -1 for expired or deleted results, otherwise the epoch millis of the answer.
         */
        private final long selectionTimestamp;

        public boolean isAnswered() {
            return answered;
        }

        public boolean isExipired() {
            return exipired;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public String getAnswer() {
            return answer;
        }

        public long getSelectionTimestamp() {
            return selectionTimestamp;
        }

        private NotificationResult(final boolean isExipired, final boolean isDeleted, final boolean isAnswered,
                final String selectedAnswer, final long timestamp) {
            this.exipired = isExipired;
            this.deleted = isDeleted;
            this.answered = isAnswered;
            this.answer = selectedAnswer;
            this.selectionTimestamp = timestamp;
        }
    }

    /**
     * Overload without a model element reference.
     */
    public Future<NotificationResult> notify(final UserIdentifier userIdentifier, final String title, final String content,
            final long expirationDate, final boolean usePopUp, final int type, final String... answers);

    public Future<NotificationResult> notify(final UserIdentifier userIdentifier, final String title, final String content,
            final long expirationDate, final boolean usePopUp, final String modelElementIdentifier, final String modelElementIcon,
            final int type, final String... answers);

    /**
     * Returns the notification model held for the given user.
     */
    public NotificationSet getNotificationModel(UserIdentifier userIdentifier);
}
