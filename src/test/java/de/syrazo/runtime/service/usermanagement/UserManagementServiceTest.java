/*
 * Runs only the user management service, each test in a fresh data directory, and restarts on the
 * same directory where a test needs persistence. The tests cover creating users, finding them by
 * name, checking passwords, and refusing a duplicate name or an unknown one. They also cover the
 * password length limits, keeping users over a restart with only the first user as admin, an owner
 * read from an owner file, and removing a user.
 */
package de.syrazo.runtime.service.usermanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.framework.plainjava.ServicesTestRuntime;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.impl.UserManagementService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserManagementServiceTest {

    @TempDir
    Path data;

    private ServicesTestRuntime start() throws Exception {
        return ServicesTestRuntime.start(this.data, ServicesTestRuntime.userManagement());
    }

    @Test
    void usersAreCreatedFoundAndAuthenticatedAndADuplicateIsRefused() throws Exception {
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);

            // createUser returns the identifier that the name lookup and the password checks below
            // are compared with.
            final UserIdentifier alice = users.createUser("alice", "secret123".toCharArray());

            assertEquals(alice, users.getUserByUsername("alice"));
            assertTrue(users.isPasswordCorrect(alice, "secret123".toCharArray()));
            // A wrong password gives false and not an exception; here it differs from the right
            // one in its last character only.
            assertFalse(users.isPasswordCorrect(alice, "secret124".toCharArray()));
            // The duplicate name is refused even though the password is a different one.
            assertThrows(UserAlreadyExistsException.class, () -> users.createUser("alice", "other1234".toCharArray()));
            assertThrows(UserNotFoundException.class, () -> users.getUserByUsername("bob"));
        }
    }

    @Test
    void passwordsOutsideTheLengthLimitsAreRefusedAndCreateNoUser() throws Exception {
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);

            // Four characters are too short and 51 are too long; the nine-character passwords used
            // in the other tests are accepted.
            assertThrows(PasswordTooShortException.class, () -> users.createUser("short", "abcd".toCharArray()));
            assertThrows(PasswordTooLongException.class, () -> users.createUser("long", "x".repeat(51).toCharArray()));
            // Neither refused call created a user, not even partly.
            assertTrue(users.getUsers().isEmpty());
        }
    }

    @Test
    void usersAreKeptOverARestartAndOnlyTheFirstIsAdmin() throws Exception {
        // Declared outside the first try so the identifier from the first runtime can be checked
        // in the second.
        final UserIdentifier alice;
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
            alice = users.createUser("alice", "secret123".toCharArray());
            users.createUser("bob", "secret456".toCharArray());
        }
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);

            assertEquals(alice, users.getUserByUsername("alice"));
            assertTrue(users.isPasswordCorrect(alice, "secret123".toCharArray()));
            // alice was created first and is admin, bob was second and is not, and both flags
            // remain after the restart.
            assertTrue(users.getUserInfo(alice).isAdmin());
            assertFalse(users.getUserInfo(users.getUserByUsername("bob")).isAdmin());
        }
    }

    @Test
    void theOwnerOfTheOwnerFileWithAnUmlautInTheNameLogsInWithItsPassword() throws Exception {
        final Path ownerFile = Files.writeString(this.data.resolve("owner"),
                Base64.getEncoder().encodeToString("j\u00fcrgen:secret123".getBytes(StandardCharsets.UTF_8)) + "\n");
        // No user is created through the access; the owner file is passed as the global resource
        // "owner", and the owner found below exists only because of that file.
        try (ServicesTestRuntime runtime = ServicesTestRuntime.start(this.data, ServicesTestRuntime.userManagement(), "",
                Map.of("owner", ownerFile))) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
            // Finding the user by the name with the umlaut needs the decoded bytes to be read as
            // UTF-8, as they were written.
            final UserIdentifier owner = users.getUserByUsername("j\u00fcrgen");

            assertTrue(users.isPasswordCorrect(owner, "secret123".toCharArray()));
            // The owner from the file is admin, just as the first created user is.
            assertTrue(users.getUserInfo(owner).isAdmin());
        }
    }

    @Test
    void aRemovedUserIsNoLongerFound() throws Exception {
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
            final UserIdentifier alice = users.createUser("alice", "secret123".toCharArray());

            // After the removal, lookup by name, getUserInfo and a second removal all throw
            // UserNotFoundException.
            users.removeUser(alice);

            assertThrows(UserNotFoundException.class, () -> users.getUserByUsername("alice"));
            assertThrows(UserNotFoundException.class, () -> users.getUserInfo(alice));
            assertThrows(UserNotFoundException.class, () -> users.removeUser(alice));
        }
    }
}
