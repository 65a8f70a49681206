/*
 * Handles a JSON body that may carry startTimeInMinutes and durationInMinutes for one interval of
 * a room. Each present key is checked against the length of a week and turned into a command. A
 * body with no valid key, or a value out of range, gets a bad-request response before the room is
 * touched. Otherwise the commands are applied in order to a builder created from the current
 * interval. The old interval is then swapped for the built one in the room, and the result is
 * returned as JSON.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import com.google.gson.JsonObject;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.GsonSingleton;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonObjectRequestHandler;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitor;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Changes the start (minutes since Monday 00:00) and/or the duration of one interval of a room.
 */
public class ChangeIntervalJsonObjectRequestHandler implements JsonObjectRequestHandler {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ChangeIntervalJsonObjectRequestHandler.class);
  @Nonnull
  private final Room room;
  @Nonnull
  private final Interval interval;

  public ChangeIntervalJsonObjectRequestHandler(@Nonnull Room parentRoom, @Nonnull Interval managedInterval) {
    this.room = Objects.requireNonNull(parentRoom, "'parentRoom' must not be null");
    this.interval = Objects.requireNonNull(managedInterval, "'managedInterval' must not be null");
  }

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(@Nonnull JsonObject jsonObject) {

    Objects.requireNonNull(jsonObject, "'jsonObject' must not be null");

    // process commands
    final Collection<IntervalAlterationCommand> commands = new ArrayList<>(2);

    JsonObjectQuery objectQuery = new JsonObjectQuery(jsonObject);
    Optional<Number> optionalStartTime = objectQuery.queryNumber("startTimeInMinutes");
    // 7 × 24 × 60 = 10080 minutes, so a valid start is 0..10079 and a valid duration is 1..10080.
    long minutesPerWeek = ChronoUnit.WEEKS.getDuration().toMinutes();
    if (optionalStartTime.isPresent()) {
      // intValue() drops any fraction, so 90.7 is checked and used as 90.
      int startMinutes = optionalStartTime.get().intValue();
      if (startMinutes < 0 || startMinutes >= minutesPerWeek) {
        String message = String.format("Invalid time passed for '%s': %d is out of range ['%d','%d'].", "startTimeInMinutes", startMinutes, 0, minutesPerWeek - 1);
        LOGGER.debug(message);
        return ErrorResponse.badRequest(message);
      }

      commands.add(new ChangeStartTimeCommand(startMinutes));
    }

    Optional<Number> optionalDuration = objectQuery.queryNumber("durationInMinutes");
    if (optionalDuration.isPresent()) {
      int minutes = optionalDuration.get().intValue();
      if (minutes < 1 || minutes > minutesPerWeek) {
        String message = String.format("Invalid time passed for '%s': %d is out of range ['%d','%d'].", "durationInMinutes", minutes, 1, minutesPerWeek);
        LOGGER.debug(message);
        return ErrorResponse.badRequest(message);
      }

      commands.add(new ChangeDurationCommand(minutes));
    }

    // At this point nothing in the room has changed, so a rejected request leaves it as it was.
    if (commands.isEmpty()) {
      String message = String.format("Request must contain at least the parameter '%s' or '%s'. Provided\n%s", "startTimeInMinutes", "durationInMinutes", jsonObject);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }

    // create new interval, remove old one and replace it with the new interval
    Interval.IntervalBuilder builder = new Interval.IntervalBuilder(interval);
    commands.forEach(command -> command.apply(builder));
    // The old interval is removed before the new one is added. The response serializes whatever
    // addInterval returns.
    room.removeInterval(interval);
    Interval changedInterval = room.addInterval(builder.build());

    // return serialized object
    try (StringWriter writer = new StringWriter()) {
      changedInterval.accept(new JsonWritingVisitor(GsonSingleton.INSTANCE.newJsonWriter(writer)));
      return new JsonResponse(writer.toString());
    } catch (IOException exception) {
      // The room has already been changed when this runs, so this error does not mean the update
      // was undone.
      String message = String.format("Serialization of component '%s' failed: %s", changedInterval, exception.getMessage());
      LOGGER.error(message, exception);
      return ErrorResponse.internalError(message);
    }
  }

  private static final class ChangeDurationCommand implements IntervalAlterationCommand {

    @Nonnull
    private final Duration newDuration;

    private ChangeDurationCommand(long durationInMinutes) {
      newDuration = Duration.ofMinutes(durationInMinutes);
    }

    @Override
    public void apply(@Nonnull Interval.IntervalBuilder builder) {
      builder.withDuration(newDuration);
    }
  }

  private static final class ChangeStartTimeCommand implements IntervalAlterationCommand {

    @Nonnull
    private final DayOfWeek newDay;
    @Nonnull
    private final LocalTime newTime;

    private ChangeStartTimeCommand(long weekMinutes) {
      // toDays() counts whole days since Monday 00:00. For 2000 minutes that is 1 day, and
      // DayOfWeek.of(2) is TUESDAY. plusMinutes wraps at midnight, giving 2000 − 1440 = 560
      // minutes, which is 09:20. The checked range 0..10079 keeps the day number within 1..7.
      this.newDay = DayOfWeek.of((int) Duration.ofMinutes(weekMinutes).toDays() + 1);
      this.newTime = LocalTime.MIDNIGHT.plusMinutes(weekMinutes);
    }

    @Override
    public void apply(@Nonnull Interval.IntervalBuilder builder) {
      builder.withStartDay(newDay).withStartTime(newTime);
    }
  }

  /**
   * One pending change. Each accepted request key becomes one command, and all commands are
   * applied to the same builder.
   */
  private interface IntervalAlterationCommand {

    void apply(@Nonnull Interval.IntervalBuilder builder);
  }
}
