/*
 * Tests the notification service running in a ServicesTestRuntime next to user management, each
 * test starting from an empty temporary data directory. Each test creates users through the user
 * management access and sends notifications with notify, then checks the result in two places: the
 * user's NotificationSet and the Future that notify returns. Reading a notification changes its
 * status and the unread count, answering or deleting it completes the future, and cancelling the
 * future removes the notification. One test closes a runtime and starts a second one on the same
 * directory, and one runs a TLS push server on loopback and checks which users' notifications are
 * posted.
 */
package de.syrazo.runtime.service.notification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.framework.plainjava.ServicesTestRuntime;
import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess.NotificationResult;
import de.syrazo.runtime.service.notification.impl.NotificationService;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.impl.UserManagementService;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standins.LoopbackTLS;
import standins.PushServerStandIn;

class NotificationServiceTest {

    /**
     * JUnit gives each test method its own empty directory; within one method both runtimes of the
     * restart test share it, so the second runtime reads what the first one stored.
     */
    @TempDir
    Path data;

    private ServicesTestRuntime start() throws Exception {
        // The push base URI names a free loopback port that nothing in these tests listens on, so
        // the tests using this overload never reach a real push server and do not look at pushes.
        return start("https://127.0.0.1:" + ServicesTestRuntime.freeLoopbackPort(), Map.of());
    }

    private ServicesTestRuntime start(final String pushServer, final Map<String, Path> globalResources) throws Exception {
        // Starts the user management service followed by the notification service, which gets the
        // push base URI and the serialization interval setting "1"; the empty string and the
        // globalResources map are passed on as given, and the push test uses that map to hand over
        // its trust store file.
        return ServicesTestRuntime.start(this.data,
                ServicesTestRuntime.userManagement()
                        + ServicesTestRuntime.service("notification", NotificationService.class, 6,
                                Map.of("notification.push.baseuri", pushServer, "serialization.interval.seconds", "1")),
                "", globalResources);
    }

    @Test
    void notificationsAreCreatedListedMarkedReadAndAnswered() throws Exception {
        // Try-with-resources closes the runtime even when an assertion fails, so the next test
        // starts on a runtime that is no longer running.
        try (ServicesTestRuntime runtime = start()) {
            final UserIdentifier alice = runtime.access(SYRAZOUserManagementServiceAccess.class)
                    .createUser("alice", "secret123".toCharArray());
            final SYRAZONotificationServiceAccess notifications = runtime.access(SYRAZONotificationServiceAccess.class);

            // The arguments after the body are a due time one minute ahead, false, 0 and the two
            // answers "yes" and "no"; the returned future stays open until the notification is
            // answered, deleted or cancelled.
            final Future<NotificationResult> result = notifications.notify(alice, "Window open", "Close it?",
                    System.currentTimeMillis() + 60_000, false, 0, "yes", "no");

            // The model shows the notification as soon as notify has returned, and the test does
            // not wait in between.
            final NotificationSet set = notifications.getNotificationModel(alice);
            assertEquals(1, set.getNotifications().size());
            final Notification notification = set.getNotifications().get(0);
            assertEquals("Window open", notification.getTitle());
            assertEquals(NotificationStatus.UNREAD, notification.getStatus());
            assertEquals(1, set.getNumberOfUnreadNotifications());

            // read() is called on the object taken from the set, and the very same set then
            // reports READ and an unread count of 0, so the model is shared and not a snapshot.
            notification.read();
            assertEquals(NotificationStatus.READ, notification.getStatus());
            assertEquals(0, set.getNumberOfUnreadNotifications());
            // Reading alone does not complete the future; only the answer below does.
            assertFalse(result.isDone());

            // Index 0 selects the first answer passed to notify, "yes", which is what the future
            // then carries.
            notification.answer(0);
            assertEquals("yes", result.get(5, TimeUnit.SECONDS).getAnswer());
        }
    }

