/*
 * Builds REST rooms from apartment-model rooms, restoring stored settings where they exist. It
 * looks for a stored room configuration whose identifier matches the model room. If one is found,
 * it builds the room from the stored heating mode, comfort temperature and intervals. If none is
 * found, it hands the model room to the wrapped factory.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.RoomFactory;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.IntervalConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.RoomConfiguration;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationRestoringRoomFactoryProxy implements RoomFactory {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationRestoringRoomFactoryProxy.class);

  @Nonnull
  private final RoomFactory delegate;
  @Nonnull
  private final HeatingModelConfiguration configuration;

  public ConfigurationRestoringRoomFactoryProxy(@Nonnull RoomFactory factoryDelegate, @Nonnull HeatingModelConfiguration restoredConfiguration) {
    this.delegate = Objects.requireNonNull(factoryDelegate, "'factoryDelegate' must not be null");
    this.configuration = Objects.requireNonNull(restoredConfiguration, "'restoredConfiguration' must not be null");
  }

  @Nonnull
  private static Room create(@Nonnull de.syrazo.runtime.service.heating.model.apartment.Room modelRoom, @Nonnull RoomConfiguration config) {
    Room room = new Room(modelRoom, config.getHeatingMode());
    room.setComfortTemperature(config.getComfortTemperature());
    config.getIntervals().forEach(intervalConfig -> room.addInterval(restoreInterval(intervalConfig)));
    return room;
  }

  @Nonnull
  private static Interval restoreInterval(@Nonnull IntervalConfiguration intervalConfiguration) {
    Interval.IntervalBuilder intervalBuilder = new Interval.IntervalBuilder();
    intervalBuilder.withDuration(Duration.ofMinutes(intervalConfiguration.getDurationMinutes()));
    intervalBuilder.withStartDay(DayOfWeek.of(intervalConfiguration.getDayOfWeek()));
    intervalBuilder.withStartTime(LocalTime.of(intervalConfiguration.getHourOfDay(), intervalConfiguration.getMinuteOfHour()));
    return intervalBuilder.build();
  }

  @Nonnull
  @Override
  public final Room create(@Nonnull de.syrazo.runtime.service.heating.model.apartment.Room modelRoom) {
    Objects.requireNonNull(modelRoom, "'modelRoom' must not be null");

    // This is a linear scan, and the first configuration with an equal identifier wins.
    for (RoomConfiguration roomConfiguration : configuration.getRooms()) {

      if (modelRoom.getIdentifier().equals(roomConfiguration.getIdentifier())) {
        LOGGER.debug("Restoring interval configuration of room '{}({})'", modelRoom.getIdentifier(), modelRoom.getName());
        return create(modelRoom, roomConfiguration);
      }
    }

    LOGGER.debug("No configuration found for room '{}({})'", modelRoom.getIdentifier(), modelRoom.getName());
    // Rooms with no stored configuration are built entirely by the wrapped factory.
    return delegate.create(modelRoom);
  }

  @Override
  public final String toString() {
    return String.format("%s[configuration='%s',delegate='%s']", getClass().getSimpleName(), configuration, delegate);
  }
}
