/*
 * Builds a one-device environment for analytics tests and fills its property values into the given
 * store. The environment takes its property types from the basic property profile model and its
 * time series from an adapter over the store. A sensor with a carbon dioxide property and a status
 * property is added to the environment and to an office room. Its status series is then seeded and
 * its carbon dioxide series filled.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries.FieldOfEnvironmentElementIdentifierFunction;
import de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries.TimeSeriesStorageAdapter;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

/**
 * Test data: an environment model as driver management keeps it, its device fields' values in the given time series
 * store, with a carbon dioxide sensor in the office that works from 0 on and reports 400, 1200 and 600 ppm at 1000,
 * 3000 and 5000.
 */
public final class SensorHome {

    /**
     * Used both to look up the property type in the profile model and to find the sensor's
     * property when filling its series.
     */
    public static final String CO2 = "http://syrazo.de#carbonDioxidePPM";
    public static final String PROFILE = "http://syrazo.de#CarbonDioxideSensor";

    private SensorHome() {
    }

    /**
     * The caller picks T by its assignment target. The cast is unchecked, so a series of the wrong
     * kind fails with a ClassCastException where the result is assigned. A missing property fails
     * at orElseThrow.
     */
    @SuppressWarnings("unchecked")
    private static <T extends TimeSeries<?>> T series(final Device device, final String property) {
        return ((Property<?, T>) device.getPropertyByIdentifier(property).orElseThrow()).getTimeSeries();
    }

    public static Environment create(final TimeSeriesStorage store) throws Exception {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final PropertyProfileModel profiles = new BasicSYRAZOPropertyProfileModelFactory().create();
        environment.setPropertyProfileModel(profiles);
        // The device properties' series are provided through this adapter over the store, so the
        // values added below land in the store the caller passed.
        environment.setTimeSeriesProvider(new TimeSeriesStorageAdapter(store, FieldOfEnvironmentElementIdentifierFunction.INSTANCE));
        final Device sensor = EnvironmentFactory.eINSTANCE.createDevice();
        sensor.setId("co2-sensor");
        sensor.setFriendlyName("Air");
        sensor.setTypeName("CarbonDioxideSensor");
        sensor.setTypeNamespaceURI("http://syrazo.de");
        // Each orElseThrow makes the setup fail at once if the profile model lacks that property
        // type.
        sensor.getProperties().add(profiles.getPropertyType(CO2).orElseThrow().createProperty());
        sensor.getProperties().add(profiles.getPropertyType("http://syrazo.de#deviceStatus").orElseThrow().createProperty());
        environment.forceAdd(sensor);
        // the analytics service sees the devices placed in the rooms of the home
        environment.addRoom("office", "Office", RoomType.OFFICE, 0).addElement(sensor);
        ((TimeSeries.StringTimeSeries) series(sensor, "http://syrazo.de#deviceStatus")).add(0L, "OK");
        // T is inferred as DoubleTimeSeries from this assignment, so the cast in series is checked
        // here.
        final TimeSeries.DoubleTimeSeries co2 = series(sensor, CO2);
        // Readings are added in increasing time order, one every 2000 ms.
        co2.add(1000L, 400.0);
        co2.add(3000L, 1200.0);
        co2.add(5000L, 600.0);
        return environment;
    }
}