    @Test
    void notificationsAreKeptOverARestartAndADeletedOneEndsItsFuture() throws Exception {
        // Declared outside both try blocks so the identifier created by the first runtime can be
        // used in the second.
        final UserIdentifier alice;
        try (ServicesTestRuntime runtime = start()) {
            alice = runtime.access(SYRAZOUserManagementServiceAccess.class).createUser("alice", "secret123".toCharArray());
            // A due time of 0, no answers and a discarded future; the runtime is closed right
            // after, so the notification can only be found again through what was stored in
            // this.data.
            runtime.access(SYRAZONotificationServiceAccess.class).notify(alice, "Battery low", "Sensor 3", 0, false, 0);
        }
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZONotificationServiceAccess notifications = runtime.access(SYRAZONotificationServiceAccess.class);
            final NotificationSet set = notifications.getNotificationModel(alice);
            assertEquals(1, set.getNotifications().size());
            assertEquals("Battery low", set.getNotifications().get(0).getTitle());

            // A second notification is added to the restored set, so that deleting it can be
            // checked while the restored one stays.
            final Future<NotificationResult> result = notifications.notify(alice, "Door open", "Front door", 0, false, 0);
            // the newest comes first
            assertEquals("Door open", set.getNotifications().get(0).getTitle());
            // Index 0 is "Door open", as asserted just above, so the restored "Battery low"
            // remains the one entry left.
            set.getNotifications().get(0).delete();
            assertTrue(result.get(5, TimeUnit.SECONDS).isDeleted());
            assertEquals(1, set.getNotifications().size());
        }
    }

    @Test
    void aCancelledNotificationIsDeletedAndItsFutureEndsCancelled() throws Exception {
        try (ServicesTestRuntime runtime = start()) {
            final UserIdentifier alice = runtime.access(SYRAZOUserManagementServiceAccess.class)
                    .createUser("alice", "secret123".toCharArray());
            final SYRAZONotificationServiceAccess notifications = runtime.access(SYRAZONotificationServiceAccess.class);
            final Future<NotificationResult> result = notifications.notify(alice, "Door open", "Front door", 0, false, 0);

            // cancel returns true because nothing has answered or deleted the notification yet.
            assertTrue(result.cancel(true));
            // Cancelling the future also removes the notification from the user's model.
            assertEquals(0, notifications.getNotificationModel(alice).getNotifications().size());
            // As for any Future that was cancelled, get throws CancellationException instead of
            // returning a result.
            assertThrows(CancellationException.class, result::get);
        }
    }

    @Test
    void aPushNotificationIsPostedForAUserWithAGlobalAccountOnly() throws Exception {
        final Path keys = this.data.resolve("keys");
        // Writes the key files read below: server.p12 holds the push server's key, and trust.jks
        // is handed to the runtime as its trust store.
        ServicesTestRuntime.createLoopbackCertificate(keys);
        final SSLContext pushContext;
        try (InputStream in = Files.newInputStream(keys.resolve("server.p12"))) {
            pushContext = LoopbackTLS.serverContext(in, "secret".toCharArray());
        }
        // Port 0 lets the system choose the push server's port, and getBaseURI reports the one it
        // got; the runtime is closed before the push server because resources close in reverse
        // order.
        try (PushServerStandIn push = new PushServerStandIn(0, pushContext);
                // the box's TLS client trusts the push server
                ServicesTestRuntime runtime = start(push.getBaseURI(), Map.of("ssl_truststore.jks", keys.resolve("trust.jks")))) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
            final UserIdentifier alice = users.createUser("alice", "secret123".toCharArray());
            final SYRAZOUser aliceInfo = users.getUserInfo(alice);
            // Only alice gets a global identifier; bob keeps none, and that difference alone
            // decides whether a push is posted.
            aliceInfo.setGlobalIdentifier("alice-account");
            users.updateUser(aliceInfo);
            final UserIdentifier bob = users.createUser("bob", "secret456".toCharArray());
            final SYRAZONotificationServiceAccess notifications = runtime.access(SYRAZONotificationServiceAccess.class);

            // Both calls pass the same arguments apart from the user and the body, so the
            // difference in what gets posted comes from the users alone.
            notifications.notify(bob, "Window open", "Kitchen", 0, false, null, null, 0, true);
            notifications.notify(alice, "Window open", "Bedroom", 0, false, null, null, 0, true);

            // The received posts are read straight after the notify calls, without any waiting.
            final List<PushServerStandIn.Received> received = push.getReceived();
            // One post, Bedroom, from alice; bob's notification produced none.
            assertEquals(1, received.size());
            assertEquals("box-0001", received.get(0).boxId);
            assertEquals("Bedroom", received.get(0).body.getString("content"));
            // The recipients are the global identifier "alice-account", not the local user name
            // "alice".
            assertEquals(List.of("alice-account"), received.get(0).body.getJSONArray("recipients").toList());
        }
    }
}
