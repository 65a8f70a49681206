/*
 * Starts the heating controller with no runtime at all and checks the schedule it seeds: a default
 * setting of 14.0, schedules for Kitchen and Living Room in that order, and Default in the quarter
 * hours sampled. It then adds, changes and removes a temperature setting, adds an absence, checks
 * that bad inputs are rejected, and expects no API after stop.
 */
package de.syrazo.app.api.heating.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.api.heating.access.HeatingAPI;
import de.syrazo.api.heating.access.PlaceSchedule;
import de.syrazo.api.heating.access.TemperatureSetting;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * An app reads and changes the heating schedule model through the heating API that the controller of its factory
 * seeds and wraps.
 */
class HeatingAPIControllerTest {

    @Test
    void appReadsTheSeededScheduleAndManagesTemperatureSettings() throws Exception {
        final IOLITEAPIController<HeatingAPI> controller = new Factory().create(AppInstanceIdentifier.create("app-1"));
        controller.initialize();
        // A null runtime: this controller is expected to start without any service access.
        controller.start(null);
        final HeatingAPI api = controller.getAPI();

        assertEquals("Default", api.getDefaultSetting().getIdentifier());
        assertEquals(14.0, api.getDefaultSetting().getValue());
        assertEquals("Kitchen,Living Room", api.getHeatingSchedulesOfPlaces().stream()
            .map(PlaceSchedule::getPlaceIdentifier).collect(Collectors.joining(",")));
        // every quarter hour of every day starts with the default setting
        assertEquals("Default", api.getHeatingSchedulesOfPlaces().get(0).getWeekSchedule().getMonday().getH07m30());
        assertEquals("Default", api.getHeatingSchedulesOfPlaces().get(1).getWeekSchedule().getSunday().getH23m45());

        api.addTemperatureSetting("Comfort", 21.0);
        // Comfort is at index 0, and removing it leaves the list empty, so the seeded Default
        // setting is not part of getTemperatureSettings.
        final TemperatureSetting comfort = api.getTemperatureSettings().get(0);
        assertEquals("Comfort", comfort.getIdentifier());
        comfort.setNewValue(22.5);
        assertEquals(22.5, api.getTemperatureSettings().get(0).getValue());
        assertThrows(IllegalArgumentException.class, () -> api.addTemperatureSetting("Frost", 5.0));
        api.removeTemperatureSetting("Comfort");
        assertEquals(0, api.getTemperatureSettings().size());

        api.addAbsence(1000L, 2000L);
        assertEquals(2000L, api.getAbsences().get(0).getEnd());
        // An absence whose start 2000 comes after its end 1000 is rejected.
        assertThrows(IllegalArgumentException.class, () -> api.addAbsence(2000L, 1000L));

        controller.stop();
        assertThrows(IllegalStateException.class, controller::getAPI);
    }
}
