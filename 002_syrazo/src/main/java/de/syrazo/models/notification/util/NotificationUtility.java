package de.syrazo.models.notification.util;

import de.syrazo.models.notification.Notification;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Utility class for {@link Notification Notifications}.
 */
public final class NotificationUtility {
    /**
     * Throws so that even reflective instantiation of this static-only class fails.
     */
    private NotificationUtility() {
        throw new UnsupportedOperationException();
    }

    @Nullable
    public static String getAnswer(@Nonnull final Notification notification) {
        Validate.notNull(notification, "'notification' must not be null");
        // If selected answer is invalid
        final int selectedAnswer = notification.getSelectedAnswer();
        // A negative index means no answer has been selected, so null is returned rather than
        // indexing the list.
        if (selectedAnswer < 0) {
            return null;
        }
        // If answers are invalid
        final List<String> answers = notification.getAnswers();
        if (answers == null || answers.isEmpty()) {
            return null;
        }
        // If selected answer index is out of bounds
        if (selectedAnswer >= answers.size()) {
            return null;
        }
        // OK, return selected answer
        return answers.get(selectedAnswer);
    }
}
