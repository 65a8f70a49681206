/*
 * Builds an InstalledAppDescription from a JSON text, writes it with toJSON and parses that output
 * again with the same icon cache. It then checks the identifier, store and app name, and that a
 * second toJSON gives the same text.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The description of an installed app, as the app registry keeps it: what toJSON writes is read back by the JSON
 * constructor.
 */
class InstalledAppDescriptionTest {

    @Test
    void theJSONThatToJSONWritesIsReadBack() {
        // The loader returns the default icon for every identifier, so no icon files are needed.
        final AppIconCache<AppIdentifier> icons = new AppIconCache<>((identifier, defaultIcon) -> defaultIcon);
        final InstalledAppDescription stored = new InstalledAppDescription(new JSONObject("{\"AppIdentifier\":\"try-app.jar\","
                + "\"AppStoreIdentifier\":\"fileBasedStore\",\"preferredHeight\":2,\"preferredWidth\":3,\"categories\":[\"Home\"],"
                + "\"availableVersions\":[],\"properties\":{\"appName\":\"Try app\"}}"), icons);

        final InstalledAppDescription readBack = new InstalledAppDescription(stored.toJSON(), icons);

        assertEquals(AppIdentifier.create("try-app.jar"), readBack.getAppIdentifier());
        assertEquals(AppStoreIdentifier.create("fileBasedStore"), readBack.getAppStore());
        assertEquals("Try app", readBack.getAppName());
        // Comparing the two toJSON texts shows that every field toJSON writes is read back by the
        // constructor.
        assertEquals(stored.toJSON().toString(), readBack.toJSON().toString());
    }
}
