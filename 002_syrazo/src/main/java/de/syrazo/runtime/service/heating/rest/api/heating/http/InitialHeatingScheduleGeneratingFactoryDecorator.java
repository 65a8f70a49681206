/*
 * Wraps another RoomFactory and fills a new room with a default weekly heating schedule when the
 * delegate returns it without intervals. The schedule is chosen by room type from the strategies
 * map. Each strategy is a static method that expands a start time and a duration into one interval
 * per day through the onAllDays, onWeekDays and onWeekend helpers. Rooms that already have
 * intervals, or that have a type with no strategy, are returned unchanged.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.runtime.service.heating.model.apartment.RoomType;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.RoomFactory;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitialHeatingScheduleGeneratingFactoryDecorator implements RoomFactory {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(InitialHeatingScheduleGeneratingFactoryDecorator.class);

    /**
     * Keyed by enum constant name, for example "BATHROOM"; create looks up room.getType() against
     * these keys.
     */
    @Nonnull
    private final Map<String, Consumer<Room>> strategies = new HashMap<>();
    @Nonnull
    private final RoomFactory delegate;

    public InitialHeatingScheduleGeneratingFactoryDecorator(@Nonnull final RoomFactory delegateFactory) {
        this.delegate = Objects.requireNonNull(delegateFactory, "'delegateFactory' must not be null");
        strategies.put(RoomType.BATHROOM.name(), InitialHeatingScheduleGeneratingFactoryDecorator::initializeBathroom);
        strategies.put(RoomType.BEDROOM.name(), InitialHeatingScheduleGeneratingFactoryDecorator::initializeBedroom);
        strategies.put(RoomType.KITCHEN.name(), InitialHeatingScheduleGeneratingFactoryDecorator::initializeKitchen);
        strategies.put(RoomType.LIVING_ROOM.name(), InitialHeatingScheduleGeneratingFactoryDecorator::initializeLivingRoom);
    }

    /**
     * Every day from 08:00 to 09:00 and from 17:00 to 22:00, which makes 14 intervals.
     */
    private static void initializeBathroom(@Nonnull final Room room) {
        onAllDays(room, LocalTime.of(8, 0), Duration.ofHours(1));
        onAllDays(room, LocalTime.of(17, 0), Duration.ofHours(5));
    }

    /**
     * Every day from midnight to 08:00 and from 22:00 for two hours up to midnight, which makes 14
     * intervals.
     */
    private static void initializeBedroom(@Nonnull final Room room) {
        onAllDays(room, LocalTime.MIDNIGHT, Duration.ofHours(8));
        onAllDays(room, LocalTime.of(22, 0), Duration.ofHours(2));
    }

    /**
     * Weekdays from 08:00 to 09:00 and from 18:00 to 21:00; weekends from 08:00 to 11:00 and from
     * 17:00 to 21:00. This makes 14 intervals.
     */
    private static void initializeKitchen(@Nonnull final Room room) {
        onWeekDays(room, LocalTime.of(8, 0), Duration.ofHours(1));
        onWeekend(room, LocalTime.of(8, 0), Duration.ofHours(3));
        onWeekDays(room, LocalTime.of(18, 0), Duration.ofHours(3));
        onWeekend(room, LocalTime.of(17, 0), Duration.ofHours(4));
    }

    /**
     * Weekdays from 19:00 to 22:00 and weekends from 10:00 to 23:00, which makes 7 intervals.
     */
    private static void initializeLivingRoom(@Nonnull final Room room) {
        onWeekDays(room, LocalTime.of(19, 0), Duration.ofHours(3));
        onWeekend(room, LocalTime.of(10, 0), Duration.ofHours(13));
    }

    /**
     * Adds seven intervals, one for each day of the week.
     */
    private static void onAllDays(@Nonnull final Room room, @Nonnull final LocalTime time, @Nonnull final Duration duration) {
        onWeekDays(room, time, duration);
        onWeekend(room, time, duration);
    }

    /**
     * Adds five intervals, Monday to Friday, each with the same start time and duration.
     */
    private static void onWeekDays(@Nonnull final Room room, @Nonnull final LocalTime time, @Nonnull final Duration duration) {
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.MONDAY).withStartTime(time).withDuration(duration).build());
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.TUESDAY).withStartTime(time).withDuration(duration).build());
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.WEDNESDAY).withStartTime(time).withDuration(duration).build());
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.THURSDAY).withStartTime(time).withDuration(duration).build());
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.FRIDAY).withStartTime(time).withDuration(duration).build());
    }

    /**
     * Adds two intervals, one on Saturday and one on Sunday.
     */
    private static void onWeekend(@Nonnull final Room room, @Nonnull final LocalTime time, @Nonnull final Duration duration) {
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.SATURDAY).withStartTime(time).withDuration(duration).build());
        room.addInterval(new Interval.IntervalBuilder().withStartDay(DayOfWeek.SUNDAY).withStartTime(time).withDuration(duration).build());
    }

    @Nonnull
    @Override
    public Room create(@Nonnull final de.syrazo.runtime.service.heating.model.apartment.Room modelRoom) {
        // A null room from the delegate fails here with a NullPointerException instead of later
        // inside the strategy.
        final Room room = Objects.requireNonNull(delegate.create(modelRoom), "'delegate' created null room");
        // Intervals that are already present are kept as they are, and no defaults are added to
        // them.
        if (!room.getIntervals().isEmpty()) {
            LOGGER.debug("Room '{}' already has heating intervals, skipping initialization of default intervals", room);
            return room;
        }

        final Consumer<Room> initializationStrategy = strategies.get(room.getType());
        // An unknown type is logged together with the supported keys, and the room is returned
        // without a schedule.
        if (initializationStrategy == null) {
            LOGGER.warn("No strategy found for room of type '{}', skipping default heating schedule initialization. Supported room types are: '{}'", room.getType(),
                    strategies.keySet());
            return room;
        }
        initializationStrategy.accept(room);
        LOGGER.debug("Initialized default heating schedule in room '{}'", room);
        return room;
    }

    @Override
    public String toString() {
        return String.format("%s[strategies='%s',delegate='%s']", getClass().getSimpleName(), strategies.keySet(), delegate);
    }
}
