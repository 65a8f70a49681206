/*
 * Adds a new interval to a room from a JSON body. The body must hold both startTimeInMinutes,
 * counted from Monday 00:00, and durationInMinutes. A missing key or an out-of-range value gets a
 * bad-request response. Otherwise the start is split into a weekday and a time of day, and a built
 * interval is added to the room. The added interval is returned as JSON.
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
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateIntervalJsonObjectRequestHandler implements JsonObjectRequestHandler {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(CreateIntervalJsonObjectRequestHandler.class);

  @Nonnull
  private final Room parentRoom;

  public CreateIntervalJsonObjectRequestHandler(@Nonnull Room room) {
    this.parentRoom = Objects.requireNonNull(room, "'room' must not be null");
  }

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(@Nonnull JsonObject jsonObject) {

    Objects.requireNonNull(jsonObject, "'object' must not be null");

    // parse interval parameters
    JsonObjectQuery jsonObjectQuery = new JsonObjectQuery(jsonObject);
    // Both keys are read first. Start is checked before duration, so a body missing both reports
    // only startTimeInMinutes.
    Optional<Number> optionalStartTime = jsonObjectQuery.queryNumber("startTimeInMinutes");
    Optional<Number> optionalDuration = jsonObjectQuery.queryNumber("durationInMinutes");

    if (!optionalStartTime.isPresent()) {
      String message = createMissingVariableResponseMessage("startTimeInMinutes", jsonObject);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }

    if (!optionalDuration.isPresent()) {
      String message = createMissingVariableResponseMessage("durationInMinutes", jsonObject);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }

    // A week is 10080 minutes, so a valid start is 0..10079 and a valid duration is 1..10080.
    // intValue() truncates fractions before each check.
    long minutesPerWeek = ChronoUnit.WEEKS.getDuration().toMinutes();
    int startMinutes = optionalStartTime.get().intValue();
    if (startMinutes < 0 || startMinutes >= minutesPerWeek) {
      String message = String.format("Invalid time passed for '%s': %d is out of range ['%d','%d'].", "startTimeInMinutes", startMinutes, 0, minutesPerWeek - 1);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }

    int durationMinutes = optionalDuration.get().intValue();
    if (durationMinutes < 1 || durationMinutes > minutesPerWeek) {
      String message = String.format("Invalid time passed for '%s': %d is out of range ['%d','%d'].", "durationInMinutes", durationMinutes, 1, minutesPerWeek);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }

    // create interval
    Duration durationSinceMonday = Duration.ofMinutes(startMinutes);
    // Counts whole days since Monday. Example: 8000 minutes is 5 days, and 5 % 7 + 1 = 6
    // (SATURDAY). The time is 8000 − 5·1440 = 800 minutes, which is 13:20. For a checked start,
    // days is 0..6, so the modulo leaves it unchanged.
    int days = (int) durationSinceMonday.toDays();
    Interval.IntervalBuilder intervalBuilder = new Interval.IntervalBuilder();
    intervalBuilder.withStartDay(DayOfWeek.of(days % DayOfWeek.SUNDAY.getValue() + 1));
    intervalBuilder.withStartTime(LocalTime.MIDNIGHT.plus(durationSinceMonday.minusDays(days)));
    intervalBuilder.withDuration(Duration.ofMinutes(durationMinutes));
    // The response serializes the interval that addInterval returns.
    Interval addedInterval = parentRoom.addInterval(intervalBuilder.build());

    // return serialized object
    try (StringWriter writer = new StringWriter()) {
      addedInterval.accept(new JsonWritingVisitor(GsonSingleton.INSTANCE.newJsonWriter(writer)));
      return new JsonResponse(writer.toString());
    } catch (IOException exception) {
      // The interval is already in the room when this error is returned.
      String message = String.format("Serialization of component '%s' failed: %s", addedInterval, exception.getMessage());
      LOGGER.error(message, exception);
      return ErrorResponse.internalError(message);
    }
  }

  @Nonnull
  private static String createMissingVariableResponseMessage(@Nonnull String variableName, @Nonnull JsonObject jsonObject) {
    return String.format("Required variable '%s' is missing in root object. Provided:\n%s", variableName, GsonSingleton.INSTANCE.toJson(jsonObject));
  }

  @Override
  public final String toString() {
    return String.format("%s{parentRoom=%s}", this.getClass().getSimpleName(), parentRoom);
  }
}
