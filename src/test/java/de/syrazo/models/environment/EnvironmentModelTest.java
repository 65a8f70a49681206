/*
 * Tests the environment model: places on numbered floors, devices put into places, the whole model
 * written as XMI text and read back through the loader, including a document in an older layout
 * that the loader rewrites. Devices refer to their place by identifier and to their profile and
 * property types in the environment's profile model, so the round trip checks that these links
 * resolve after loading. The other tests cover floors shared by number, unique place identifiers,
 * when a place may be removed, updating a device whose identifier is known, and a situation facade
 * that fails to build.
 */
package de.syrazo.models.environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.environment.facade.adapter.EnvironmentSituationFacadeAdapter;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.xmi.EnvironmentModelXMILoaderFactory;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The environment model as driver management keeps it: places on floors, devices placed by the identifier of their
 * place, stored as XMI text and read back through the patching loader.
 */
class EnvironmentModelTest {

    /**
     * Friendly name set to the id, so each test device has one.
     */
    private static Device device(final String id) {
        final Device device = EnvironmentFactory.eINSTANCE.createDevice();
        device.setId(id);
        device.setFriendlyName(id);
        return device;
    }

    @Test
    void environmentIsSavedToXMIAndLoadedBack() throws Exception {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        environment.setName("home");
        // Profile model with the basic profiles; the lookups by URI below expect ContactSensor and
        // contactDetected in it.
        final PropertyProfileModel profiles = new BasicSYRAZOPropertyProfileModelFactory().create();
        environment.setPropertyProfileModel(profiles);
        // Kitchen on floor 1; the garden below is on floor 0, giving two places on two floors.
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        // Gives the room an area; the test expects it to contain the lamp's position set below.
        kitchen.addArea(0, 0, 0, 4, 3, 2.5);
        environment.addOutdoors("garden", "Garden", 0);
        final Device lamp = device("lamp");
        lamp.setManufacturer("acme");
        final PropertyProfile contactSensor = profiles.getProfile("http://syrazo.de#ContactSensor").orElseThrow();
        // Name and namespace of the profile are what the device uses to find its profile in the
        // environment's profile model.
        lamp.setTypeName(contactSensor.getName());
        lamp.setTypeNamespaceURI(contactSensor.getNamespaceURI());
        lamp.getProperties().add(profiles.getPropertyType("http://syrazo.de#contactDetected").orElseThrow().createProperty());
        // forceAdd answers true for a device whose identifier is not in the model yet.
        assertTrue(environment.forceAdd(lamp));
        // Puts the lamp in the kitchen, so the loaded lamp's place is the kitchen.
        kitchen.addElement(lamp);
        lamp.setPosition(1, 1, 2);
        final Group group = EnvironmentFactory.eINSTANCE.createGroup();
        group.setName("lights");
        // Groups hold element identifiers as strings, not device references.
        group.getElements().add("lamp");
        environment.getGroups().add(group);

        // The text is loaded back through the same loader factory that reads older documents in
        // the next test.
        final String xmi = XMIUtility.convert(environment);
        final Environment loaded = EnvironmentModelXMILoaderFactory.create()
            .load(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)));

        assertEquals("home", loaded.getName());
        assertEquals(2, loaded.getPlaces().size());
        assertEquals(2, loaded.getFloors().size());
        final Device loadedLamp = loaded.getDevice("lamp").orElseThrow();
        assertEquals("acme", loadedLamp.getManufacturer());
        // the device resolves its profile and the types of its properties in the profile model of its environment
        assertEquals("Contact sensor", loadedLamp.getProfile().getFriendlyName());
        assertTrue(loadedLamp.getPropertyByIdentifier("http://syrazo.de#contactDetected").orElseThrow()
            .getTypeOption().orElseThrow() instanceof BooleanPropertyType);
        // The place is found from the device, and its floor lists it back.
        final Place loadedKitchen = loadedLamp.getPlace();
        assertEquals("Kitchen", loadedKitchen.getPlaceName());
        assertEquals(RoomType.KITCHEN, ((Room) loadedKitchen).getType());
        assertEquals(1, loadedKitchen.getFloor().getFloorNumber());
        assertTrue(loadedKitchen.getFloor().getPlaces().contains(loadedKitchen));
        // The kitchen's device list holds only the lamp.
        assertEquals(List.of(loadedLamp), loadedKitchen.getDevices());
        assertTrue(loadedKitchen.contains(loadedLamp.getPosition()));
        assertEquals(List.of("lamp"), loaded.getGroups().get(0).getElements());
    }

    @Test
    void anEnvironmentDocumentOfAnOlderVersionIsPatchedWhenLoaded() throws Exception {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final PropertyProfileModel profiles = new BasicSYRAZOPropertyProfileModelFactory().create();
        environment.setPropertyProfileModel(profiles);
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        final Device sensor = device("sensor");
        final PropertyProfile contactSensor = profiles.getProfile("http://syrazo.de#ContactSensor").orElseThrow();
        sensor.setTypeName(contactSensor.getName());
        final PropertyType<?, ?> contactDetected = profiles.getPropertyType("http://syrazo.de#contactDetected").orElseThrow();
        sensor.getProperties().add(contactDetected.createProperty());
        environment.forceAdd(sensor);
        kitchen.addElement(sensor);

        // the place, profile, property type and data point of the device as an older version wrote them
        final String xmi = XMIUtility.convert(environment)
            .replace("<places xsi:type=\"environment:Room\"", "<places elements=\"//@devices.0\" xsi:type=\"environment:Room\"")
            .replace("typeName=\"ContactSensor\"", "profile=\"//@propertyProfileModel/@profiles." + profiles.getProfiles().indexOf(contactSensor) + "\"")
            .replace("placeIdentifier=\"kitchen\"", "place=\"//@places[id='kitchen']\"")
            .replace("<properties xsi:type=\"properties:BooleanProperty\" name=\"contactDetected\"",
                "<properties xsi:type=\"properties:BooleanProperty\" type=\"//@propertyProfileModel/@propertyTypes."
                + profiles.getPropertyTypes().indexOf(contactDetected) + "\" sensorDataPointID=\"contact-1\"")
            .replace("name=\"contactDetected\"", "name=\"contactDetected\" properties=\"//@devices.0/@properties.0\"");
        // The replacements rewrite the text into the older layout: the room lists its elements,
        // the device points at its profile and its place by XMI path, the property points at its
        // type by index and names a sensor data point, and the property type lists its properties;
        // the loader has to turn these back into the current fields.
        final Environment loaded = EnvironmentModelXMILoaderFactory.create()
            .load(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)));

        final Device loadedSensor = loaded.getDevice("sensor").orElseThrow();
        // The path to the place ends up as the place identifier.
        assertEquals("kitchen", loadedSensor.getPlaceIdentifier());
        assertEquals("Contact sensor", loadedSensor.getProfile().getFriendlyName());
        // The older sensor data point id becomes the sensor.id entry of the data point
        // configuration.
        assertEquals("contact-1", loadedSensor.getPropertyByIdentifier("http://syrazo.de#contactDetected").orElseThrow()
            .getDataPointConfiguration().getConfiguration().get("sensor.id"));
    }

    @Test
    void placesShareFloorsByNumberAndKeepTheirIdentifiersUnique() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final Room bath = environment.addRoom("bath", "Bath", RoomType.BATH, 2);
        final Room bedroom = environment.addRoom("bedroom", "Bedroom", RoomType.BEDROOM, 2);
        // Floor number 2 for both rooms gives them one shared floor object, and the model keeps a
        // single floor.
        assertSame(bath.getFloor(), bedroom.getFloor());
        assertEquals(1, environment.getFloors().size());
        // The identifier bath is already taken by a room, so an outdoor place with it is refused.
        assertThrows(IllegalArgumentException.class, () -> environment.addOutdoors("bath", "Terrace", 2));

        // Moving to floor 3 creates that floor and takes the bath out of floor 2's places.
        bath.moveToFloor(3);
        assertEquals(3, bath.getFloor().getFloorNumber());
        assertFalse(bedroom.getFloor().getPlaces().contains(bath));
    }

    @Test
    void aPlaceWithDevicesIsNotRemovedAndMovingADeviceLeavesItsOldPlace() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final Room living = environment.addRoom("living", "Living", RoomType.LIVING_ROOM, 0);
        final Room office = environment.addRoom("office", "Office", RoomType.OFFICE, 0);
        final Device sensor = device("sensor");
        environment.forceAdd(sensor);
        living.addElement(sensor);

        // The living room still holds the sensor, so it cannot be removed.
        assertThrows(IllegalStateException.class, () -> environment.removePlace(living));
        // Setting a new place also removes the sensor from the living room's elements.
        sensor.setNewPlace(office);
        assertTrue(living.getElements().isEmpty());
        assertSame(office, sensor.getPlace());
        // Removable now that it is empty.
        environment.removePlace(living);
        assertEquals(List.of(office), environment.getPlaces());

        // Removing the device clears its place identifier and takes it out of the office's
        // elements.
        environment.removeDevice(sensor);
        assertNull(sensor.getPlaceIdentifier());
        assertTrue(office.getElements().isEmpty());
    }

    @Test
    void aDeviceWithAKnownIdentifierUpdatesTheDeviceInTheModel() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final Device stored = device("plug");
        stored.setManufacturer("old");
        environment.forceAdd(stored);

        final Device prototype = device("plug");
        prototype.setManufacturer("new");
        // addIfAbsent refuses a known identifier and leaves the stored device unchanged.
        assertFalse(environment.addIfAbsent(prototype));
        assertEquals("old", environment.getDevice("plug").orElseThrow().getManufacturer());
        // forceAdd with a known identifier answers false but copies the prototype's values into
        // the stored object, keeping its identity and a device count of 1.
        assertFalse(environment.forceAdd(prototype));
        assertSame(stored, environment.getDevice("plug").orElseThrow());
        assertEquals("new", stored.getManufacturer());
        assertEquals(1, environment.getDevices().size());
    }

    @Test
    void aSituationFacadeThatFindsNoCurrentSituationLeavesNoListenerOnTheEnvironment() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();

        // An empty environment has no current situation, so building the facade fails.
        assertThrows(IllegalStateException.class, () -> new EnvironmentSituationFacadeAdapter(environment));
        // The failed construction leaves no adapter attached to the environment.
        assertTrue(environment.eAdapters().isEmpty());
    }
}
