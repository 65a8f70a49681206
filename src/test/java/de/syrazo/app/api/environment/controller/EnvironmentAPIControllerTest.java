package de.syrazo.app.api.environment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.DefaultSYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.EntitySetBasedModelGroup;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.JXPathBusEngine;
import de.syrazo.runtime.util.EntitySet;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An app reads the places of the home through the environment API that the controller of its factory builds from
 * the environment model on the bus.
 */
class EnvironmentAPIControllerTest {

    private static final AppInstanceIdentifier APP = AppInstanceIdentifier.create("app-1");

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private final Scheduler scheduler = new ScheduledExecutorServiceScheduler(executor);

    /** The global model group of the bus, as each component's bus access hands it out. */
    private final ModifiableModelGroup<Object> globalGroup =
        new EntitySetBasedModelGroup<>(new EntitySet<ModelIdentifier, Model<Object>>() {
        }, new JXPathBusEngine(), scheduler);

    /** The runtime as a controller sees it: the scheduler and the service accesses of the runtime services. */
    private final SYRAZORuntime runtime = new SYRAZORuntime() {
        @Override
        public Scheduler getScheduler() {
            return scheduler;
        }

        @Override
        public <S extends de.syrazo.api.IOLITEAPI> S getServiceAccess(final Class<S> serviceAccessClass)
            throws ServiceAccessNotFoundException {
            if (serviceAccessClass != SYRAZOBusServiceAccess.class) {
                throw new ServiceAccessNotFoundException(serviceAccessClass.getName());
            }
            return serviceAccessClass.cast(new DefaultSYRAZOBusServiceAccess(APP,
                new DefaultSYRAZOBusServiceAccess.DefaultSYRAZOBusServiceAccessCallback() {
                    @Override
                    public ModifiableModelGroup<Object> getGlobalGroup(final ComponentIdentifier component) {
                        return globalGroup;
                    }

                    @Override
                    public SYRAZOBusServiceAccess.ModelAccessPoint publish(final Model<?> model, final ComponentIdentifier component,
                        final de.syrazo.common.identifier.EntityIdentifier entity, final String urlScheme, final String mimeType) {
                        throw new UnsupportedOperationException();
                    }
                }, new JXPathBusEngine(), scheduler));
        }
    };

    @AfterEach
    void stopScheduler() {
        executor.shutdownNow();
    }

    private IOLITEAPIController<EnvironmentAPI> startController() throws Exception {
        final IOLITEAPIController<EnvironmentAPI> controller = new Factory().create(APP);
        controller.initialize();
        controller.start(runtime);
        return controller;
    }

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
        kitchen.addElement(lamp);
        environment.setCurrentSituationIdentifier("home");
        globalGroup.addModel(Environment.IDENTIFIER, environment);

        final IOLITEAPIController<EnvironmentAPI> controller = startController();
        final EnvironmentAPI api = controller.getAPI();

        assertEquals(2, api.getLocations().size());
        assertEquals("Kitchen", location(api, "kitchen").getName());
        assertEquals(LocationType.KITCHEN, location(api, "kitchen").getType());
        assertEquals(LocationType.GARDEN, location(api, "garden").getType());
        assertEquals("lamp", api.getDevices().get(0).getIdentifier());
        assertSame(location(api, "kitchen"), api.getDevices().get(0).getLocation());
        assertEquals("home", api.getCurrentSituationIdentifier());

        // the API follows the model: a renamed place, a moved device, a removed place, a new situation
        kitchen.setPlaceName("Cooking");
        lamp.setPlaceIdentifier("garden");
        environment.setCurrentSituationIdentifier("away");
        assertEquals("Cooking", location(api, "kitchen").getName());
        assertSame(location(api, "garden"), api.getDevices().get(0).getLocation());
        assertEquals("away", api.getCurrentSituationIdentifier());
        environment.getPlaces().remove(garden);
        assertNull(location(api, "garden"));

        controller.stop();
        assertThrows(IllegalStateException.class, controller::getAPI);
    }

    @Test
    void startFailsWithoutAnEnvironmentModelOnTheBus() throws Exception {
        final IOLITEAPIController<EnvironmentAPI> controller = new Factory().create(APP);
        controller.initialize();
        assertThrows(StartFailedException.class, () -> controller.start(runtime));
        assertThrows(IllegalStateException.class, controller::getAPI);
    }
}
