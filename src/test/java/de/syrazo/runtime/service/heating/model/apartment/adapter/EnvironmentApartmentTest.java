/*
 * Builds an environment model in memory, with rooms, heaters carrying temperature properties and a
 * lamp, and checks the apartment made from it by EnvironmentBasedApartmentFactory. The device
 * helper registers each device with the environment, and the test then places it in a room with
 * addElement. An observer attached after creation records rooms that appear or disappear later.
 * After each change to the environment, the test reads the apartment again through the sorted
 * identifier list, with no explicit refresh call.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.service.heating.model.apartment.Apartment;
import de.syrazo.runtime.service.heating.model.apartment.ApartmentObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The apartment that the heating service builds from the environment model: its rooms are the places holding a heater
 * with temperature control, typed for their default heating schedule, and follow heaters added and moved later.
 */
class EnvironmentApartmentTest {

    /**
     * The id also serves as the friendly name. Each name in properties becomes one DoubleProperty
     * on the device, so passing no names gives a device without properties. The device goes
     * through forceAdd before it is returned, but it stays in no room until the caller passes it
     * to addElement.
     */
    private static Device device(final Environment environment, final String id, final String type, final String... properties) {
        final Device device = EnvironmentFactory.eINSTANCE.createDevice();
        device.setId(id);
        device.setFriendlyName(id);
        device.setTypeName(type);
        device.setTypeNamespaceURI("http://syrazo.de");
        for (final String name : properties) {
            final DoubleProperty property = PropertiesFactory.eINSTANCE.createDoubleProperty();
            property.setName(name);
            property.setNamespaceURI("http://syrazo.de");
            device.getProperties().add(property);
        }
        environment.forceAdd(device);
        return device;
    }

    private static List<String> identifiers(final Apartment apartment) {
        // The list is sorted so the assertions do not depend on the order in which the apartment
        // keeps its rooms. The apartment's Room is written out in full because the environment
        // model's Room is imported under the same simple name.
        return apartment.getRooms().stream().map(de.syrazo.runtime.service.heating.model.apartment.Room::getIdentifier).sorted()
                .collect(Collectors.toList());
    }

    @Test
    void placesWithHeatersAreTheRoomsOfTheApartment() throws Exception {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
        final Room bath = environment.addRoom("bath", "Bath", RoomType.TOILET, 0);
        final Room office = environment.addRoom("office", "Office", RoomType.OFFICE, 0);
        bath.addElement(device(environment, "valve", "Heater", "currentEnvironmentTemperature", "heatingTemperatureSetting"));
        // a heater without a temperature setting cannot be controlled, a lamp is no heater
        office.addElement(device(environment, "radiator", "Heater", "currentEnvironmentTemperature"));
        office.addElement(device(environment, "lamp", "Lamp", "brightness"));

        // The apartment is created only after the devices are placed, so its first rooms come from
        // the existing state. The observer is attached after creation, which is why the bath is
        // later missing from the added list.
        final Apartment apartment = new EnvironmentBasedApartmentFactory.Builder(environment).build().create();
        final List<String> added = new ArrayList<>();
        final List<String> removed = new ArrayList<>();
        apartment.attach(new ApartmentObserver() {
            @Override
            public void onRoomAdded(final de.syrazo.runtime.service.heating.model.apartment.Room room) {
                added.add(room.getIdentifier());
            }

            @Override
            public void onRoomRemoved(final de.syrazo.runtime.service.heating.model.apartment.Room room) {
                removed.add(room.getIdentifier());
            }
        });
        assertEquals(List.of("bath"), identifiers(apartment));
        // Taking index 0 is valid only because the previous assertion proved that the bath is the
        // single room.
        final de.syrazo.runtime.service.heating.model.apartment.Room heatedBath = apartment.getRooms().get(0);
        assertEquals("Bath", heatedBath.getName());
        // The environment type TOILET shows up as BATHROOM in the apartment, and the name comes
        // over unchanged.
        assertEquals(de.syrazo.runtime.service.heating.model.apartment.RoomType.BATHROOM, heatedBath.getRoomType());

        final Device thermostat = device(environment, "thermostat", "Heater", "currentEnvironmentTemperature", "heatingTemperatureSetting");
        // The office gains a heater that has both temperature properties, so the office now
        // qualifies as a room while the apartment already exists.
        office.addElement(thermostat);
        assertEquals(List.of("bath", "office"), identifiers(apartment));
        // Only the office is reported: the bath existed before the observer was attached.
        assertEquals(List.of("office"), added);
        // The environment type OFFICE is expected to become LIVING_ROOM.
        assertEquals(de.syrazo.runtime.service.heating.model.apartment.RoomType.LIVING_ROOM,
                apartment.getRooms().stream().filter(room -> room.getIdentifier().equals("office")).findFirst().orElseThrow().getRoomType());

        // Moving the thermostat leaves the office with only the radiator without a setting and the
        // lamp, so the office drops out. The bath gains a second heater but stays a single room.
        thermostat.setNewPlace(bath);
        assertEquals(List.of("bath"), identifiers(apartment));
        assertEquals(List.of("office"), removed);
        // The room object taken before the move is still answering. Its elements include no
        // window, so the open-window state is an empty Optional.
        assertTrue(heatedBath.isAnyWindowOpen().isEmpty());
    }
}
