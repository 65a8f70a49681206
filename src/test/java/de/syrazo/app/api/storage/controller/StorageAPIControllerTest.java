/*
 * Two runtimes run one after the other over the same temporary data directory, so values the app
 * saved in the first are read in the second. Each run starts file storage and then the permission
 * service, sets the app's StorageAPI permission, and starts the storage controller. The second run
 * grants read only.
 */
package de.syrazo.app.api.storage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.app.api.ControllerRuntime;
import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.permission.impl.PermissionService;
import de.syrazo.runtime.service.storage.file.FileStorageService;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An app stores and reads values through the storage API that the controller of its factory keeps in the app's
 * storage of the storage service, within the permission the app was installed with.
 */
class StorageAPIControllerTest {

    private static final UserIdentifier ALICE = UserIdentifier.create("alice");

    private static final AppInstanceIdentifier APP = AppInstanceIdentifier.create("alice_counter");

    @TempDir
    Path dataDirectory;

    /**
     * File storage is started first, so the permission service started after it can reach it. If
     * the permission store already knows alice, only the app's StorageAPI permission is changed;
     * otherwise the user and the app instance are created with it.
     */
    private ControllerRuntime startServices(final SYRAZOPermissionType storagePermission) throws Exception {
        final ControllerRuntime runtime = new ControllerRuntime(APP);
        runtime.start(new FileStorageService(), Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, this.dataDirectory.toString()));
        runtime.start(new PermissionService(), Map.of());
        final SYRAZOPermissionServiceAccess permissions = runtime.getServiceAccess(SYRAZOPermissionServiceAccess.class);
        if (!permissions.containsEntity(ALICE)) {
            permissions.addUser(ALICE);
            permissions.addAppInstance(APP, ALICE, Map.of(StorageAPI.class.getName(), storagePermission), Map.of());
        } else {
            permissions.setResourcePermission(APP, StorageAPI.class.getName(), storagePermission);
        }
        return runtime;
    }

    private static IOLITEAPIController<StorageAPI> startController(final ControllerRuntime runtime) throws Exception {
        final IOLITEAPIController<StorageAPI> controller = new Factory().create(APP);
        controller.initialize();
        controller.start(runtime);
        return controller;
    }

    @Test
    void appStoresValuesAndReadsThemAfterARestart() throws Exception {
        // try-with-resources closes the first runtime, stopping its services in reverse order,
        // before the second one opens the same directory.
        try (ControllerRuntime runtime = startServices(SYRAZOPermissionType.READ_WRITE)) {
            final StorageAPI storage = startController(runtime).getAPI();
            storage.saveInt("count", 3);
            storage.saveStringList("rooms", List.of("kitchen", "bath"));
            assertEquals(3, storage.loadInt("count"));
        }

        try (ControllerRuntime runtime = startServices(SYRAZOPermissionType.READ)) {
            final IOLITEAPIController<StorageAPI> controller = startController(runtime);
            final StorageAPI storage = controller.getAPI();
            // The 3 saved by the first run is read back after the restart.
            assertEquals(3, storage.loadInt("count"));
            assertEquals(List.of("kitchen", "bath"), storage.loadStringList("rooms"));

            // installed with read permission only, the app cannot change its storage
            assertThrows(SecurityException.class, () -> storage.saveInt("count", 4));
            // The refused save leaves the stored count at 3.
            assertEquals(3, storage.loadInt("count"));

            controller.stop();
            // After stop, the StorageAPI object obtained earlier throws IllegalStateException on
            // use.
            assertThrows(IllegalStateException.class, () -> storage.loadInt("count"));
        }
    }
}
