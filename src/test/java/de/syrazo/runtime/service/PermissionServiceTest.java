/*
 * Tests the permission service over a file storage kept in a temporary directory. Each test starts
 * the storage and then the permission service through ServiceRunner, and works through a
 * permission access created for WEATHER_APP. The first test writes a user and an app instance with
 * one READ grant, closes the runner, and then opens a fresh runner over the same directory to
 * check that the grant, the user and the refusal of other APIs survive the restart. The second
 * test checks which calls throw for unknown entities and which throw for entities that already
 * exist.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.DuplicateEntityException;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.permission.UnknownEntityException;
import de.syrazo.runtime.service.permission.impl.PermissionService;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.file.FileStorageService;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The permission service grants an app instance the API permissions it was installed with, refuses every other API,
 * and keeps users and app instances in its storage across a restart.
 */
class PermissionServiceTest {

    private static final UserIdentifier ALICE = UserIdentifier.create("alice");
    /**
     * Serves both as the component the permission access is created for and as the entity the
     * tests register and query.
     */
    private static final AppInstanceIdentifier WEATHER_APP = AppInstanceIdentifier.create("alice_weather");

    /**
     * Each test gets its own empty directory, so stored users never pass between tests; both
     * runners inside one test share it, which the restart check depends on.
     */
    @TempDir
    Path dataDirectory;

    private SYRAZOPermissionServiceAccess start(final ServiceRunner runner) throws Exception {
        // The storage starts first because a ServiceRunner runtime only finds the accesses of
        // services started before the asking one.
        runner.start(new FileStorageService(), Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, this.dataDirectory.toString()));
        runner.start(new PermissionService(), Map.of());
        return runner.access(SYRAZOPermissionServiceAccess.class, WEATHER_APP);
    }

    @Test
    void anAppInstanceHasOnlyThePermissionsItWasInstalledWithEvenAfterARestart() throws Exception {
        // The first runner only writes; closing it stops the services in reverse order and waits
        // for their scheduled tasks before the second runner reopens the directory.
        try (ServiceRunner runner = new ServiceRunner()) {
            final SYRAZOPermissionServiceAccess permissions = this.start(runner);
            permissions.addUser(ALICE);
            // The grants map is keyed by the API's class name, and only the settings access gets
            // READ; the second map is left empty.
            permissions.addAppInstance(WEATHER_APP, ALICE, Map.of(SYRAZOSettingsServiceAccess.class.getName(), SYRAZOPermissionType.READ), Map.of());
        }
        try (ServiceRunner runner = new ServiceRunner()) {
            final SYRAZOPermissionServiceAccess permissions = this.start(runner);
            assertTrue(permissions.containsEntity(ALICE));
            assertTrue(permissions.hasPermission(WEATHER_APP, SYRAZOSettingsServiceAccess.class));
            assertEquals(SYRAZOPermissionType.READ, permissions.getResourcePermission(WEATHER_APP, SYRAZOSettingsServiceAccess.class.getName()));
            // The storage access is refused only because it is absent from the grants given at
            // installation.
            assertFalse(permissions.hasPermission(WEATHER_APP, SYRAZOStorageServiceAccess.class), "an API the app did not ask for is refused");

            permissions.removeEntity(WEATHER_APP);
            assertFalse(permissions.containsEntity(WEATHER_APP));
        }
    }

    @Test
    void unknownAndDuplicateEntitiesAreRefused() throws Exception {
        try (ServiceRunner runner = new ServiceRunner()) {
            final SYRAZOPermissionServiceAccess permissions = this.start(runner);
            // Nothing is registered yet in this test's fresh directory, so querying the app
            // instance fails as unknown.
            assertThrows(UnknownEntityException.class, () -> permissions.hasPermission(WEATHER_APP, SYRAZOSettingsServiceAccess.class));
            // The owning user ALICE is not yet added, so the app instance is refused; after
            // addUser the same call succeeds.
            assertThrows(UnknownEntityException.class, () -> permissions.addAppInstance(WEATHER_APP, ALICE, Map.of(), Map.of()));
            permissions.addUser(ALICE);
            assertThrows(DuplicateEntityException.class, () -> permissions.addUser(ALICE));
            permissions.addAppInstance(WEATHER_APP, ALICE, Map.of(), Map.of());
            // A second add of the same identifier is refused, both for users and for app
            // instances.
            assertThrows(DuplicateEntityException.class, () -> permissions.addAppInstance(WEATHER_APP, ALICE, Map.of(), Map.of()));
        }
    }
}
