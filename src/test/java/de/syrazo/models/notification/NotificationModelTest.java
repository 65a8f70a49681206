/*
 * Tests how notifications change status and how a NotificationSet keeps its unread count and
 * high-priority flag. The helper adds a notification and raises the count itself, and for HIGH the
 * flag too, as the notification service keeps them. read, answer, readAll and deleteAllAnswered
 * are then checked against those values. A further test writes a set to XMI and reads it back.
 */
package de.syrazo.models.notification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.notification.metadata.NotificationFactory;
import de.syrazo.models.notification.metadata.NotificationPackage;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Notifications carry type, priority and status; the set counts the unread ones as the notification service keeps
 * them.
 */
class NotificationModelTest {

    /**
     * Type value 1 is the one that comes back from XMI as WARNING; the answers are the choices
     * that answer indexes into.
     */
    private static Notification notification(final NotificationSet set, final NotificationPriority priority, final String... answers) {
        final Notification notification = NotificationFactory.eINSTANCE.createNotification();
        notification.setType(NotificationType.get(1));
        notification.setPriority(priority);
        notification.getAnswers().addAll(java.util.List.of(answers));
        set.getNotifications().add(notification);
        // Count and flag are raised here by hand, so each notification added counts as unread.
        set.setNumberOfUnreadNotifications(set.getNumberOfUnreadNotifications() + 1);
        if (priority == NotificationPriority.HIGH) {
            set.setUnreadHighPriorityNotifications(true);
        }
        return notification;
    }

    @Test
    void typePriorityAndStatusSurviveXMI() throws Exception {
        final NotificationSet set = NotificationFactory.eINSTANCE.createNotificationSet();
        final Notification warning = notification(set, NotificationPriority.HIGH, "yes", "no");
        warning.setTitle("Window open");
        // Index 1 selects the second answer, no, and marks the notification ANSWERED.
        warning.answer(1);

        final String xmi = XMIUtility.convert(set);
        // The type is written by its literal, not by its number.
        assertTrue(xmi.contains("type=\"Warning\""), xmi);
        final NotificationSet loaded = XMIUtility.convert(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)),
            NotificationSet.class, NotificationPackage.eINSTANCE);
        final Notification back = loaded.getNotifications().get(0);
        assertEquals(NotificationType.WARNING, back.getType());
        assertEquals(NotificationPriority.HIGH, back.getPriority());
        assertEquals(NotificationStatus.ANSWERED, back.getStatus());
        assertEquals(1, back.getSelectedAnswer());
        assertEquals("Window open", back.getTitle());
    }

    @Test
    void readingCountsDownAndClearsTheHighPriorityFlagWithTheLastOne() {
        final NotificationSet set = NotificationFactory.eINSTANCE.createNotificationSet();
        final Notification high = notification(set, NotificationPriority.HIGH);
        final Notification normal = notification(set, NotificationPriority.NORMAL);
        final Notification secondHigh = notification(set, NotificationPriority.HIGH);

        // Three unread and one read: the count drops to 2 and the flag stays, since secondHigh is
        // still unread.
        high.read();
        assertEquals(2, set.getNumberOfUnreadNotifications());
        assertTrue(set.isUnreadHighPriorityNotifications());
        // readAll marks every notification READ, sets the count to 0 and clears the flag.
        set.readAll();
        assertEquals(0, set.getNumberOfUnreadNotifications());
        assertFalse(set.isUnreadHighPriorityNotifications());
        assertEquals(NotificationStatus.READ, normal.getStatus());
        assertEquals(NotificationStatus.READ, secondHigh.getStatus());
    }

    @Test
    void statusOnlyMovesForwardAndAnswersMustExist() {
        final NotificationSet set = NotificationFactory.eINSTANCE.createNotificationSet();
        final Notification question = notification(set, NotificationPriority.NORMAL, "yes", "no");
        // With two answers only 0 and 1 are valid, so 2 and -1 throw.
        assertThrows(IllegalArgumentException.class, () -> question.answer(2));
        assertThrows(IllegalArgumentException.class, () -> question.answer(-1));
        // Answering also counts as reading: the count falls from 1 to 0.
        question.answer(0);
        assertEquals(0, set.getNumberOfUnreadNotifications());
        // An answered notification cannot go back to READ.
        assertThrows(RuntimeException.class, question::read);

        final Notification info = notification(set, NotificationPriority.NORMAL);
        info.read();
        // info was read but not answered, so only question is deleted.
        set.deleteAllAnswered();
        assertEquals(java.util.List.of(info), set.getNotifications());
    }
}
