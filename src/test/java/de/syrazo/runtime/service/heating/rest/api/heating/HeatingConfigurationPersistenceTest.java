/*
 * Exercises the stored heating configuration from both ends. First, a started model's room is
 * changed while a ConfigurationSavingObserver writes it into an in-memory StringResource. Then a
 * room is rebuilt from the loaded configuration through the restoring proxy and the
 * default-schedule decorator. The same decorated resource chain is used for saving, for loading
 * and for the fall-back cases. Saving must finish, and the observer must be disposed, before the
 * configuration is loaded for the restore.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.service.heating.model.apartment.RoomType;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.DefaultContentResourceDecorator;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.LoadFallbackResourceDecorator;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.StringResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson.EmptyConfigurationFactory;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson.JacksonBasedConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.http.ConfigurationRestoringRoomFactoryProxy;
import de.syrazo.runtime.service.heating.rest.api.heating.http.InitialHeatingScheduleGeneratingFactoryDecorator;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.Test;

/**
 * The heating schedules saved on every change as the heating service stores them (JSON through Jackson), restored into
 * the rooms at the next start, and the fall-backs for a missing or broken stored configuration.
 */
class HeatingConfigurationPersistenceTest {

    /** The stored text, as the storage service keeps it; absent until the first save. */
    private static final class StoredText implements StringResource {
        /**
         * Null stands for "never saved". Any save replaces the content completely.
         */
        private String content;

        StoredText(final String initialContent) {
            this.content = initialContent;
        }

        @Override
        public void save(final String newContent) {
            this.content = newContent;
        }

        @Override
        public String load() throws IOException {
            // A missing value fails as NoSuchFileException, the IOException that reading an absent
            // file raises, so the decorators see the same failure they would see with a real file.
            if (content == null) {
                throw new NoSuchFileException("heating-model-configuration.json");
            }
            return content;
        }
    }

    /** The resource chain that the heating service builds over its stored file. */
    private static HeatingModelConfigurationResource resource(final StringResource stored) {
        // The layers, innermost first: the raw text, a decorator given "{}" as default content,
        // the Jackson parsing into a configuration, and the fall-back decorator with the
        // empty-configuration factory. The missing and broken cases below rely on this whole chain
        // producing an empty room list.
        return new LoadFallbackResourceDecorator(
                new JacksonBasedConfigurationResource(new DefaultContentResourceDecorator(stored, "{}")), EmptyConfigurationFactory.INSTANCE);
    }

    @Test
    void changedScheduleIsSavedAndRestoredAtTheNextStart() throws Exception {
        // Nothing is stored at the start, so every value loaded later must come from the saves in
        // this block.
        final StoredText stored = new StoredText(null);
        final HeatingModelConfigurationResource resource = resource(stored);
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            final HeatingModel model = new HeatingModel();
            // The observer exists before the room is added and the schedule changes, and it is
            // disposed after them, so the load further down sees the last state it wrote.
            final ConfigurationSavingObserver saving = new ConfigurationSavingObserver(model, resource);
            final Room bedroom = new Room(new ThermostatRoom("place-7", RoomType.BEDROOM));
            model.addRoom(bedroom);
            model.start(new ScheduledExecutorServiceScheduler(executor));
            bedroom.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.WEDNESDAY).withStartTime(LocalTime.of(6, 30))
                    .withDuration(Duration.ofMinutes(90)).build());
            bedroom.setComfortTemperature(20.5);
            // Manual mode is one of the persisted values and is checked again on the restored
            // room.
            bedroom.disableAutomaticMode();
            saving.dispose();
            model.stop();
        } finally {
            // The executor is shut down in finally so its thread does not outlive a failing
            // assertion.
            executor.shutdownNow();
        }

        // The configuration is loaded once, after saving has stopped. The proxy restores rooms
        // found in it and wraps Room::new. The outer decorator gives any other room the default
        // schedule of its type.
        final RoomFactory factory = new InitialHeatingScheduleGeneratingFactoryDecorator(
                new ConfigurationRestoringRoomFactoryProxy(Room::new, resource.load()));
        // The identifier matches the saved room, so its schedule and temperatures are expected
        // back instead of defaults.
        final Room restored = factory.create(new ThermostatRoom("place-7", RoomType.BEDROOM));
        assertEquals(1, restored.getIntervals().size());
        final Interval interval = restored.getIntervals().first();
        assertEquals(DayOfWeek.WEDNESDAY, interval.getDay());
        assertEquals(LocalTime.of(6, 30), interval.getStartTime());
        assertEquals(Duration.ofMinutes(90), interval.getDuration());
        assertEquals(20.5, restored.getComfortTemperature());
        final ScheduledExecutorService again = Executors.newSingleThreadScheduledExecutor();
        try {
            // The mode is read only after the restored room has been started on its own scheduler.
            restored.start(new ScheduledExecutorServiceScheduler(again));
            assertFalse(restored.isAutomaticMode());
        } finally {
            again.shutdownNow();
        }

        // a room without stored schedule gets the default one of its type: the bedroom is heated 00-08 and 22-24 daily
        final Room other = factory.create(new ThermostatRoom("place-8", RoomType.BEDROOM));
        // Two intervals a day over seven days: 7 × 2 = 14.
        assertEquals(14, other.getIntervals().size());
    }

    @Test
    void missingOrBrokenStoredConfigurationFallsBackToNoRooms() throws Exception {
        // With nothing stored, the chain yields an empty configuration and no exception.
        assertTrue(resource(new StoredText(null)).load().getRooms().isEmpty());

        // day of week 8 does not exist
        final StoredText broken = new StoredText("{\"rooms\":[{\"identifier\":\"place-7\",\"comfortTemperature\":20.0,\"heatingMode\":\"MANUAL\","
                + "\"intervals\":[{\"dayOfWeek\":8,\"hourOfDay\":6,\"minuteOfHour\":0,\"durationMinutes\":60}]}]}");
        // The Jackson layer alone rejects the invalid day with an IOException. Wrapped in the full
        // chain, the same text yields no rooms.
        assertThrows(IOException.class, () -> new JacksonBasedConfigurationResource(broken).load());
        assertTrue(resource(broken).load().getRooms().isEmpty());

        final StoredText unknownMode = new StoredText("{\"rooms\":[{\"identifier\":\"place-7\",\"heatingMode\":\"HOLIDAY\",\"intervals\":[]}]}");
        // An unknown heating mode also makes the whole configuration fall back, so not even
        // place-7 is kept.
        assertTrue(resource(unknownMode).load().getRooms().isEmpty());
    }
}
