/*
 * Builds an environment with one lamp whose on property is bound to a recording fake driver. It
 * puts the environment on the test runtime's global group, registers a driver management access
 * that keeps no history, and starts the device API controller for the app. Values then flow both
 * ways: reported through a captured callback and read through the API, or requested through the
 * API and caught in the written list. The test also changes the device list after start.
 */
package de.syrazo.app.api.device.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.app.api.ControllerRuntime;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.access.Device;
import de.syrazo.app.api.device.access.DeviceAPI;
import de.syrazo.app.api.device.access.DeviceBooleanProperty;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.util.time.series.noop.NoOpTimeSeriesProvider;
import de.syrazo.models.properties.util.time.series.noop.NoOpTimeSeriesStorage;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.WritableDataPoint;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamEvent;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Observer;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An app lists the devices of the home and reads and writes a property through the device API that the controller
 * of its factory builds from the environment model on the bus.
 */
class DeviceAPIControllerTest {

    /**
     * Used both as the runtime's own component and as the app instance the controller is created
     * for, so accesses the controller obtains are made for this app.
     */
    private static final AppInstanceIdentifier APP = AppInstanceIdentifier.create("app-1");

    /**
     * Identifier of the on property type, looked up in the basic profile model and then used to
     * find the property on devices.
     */
    private static final String ON = "http://syrazo.de#on";

    /** Driver management as the device API uses it: the history of a device field, here one that keeps nothing. */
    private static final class NoHistoryDriverManagement extends AbstractDisposeable implements SYRAZODriverManagementServiceAccess {
        @Override
        public TimeSeries.BooleanTimeSeries getBooleanHistory(final DeviceIdentifier device, final String property) throws QueryException {
            // Each history is a no-op storage series named by the device identifier's string
            // followed by the property name.
            return NoOpTimeSeriesStorage.INSTANCE.getOrCreateBooleanSeries(device + property);
        }

        @Override
        public TimeSeries.IntTimeSeries getIntHistory(final DeviceIdentifier device, final String property) throws QueryException {
            return NoOpTimeSeriesStorage.INSTANCE.getOrCreateIntSeries(device + property);
        }

        @Override
        public TimeSeries.DoubleTimeSeries getDoubleHistory(final DeviceIdentifier device, final String property) throws QueryException {
            return NoOpTimeSeriesStorage.INSTANCE.getOrCreateDoubleSeries(device + property);
        }

        @Override
        public TimeSeries.StringTimeSeries getStringHistory(final DeviceIdentifier device, final String property) throws QueryException {
            return NoOpTimeSeriesStorage.INSTANCE.getOrCreateStringSeries(device + property, 0);
        }

        @Override
        public Disposeable addDriverDataStreamObserver(final Observer<DriverDataStreamEvent> observer, final String stream) {
            // This fake offers no data stream observers; any call fails.
            throw new UnsupportedOperationException("data streams");
        }

        @Override
        protected void disposeHook() {
            // nothing held
        }
    }

    /**
     * A fresh runtime per test instance, closed after each test; no runtime services are started
     * here, so close only stops its executor.
     */
    private final ControllerRuntime runtime = new ControllerRuntime(APP);

    @AfterEach
    void stopRuntime() {
        runtime.close();
    }

    /** What the driver of the lamps got: the value callbacks of its data points and the values written to them. */
    private final List<DataPointValueCallback> callbacks = new ArrayList<>();

    /**
     * Values the fake data points received, in write order.
     */
    private final List<String> written = new ArrayList<>();

    /**
     * Builds a lamp device that is not yet in any environment; its type comes from the Lamp
     * profile, and its single on property carries a data point configuration of type Switch.
     */
    private de.syrazo.models.environment.Device lamp(final String id, final PropertyProfileModel profiles) throws Exception {
        final de.syrazo.models.environment.Device lamp = EnvironmentFactory.eINSTANCE.createDevice();
        lamp.setId(id);
        lamp.setFriendlyName("Lamp " + id);
        // orElseThrow fails the test at once if the profile model has no Lamp profile.
        final PropertyProfile profile = profiles.getProfile("http://syrazo.de#Lamp").orElseThrow();
        lamp.setTypeName(profile.getName());
        lamp.setTypeNamespaceURI(profile.getNamespaceURI());
        final Property<?, ?> on = profiles.getPropertyType(ON).orElseThrow().createProperty();
        final DataPointConfiguration switchDataPoint = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
        switchDataPoint.setDataPointType("Switch");
        on.setDataPointConfiguration(switchDataPoint);
        lamp.getProperties().add(on);
        return lamp;
    }

