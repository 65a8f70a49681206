/*
 * Tests removing a control centre user while the user management deletes that user on another
 * thread. A reflective proxy implements the user management service, runs every call under one
 * shared lock and keeps a list of observers. A helper thread takes that lock, waits until the
 * removing thread calls into the service, and then notifies the observers while still holding the
 * lock. The test then checks that neither thread hangs. Two flags make the service name the
 * account the box owner or fail its next update, so the refusal paths of remove can be tested.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

/**
 * A user of the control centre's settings is removed while the user management deletes it: the user management
 * tells its observers under its own lock, as the service does, and both sides end.
 */
class GlobalUserTest {

    /**
     * The monitor the service holds for each call; the tests take it too when they notify
     * observers, as the service does when it deletes a user.
     */
    private final Object serviceLock = new Object();
    /**
     * Guarded by serviceLock: subscribeObserver adds to it, unsubscribeObserver removes the first
     * equal entry, and notifications go through a copy.
     */
    private final List<SYRAZOUserManagementServiceObserver> observers = new ArrayList<>();
    /** counted down when a caller outside the service's lock calls into the service, other than to subscribe */
    private final CountDownLatch callerInService = new CountDownLatch(1);
    /** whether the service names alice's account the box owner */
    private volatile boolean boxOwner;
    /** whether the service fails the next update */
    private volatile boolean updateFails;

    private final SYRAZOUserManagementServiceAccess service = (SYRAZOUserManagementServiceAccess) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {SYRAZOUserManagementServiceAccess.class}, (proxy, method, arguments) -> {
                // The count-down runs before the lock is requested, so a caller blocked by the
                // deletion thread has already opened the latch. Leaving out subscriptions keeps
                // registration from opening it, so a later call, such as one made by remove, must
                // open it.
                if (!Thread.holdsLock(this.serviceLock) && !"subscribeObserver".equals(method.getName())) {
                    this.callerInService.countDown();
                }
                synchronized (this.serviceLock) {
                    switch (method.getName()) {
                        case "subscribeObserver":
                            return this.observers.add((SYRAZOUserManagementServiceObserver) arguments[0]);
                        case "unsubscribeObserver":
                            return this.observers.remove(arguments[0]);
                        case "isGlobalBoxOwner":
                            return this.boxOwner;
                        case "updateUser":
                            // The flag is cleared before the throw, so only one update fails and a
                            // second remove can succeed.
                            if (this.updateFails) {
                                this.updateFails = false;
                                // The test expects remove to report this failure as a
                                // UserManagementException.
                                throw new UserNotFoundException("no such user");
                            }
                            // Null answers the methods that return nothing, and the removal and
                            // update succeed silently.
                            return null;
                        case "removeUser":
                            return null;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                }
            });

    /**
     * Each call builds a new record with the same identifier alice-1, so a GlobalUser and its
     * ObservableUser get separate objects holding equal data.
     */
    private static SYRAZOUser alice() {
        final SYRAZOUserInformationRecord alice = new SYRAZOUserInformationRecord(UserIdentifier.create("alice-1"));
        alice.setUsername("alice");
        alice.setGlobalIdentifier("alice-account");
        return alice;
    }

    /** The service deletes the user while another thread removes it; true when both ended. */
    private boolean deletionWhileRemoving(final User user) throws Exception {
        // serviceDeleting opens once the deletion thread holds the service lock, so the removal
        // starts only after the service is already "deleting". The removal's first call into the
        // service then opens callerInService and blocks on the lock, and the deletion notifies the
        // observers. If the removal kept a lock of its own while it waited, an observer needing
        // that lock would wait too, and both threads would hang.
        final CountDownLatch serviceDeleting = new CountDownLatch(1);
        final Thread deletion = new Thread(() -> {
            synchronized (this.serviceLock) {
                serviceDeleting.countDown();
                try {
                    // If remove never calls the service, this wait never ends; the joins below
                    // then time out and the helper returns false.
                    this.callerInService.await();
                } catch (final InterruptedException e) {
                    return;
                }
                // The copy lets an observer unsubscribe during its callback without changing the
                // list being iterated, since the lock is reentrant for this thread.
                new ArrayList<>(this.observers).forEach(observer -> observer.onUserDeleted(UserIdentifier.create("alice-1")));
            }
        });
        final AtomicBoolean removed = new AtomicBoolean();
        final Thread removal = new Thread(() -> {
            try {
                serviceDeleting.await();
                removed.set(user.remove());
            } catch (final Exception e) {
                // An exception ends the removal thread without setting removed, so the helper
                // returns false.
                throw new IllegalStateException(e);
            }
        });
        // Daemon threads cannot keep the JVM running if they stay blocked after a failed test.
        deletion.setDaemon(true);
        removal.setDaemon(true);
        deletion.start();
        removal.start();
        deletion.join(TimeUnit.SECONDS.toMillis(10));
        removal.join(TimeUnit.SECONDS.toMillis(10));
        // Each join waits at most 10 s. The result is true only when both threads ended and remove
        // reported that it removed something.
        return !deletion.isAlive() && !removal.isAlive() && removed.get();
    }

    @Test
    void theGlobalAccessIsRemovedWhileTheServiceDeletesTheUser() throws Exception {
        final GlobalUser user = new GlobalUser(this.service, new ObservableUser(this.service, alice()), alice());
        assertTrue(this.deletionWhileRemoving(user), "the deletion and the removal end");
        assertFalse(user.isAdmin());
    }

    @Test
    void aLocalUserIsRemovedWhileTheServiceDeletesIt() throws Exception {
        final ObservableUser user = new ObservableUser(this.service, alice());
        assertTrue(this.deletionWhileRemoving(user), "the deletion and the removal end");
        assertFalse(user.isAdmin());
    }

    @Test
    void theBoxOwnerKeepsItsGlobalAccessAndItsUserStillLearnsOfItsDeletion() throws Exception {
        // With the account named the box owner, remove must refuse with UserManagementException
        // and leave the user registered as an observer.
        this.boxOwner = true;
        final GlobalUser user = new GlobalUser(this.service, new ObservableUser(this.service, alice()), alice());
        assertThrows(UserManagementException.class, user::remove);

        // Notifies the observers under the lock, as the service does on deletion. After that,
        // remove finds no global access and returns false instead of throwing.
        synchronized (this.serviceLock) {
            new ArrayList<>(this.observers).forEach(observer -> observer.onUserDeleted(UserIdentifier.create("alice-1")));
        }
        assertFalse(user.remove(), "the deleted user has no global access left to remove");
    }

    @Test
    void aFailedUpdateLeavesTheGlobalAccessToBeRemovedAgain() throws Exception {
        this.updateFails = true;
        final GlobalUser user = new GlobalUser(this.service, new ObservableUser(this.service, alice()), alice());
        // The first update fails once and remove reports it; the second remove must still find the
        // access and succeed.
        assertThrows(UserManagementException.class, user::remove);
        assertTrue(user.remove());
    }
}
