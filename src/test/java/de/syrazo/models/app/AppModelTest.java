/*
 * Checks that an app built through the app factory carries a version with typed device and API
 * permissions and starts uninstalled. It also checks that install reaches the app management
 * service only once a user identifier and both app identifiers are set. A dynamic proxy plays the
 * service and logs each call as method name plus argument list, and the tests read from that log
 * what got through. Each test sets the service on an AppManagement and adds the app to its
 * available apps before calling install.
 */
package de.syrazo.models.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The app model of the HCC: app descriptions with their versions and permissions, installed through the app
 * management service of the model.
 */
class AppModelTest {

    /** Records the calls that reach the app management service. */
    private static SYRAZOAppManagementServiceAccess recordingService(final List<String> calls) {
        // The proxy answers every method of the service interface with the same handler, which
        // records the call and returns null; that return value fits methods that return void or an
        // object.
        return (SYRAZOAppManagementServiceAccess) Proxy.newProxyInstance(AppModelTest.class.getClassLoader(),
            new Class<?>[] { SYRAZOAppManagementServiceAccess.class }, (proxy, method, args) -> {
                // An entry reads as the method name followed by the bracketed argument list, which
                // is why the first test can match on the prefix installApp[.
                calls.add(method.getName() + Arrays.toString(args));
                return null;
            });
    }

    /**
     * The app gets the given identifier and a fixed store identifier, plus one version "1.0"
     * holding a read-write device permission and an API permission whose type is never set.
     */
    private static App app(final String identifier) {
        final App app = AppFactory.eINSTANCE.createApp();
        app.setTitle("Heating assistant");
        app.setAppIdentifier(AppIdentifier.create(identifier));
        app.setAppStoreIdentifier(AppStoreIdentifier.create("store"));
        final Version version = AppFactory.eINSTANCE.createVersion();
        version.setVersionID("1.0");
        final Permission devices = AppFactory.eINSTANCE.createPermission();
        devices.setName("http://syrazo.de#heatingTemperatureSetting");
        devices.setType(PermissionType.READ_WRITE);
        version.getDevicePermissions().add(devices);
        final Permission storage = AppFactory.eINSTANCE.createPermission();
        storage.setName("storage");
        version.getAPIPermissions().add(storage);
        app.getVersions().add(version);
        return app;
    }

    @Test
    void appDescriptionsHoldVersionsAndPermissionsAndAreInstalledThroughTheService() throws Exception {
        final List<String> calls = new ArrayList<>();
        final AppManagement management = AppFactory.eINSTANCE.createAppManagement();
        management.setSYRAZOAppManagementServiceAccess(recordingService(calls));
        management.setUserIdentifier(UserIdentifier.create("alice"));
        final App app = app("heating");
        management.getAvailableApps().add(app);

        // A new app starts out UNINSTALLED.
        assertEquals(AppState.UNINSTALLED, app.getState());
        final Version version = app.getVersions().get(0);
        assertEquals(PermissionType.READ_WRITE, version.getDevicePermissions().get(0).getType());
        // a permission without a type grants nothing
        assertEquals(PermissionType.NONE, version.getAPIPermissions().get(0).getType());
        // Looking the enum up by its literal gives back the very same constant.
        assertSame(PermissionType.READ_WRITE, PermissionType.get(PermissionType.READ_WRITE.getLiteral()));

        app.install();
        // One install makes exactly one service call, and its arguments carry both the app
        // identifier and the user.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("installApp["), calls.get(0));
        assertTrue(calls.get(0).contains("heating") && calls.get(0).contains("alice"), calls.get(0));
    }

    @Test
    void installNeedsTheUserAndTheIdentifiersOfTheApp() {
        final List<String> calls = new ArrayList<>();
        final AppManagement management = AppFactory.eINSTANCE.createAppManagement();
        management.setSYRAZOAppManagementServiceAccess(recordingService(calls));
        final App app = app("heating");
        management.getAvailableApps().add(app);

        // No user identifier is set yet, so install is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, app::install);
        management.setUserIdentifier(UserIdentifier.create("alice"));
        // With the user now set, clearing the store identifier alone is enough to refuse install
        // again.
        app.setAppStoreIdentifier(null);
        assertThrows(IllegalStateException.class, app::install);
        // Neither refused install got through to the service.
        assertTrue(calls.isEmpty());
    }
}