    /** Starts the properties of a device that is in the environment, as driver management does when its driver runs. */
    private void startDriverOf(final de.syrazo.models.environment.Device lamp) throws Exception {
        // Each data point the device creates records its value callback and returns a data point
        // that records written values; with one property per lamp, callbacks.get(0) belongs to
        // lamp-1's on property.
        lamp.start((configuration, type, callback) -> {
            callbacks.add(callback);
            return new WritableDataPoint() {
                @Override
                public void write(final String newValue) {
                    written.add(newValue);
                }

                @Override
                public void destroy() {
                    // nothing held
                }
            };
        });
    }

    @Test
    void appListsDevicesAndReadsAndWritesAProperty() throws Exception {
        final PropertyProfileModel profiles = new BasicSYRAZOPropertyProfileModelFactory().create();
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        environment.setPropertyProfileModel(profiles);
        environment.setTimeSeriesProvider(NoOpTimeSeriesProvider.INSTANCE);
        final de.syrazo.models.environment.Device lamp = lamp("lamp-1", profiles);
        // Added to the environment before its driver starts, as startDriverOf expects; only lamp-1
        // ever gets a driver.
        environment.forceAdd(lamp);
        startDriverOf(lamp);
        runtime.getGlobalGroup().addModel(Environment.IDENTIFIER, environment);
        // Registered as a fixed access, so any caller of the runtime gets this same fake instance.
        runtime.addServiceAccess(SYRAZODriverManagementServiceAccess.class, new NoHistoryDriverManagement());

        // The Factory of this package creates the device API controller for APP; the controller is
        // initialized, then started against the test runtime.
        final IOLITEAPIController<DeviceAPI> controller = new Factory().create(APP);
        controller.initialize();
        controller.start(runtime);
        final DeviceAPI api = controller.getAPI();

        assertEquals(1, api.getDevices().size());
        final Device device = api.getDevices().get(0);
        assertEquals("lamp-1", device.getIdentifier());
        assertEquals("Lamp lamp-1", device.getName());
        final DeviceBooleanProperty on = device.getBooleanProperty(ON);

        // the driver reports a value, the app reads it
        callbacks.get(0).newBooleanValue(true);
        assertEquals(Boolean.TRUE, on.getValue());
        assertEquals(Boolean.TRUE, device.getPropertyValue(ON));

        // the app requests a value, the driver gets it
        on.requestValueUpdate(Boolean.FALSE);
        // The requested false reaches the fake data point as the string false and is kept as the
        // requested value of the model property.
        assertEquals(List.of("false"), written);
        assertEquals("false", lamp.getPropertyByIdentifier(ON).orElseThrow().getRequestedValue());

        // devices added to and removed from the home show up in the list
        environment.forceAdd(lamp("lamp-2", profiles));
        // Sorted before joining, because the check is on membership, not list order.
        assertEquals("lamp-1,lamp-2", api.getDevices().stream().map(Device::getIdentifier).sorted().collect(Collectors.joining(",")));
        environment.getDevices().remove(lamp);
        // With lamp-1 removed, the first listed device is lamp-2, so the removal reached the API's
        // list.
        final Device second = api.getDevices().get(0);
        assertEquals("lamp-2", second.getIdentifier());
        // a device whose driver does not run takes no value requests
        assertThrows(InvalidPropertyValueRequestedException.class, () -> second.getBooleanProperty(ON).requestValueUpdate(Boolean.TRUE));
        assertEquals(List.of("false"), written);
        assertTrue(api.getPropertyTypes().stream().anyMatch(type -> ON.equals(type.getIdentifier())));

        controller.stop();
        // After stop, the controller no longer hands out an API.
        assertThrows(IllegalStateException.class, controller::getAPI);
    }
}
