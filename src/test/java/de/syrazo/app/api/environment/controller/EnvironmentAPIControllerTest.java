/*
 * The first test puts an environment on the test runtime's global group: a kitchen holding a lamp,
 * a garden, and a current situation. It starts the environment API controller and checks the
 * locations, the lamp's location and the situation. It then changes the model and reads the
 * changes through the same API object. The second test starts with nothing on the bus and expects
 * start to fail.
 */
package de.syrazo.app.api.environment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.app.api.ControllerRuntime;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An app reads the places of the home through the environment API that the controller of its factory builds from
 * the environment model on the bus.
 */
class EnvironmentAPIControllerTest {

    private static final AppInstanceIdentifier APP = AppInstanceIdentifier.create("app-1");

    private final ControllerRuntime runtime = new ControllerRuntime(APP);

    @AfterEach
    void stopRuntime() {
        runtime.close();
    }

    /**
     * Initializes and starts the controller against the runtime; the environment model must
     * already be on the global group, or start throws StartFailedException.
     */
    private IOLITEAPIController<EnvironmentAPI> startController() throws Exception {
        final IOLITEAPIController<EnvironmentAPI> controller = new Factory().create(APP);
        controller.initialize();
        controller.start(runtime);
        return controller;
    }

    /**
     * Searches the current locations on each call and returns null when no location has that
     * identifier.
     */
    private static Location location(final EnvironmentAPI api, final String identifier) {
        return api.getLocations().stream().filter(l -> identifier.equals(l.getIdentifier())).findAny().orElse(null);
    }

    @Test
    void appReadsThePlacesOfTheHome() throws Exception {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        final Outdoors garden = environment.addOutdoors("garden", "Garden", 0);
        final Device lamp = EnvironmentFactory.eINSTANCE.createDevice();
        lamp.setId("lamp");
        environment.forceAdd(lamp);
        // Puts the lamp in the kitchen, so the API reports the kitchen location as the lamp's
        // location.
        kitchen.addElement(lamp);
        environment.setCurrentSituationIdentifier("home");
        runtime.getGlobalGroup().addModel(Environment.IDENTIFIER, environment);

        final IOLITEAPIController<EnvironmentAPI> controller = startController();
        final EnvironmentAPI api = controller.getAPI();

        assertEquals(2, api.getLocations().size());
        assertEquals("Kitchen", location(api, "kitchen").getName());
        assertEquals(LocationType.KITCHEN, location(api, "kitchen").getType());
        assertEquals(LocationType.GARDEN, location(api, "garden").getType());
        assertEquals("lamp", api.getDevices().get(0).getIdentifier());
        // assertSame: the API returns the same Location object for a place each time, not a new
        // one per call.
        assertSame(location(api, "kitchen"), api.getDevices().get(0).getLocation());
        assertEquals("home", api.getCurrentSituationIdentifier());

        // the API follows the model: a renamed place, a moved device, a removed place, a new situation
        kitchen.setPlaceName("Cooking");
        // Moves the lamp by place identifier; the device's location then resolves to the garden
        // location.
        lamp.setPlaceIdentifier("garden");
        environment.setCurrentSituationIdentifier("away");
        assertEquals("Cooking", location(api, "kitchen").getName());
        assertSame(location(api, "garden"), api.getDevices().get(0).getLocation());
        assertEquals("away", api.getCurrentSituationIdentifier());
        // Removing the garden from the places removes it from the API's locations, so the search
        // returns null.
        environment.getPlaces().remove(garden);
        assertNull(location(api, "garden"));

        controller.stop();
        assertThrows(IllegalStateException.class, controller::getAPI);
    }

    @Test
    void startFailsWithoutAnEnvironmentModelOnTheBus() throws Exception {
        final IOLITEAPIController<EnvironmentAPI> controller = new Factory().create(APP);
        controller.initialize();
        // With no environment model on the bus, start fails and the controller has no API
        // afterwards.
        assertThrows(StartFailedException.class, () -> controller.start(runtime));
        assertThrows(IllegalStateException.class, controller::getAPI);
    }
}
