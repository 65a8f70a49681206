/*
 * Each test wraps an AppStorage in an AppStorageRequestProcessor and uses the StorageAPI that
 * StorageAPI.Factory builds over it. The tests check three rules: a key is bound to one type until
 * deleted, list indices outside the list are refused, and storage written to XML with JAXB and
 * read back gives the same values and type bindings.
 */
package de.syrazo.app.api.storage.controller.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.app.api.storage.KeyAlreadyExistsException;
import de.syrazo.app.api.storage.KeyNotFoundException;
import de.syrazo.app.api.storage.ListIndexOutOfBoundException;
import de.syrazo.app.api.storage.StorageAPI;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;

import javax.xml.bind.JAXB;

import org.junit.jupiter.api.Test;

/**
 * The rules of the app storage as an app sees them through its {@link StorageAPI}: one key per value of any type,
 * checked list indices, and the stored XML read back as the controller does at the next start.
 */
class AppStorageRequestProcessorTest {

    @Test
    void aKeyHoldsOneValueOfOneType() throws Exception {
        final StorageAPI storage = StorageAPI.Factory.create(new AppStorageRequestProcessor(new AppStorage()));

        storage.saveInt("level", 3);
        // Saving a key again under the same type overwrites it: 3 then 4 gives 4.
        storage.saveInt("level", 4);
        assertThrows(KeyAlreadyExistsException.class, () -> storage.saveString("level", "high"));
        assertThrows(KeyAlreadyExistsException.class, () -> storage.appendIntToList("level", 1));
        assertEquals(4, storage.loadInt("level"));
        // Loading under another type finds no string key named level and throws
        // KeyNotFoundException.
        assertThrows(KeyNotFoundException.class, () -> storage.loadString("level"));

        storage.delete("level");
        assertThrows(KeyNotFoundException.class, () -> storage.loadInt("level"));
        // Delete frees the key for any type, and deleting a missing key throws.
        assertThrows(KeyNotFoundException.class, () -> storage.delete("level"));
        storage.saveString("level", "high");
        assertEquals("high", storage.loadString("level"));
    }

    @Test
    void listIndicesAreChecked() throws Exception {
        final StorageAPI storage = StorageAPI.Factory.create(new AppStorageRequestProcessor(new AppStorage()));

        storage.appendIntToList("temperatures", 20);
        storage.appendIntToList("temperatures", 22);
        // Inserting 21 at index 1 shifts 22 right, giving 20, 21, 22; index 3 equals the size and
        // is refused for insertion as well as removal.
        storage.addIntToList("temperatures", 21, 1);
        assertEquals(Arrays.asList(20, 21, 22), storage.loadIntList("temperatures"));
        assertThrows(ListIndexOutOfBoundException.class, () -> storage.addIntToList("temperatures", 23, 3));
        assertThrows(ListIndexOutOfBoundException.class, () -> storage.removeFromList("temperatures", 3));
        assertThrows(ListIndexOutOfBoundException.class, () -> storage.removeFromList("temperatures", -1));
        storage.removeFromList("temperatures", 0);
        // Removing index 0 drops 20, leaving 21 and 22.
        assertEquals(2, storage.getListLength("temperatures"));

        storage.saveBoolean("away", true);
        // A boolean key is not a list, so list operations on it report the key as not found.
        assertThrows(KeyNotFoundException.class, () -> storage.removeFromList("away", 0));
        assertThrows(KeyNotFoundException.class, () -> storage.getListLength("away"));
    }

    @Test
    void storedXmlIsReadBackAndAKeyStoredUnderTwoTypesIsRejected() throws Exception {
        final AppStorage appStorage = new AppStorage();
        final StorageAPI storage = StorageAPI.Factory.create(new AppStorageRequestProcessor(appStorage));
        storage.saveDouble("setpoint", 21.5);
        storage.saveStringList("rooms", Arrays.asList("kitchen", "bath"));
        storage.saveBoolean("away", false);

        final StringWriter xml = new StringWriter();
        JAXB.marshal(appStorage, xml);
        final AppStorage loaded = JAXB.unmarshal(new StringReader(xml.toString()), AppStorage.class);
        final StorageAPI reloaded = StorageAPI.Factory.create(new AppStorageRequestProcessor(loaded));

        assertEquals(21.5, reloaded.loadDouble("setpoint"));
        assertEquals(Arrays.asList("kitchen", "bath"), reloaded.loadStringList("rooms"));
        assertEquals(false, reloaded.loadBoolean("away"));
        // After the round trip, rooms is still bound to the string list type, so an int under that
        // key is refused.
        assertThrows(KeyAlreadyExistsException.class, () -> reloaded.saveInt("rooms", 1));

        loaded.setInts(new HashMap<>());
        loaded.getInts().put("away", 1);
        // An int map entry for a key already stored as a boolean is refused when the processor is
        // built, not on first use.
        assertThrows(KeyAlreadyExistsException.class, () -> new AppStorageRequestProcessor(loaded));
    }
}
