/*
 * Builds a configuration snapshot from a live heating model. create walks every room of the model,
 * turns each room into a room bean and each of its intervals into an interval bean, and collects
 * them into a new configuration bean. Each call reads the model again, so the result reflects the
 * model's state at call time. A null room or interval stops extraction with a
 * NullPointerException, and a value outside a bean's range stops it with an
 * IllegalArgumentException from the setters.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingMode;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationFactory;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.IntervalConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.RoomConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Extractor for heating model configurations based on a heating model.
 */
public class HeatingModelConfigurationExtractor implements HeatingModelConfigurationFactory {

    @Nonnull
    private final HeatingModel model;

    /**
     * Create a new configuration extractor.
     *
     * @param heatingModel heating model to extract configurations from, must not be null
     */
    public HeatingModelConfigurationExtractor(@Nonnull final HeatingModel heatingModel) {
        this.model = Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
    }

    @Nonnull
    private static IntervalConfiguration extractConfiguration(@Nonnull final Interval interval) {
        final IntervalConfigurationBean intervalBean = new IntervalConfigurationBean();
        // The start time is split into hour and minute, so a start of 07:30 gives hour 7 and
        // minute 30. Day, duration, hour and minute are range-checked by the bean setters.
        intervalBean.setDayOfWeek(interval.getDay().getValue());
        intervalBean.setDurationMinutes(interval.getDuration().toMinutes());
        intervalBean.setHourOfDay(interval.getStartTime().getHour());
        intervalBean.setMinuteOfHour(interval.getStartTime().getMinute());
        return intervalBean;
    }

    @Nonnull
    private static RoomConfiguration extractConfiguration(@Nonnull final Room room) {
        final RoomConfigurationBean roomBean = new RoomConfigurationBean();
        roomBean.setIdentifier(room.getIdentifier());
        // The room's boolean mode maps onto the enum: true gives AUTOMATIC and false gives MANUAL.
        roomBean.setHeatingMode(room.isAutomaticMode() ? HeatingMode.AUTOMATIC : HeatingMode.MANUAL);
        roomBean.setComfortTemperature(room.getComfortTemperature());
        // Sized to the room's interval count, and the extracted list keeps the room's interval
        // order.
        final List<IntervalConfiguration> intervals = new ArrayList<>(room.getIntervals().size());
        for (final Interval interval : room.getIntervals()) {
            Objects.requireNonNull(interval, "'interval' must not be null");
            intervals.add(extractConfiguration(interval));
        }
        roomBean.setIntervals(intervals);
        return roomBean;
    }

    @Nonnull
    private static HeatingModelConfiguration extractConfiguration(@Nonnull final HeatingModel heatingModel) {
        Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
        final HeatingModelConfigurationBean configuration = new HeatingModelConfigurationBean();
        final List<RoomConfiguration> rooms = new ArrayList<>(heatingModel.getRooms().size());
        for (final Room room : heatingModel.getRooms()) {
            Objects.requireNonNull(room, "'room' must not be null");
            rooms.add(extractConfiguration(room));
        }
        configuration.setRooms(rooms);
        return configuration;
    }

    @Override
    @Nonnull
    public HeatingModelConfiguration create() {
        // Returns a new configuration object on every call, built from the model held since
        // construction.
        return extractConfiguration(model);
    }

    @Override
    public String toString() {
        return String.format("%s[model='%s']", this.getClass().getSimpleName(), this.model);
    }
}
