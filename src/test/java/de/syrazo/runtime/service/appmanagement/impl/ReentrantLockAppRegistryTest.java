/*
 * Registers two instances of the same app for the same user, one after the other, in a
 * ReentrantLockAppRegistry. A second registry is then built on the same storage to act as a
 * restart. The storage is a proxy holding one string that both registries share, so whatever the
 * first saves is what the second loads.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.Version;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.appmanagement.impl.storage.ServiceAccessor;

import java.lang.reflect.Proxy;
import java.util.Date;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The app registry of the app management, on a storage that keeps what it saves.
 */
class ReentrantLockAppRegistryTest {

    @Test
    void anAppRegisteredAgainForItsUserKeepsOnlyTheNewInstanceAlsoOverARestart() throws Exception {
        // A one-element array lets the lambda replace the saved text; it starts as an empty
        // string.
        final String[] stored = { "" };
        final ServiceAccessor storage = (ServiceAccessor) Proxy.newProxyInstance(ServiceAccessor.class.getClassLoader(),
                new Class<?>[] { ServiceAccessor.class }, (proxy, method, arguments) -> {
                    // saveToStorage keeps its first argument. Every method, the save included,
                    // then returns the current text, so any load returns what was last saved.
                    if ("saveToStorage".equals(method.getName())) {
                        stored[0] = (String) arguments[0];
                    }
                    return stored[0];
                });
        final AppIconCache<AppIdentifier> icons = new AppIconCache<>((identifier, defaultIcon) -> defaultIcon);
        final InstalledAppDescription description = new InstalledAppDescription(new JSONObject("{\"AppIdentifier\":\"try-app.jar\","
                + "\"AppStoreIdentifier\":\"fileBasedStore\",\"preferredHeight\":2,\"preferredWidth\":3,\"categories\":[],"
                + "\"availableVersions\":[],\"properties\":{}}"), icons);
        // All dates are epoch zero and all versions 1.0.0.
        final AppVersion version = new AppVersion(new Date(0), "1.0.0", "1", new Version(new Date(0), "1.0.0"), new Version(new Date(0), "1.0.0"));
        final UserIdentifier alice = UserIdentifier.create("alice");
        final AppInstanceIdentifier first = AppInstanceIdentifier.create("first");
        final AppInstanceIdentifier second = AppInstanceIdentifier.create("second");

        final ReentrantLockAppRegistry registry = new ReentrantLockAppRegistry(storage, new ThreadSafeCallbackRegistry(), icons);
        registry.registerAppInstance(description.getAppIdentifier(), alice, first, AppState.UNINITIALIZED, version, description);
        // A second instance registered for the same user and app replaces the first.
        registry.registerAppInstance(description.getAppIdentifier(), alice, second, AppState.UNINITIALIZED, version, description);

        // The replaced first instance no longer has an owner.
        assertThrows(UnknownIdentifierException.class, () -> registry.getOwner(first));
        // A new registry on the same storage must restore only the second instance.
        final ReentrantLockAppRegistry restarted = new ReentrantLockAppRegistry(storage, new ThreadSafeCallbackRegistry(), icons);
        assertEquals(second, restarted.getUserAppInstance(alice, description.getAppIdentifier()));
        assertThrows(UnknownIdentifierException.class, () -> restarted.getOwner(first));
    }
}
