package de.syrazo.runtime.service.heating.rest.api.heating.serialization;

import com.google.gson.stream.JsonWriter;

import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponentVisitor;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Objects;
import java.util.Optional;
import java.util.SortedSet;

import javax.annotation.Nonnull;

/**
 * Writes the model as a bare JSON array of rooms, unlike the persistence format, which wraps the
 * rooms in an object. Start times and durations are written in minutes.
 */
public class JsonWritingVisitor implements HeatingComponentVisitor {

  /**
   * The key for a {@link Room#getName() room name}.
   */
  @Nonnull
  public static final String KEY_NAME = "name";
  /**
   * The key for a {@link Room#getIdentifier() Room} or {@link Interval#getIdentifier() Interval} identifier.
   */
  @Nonnull
  public static final String KEY_ID = "id";
  /**
   * The key for a {@link Room#getTargetTemperature() target temperature}.
   */
  @Nonnull
  public static final String KEY_TARGET_TEMPERATURE = "targetTemperature";
  /**
   * The key for a {@link Room#getComfortTemperature() comfort temperature}.
   */
  @Nonnull
  public static final String KEY_COMFORT_TEMPERATURE = "comfortTemperature";
  /**
   * The key for a {@link Room#getCurrentTemperature() current temperature}.
   */
  @Nonnull
  public static final String KEY_CURRENT_TEMPERATURE = "currentTemperature";
  /**
   * The key for a {@link Room#isAutomaticMode() room's mode}.
   */
  @Nonnull
  public static final String KEY_AUTOMATIC_MODE = "automaticMode";
  /**
   * The key for a {@link Room#isWindowOpen() window open} status.
   */
  @Nonnull
  public static final String KEY_WINDOW_OPEN = "windowOpen";
  /**
   * The key for the weekday of an {@link Interval}.
   */
  @Nonnull
  public static final String KEY_WEAK_DAY = "weekday";
  /**
   * The key for an {@link Interval#getStartTime() interval's start time} in minutes.
   */
  @Nonnull
  public static final String KEY_START_TIME = "startTimeInMinutes";
  /**
   * The key for an {@link Interval#getDuration() interval duration} in minutes.
   */
  @Nonnull
  public static final String KEY_DURATION = "durationInMinutes";
  /**
   * The key for the {@link SortedSet} of a {@link Room}'s {@link Interval intervals}.
   */
  @Nonnull
  public static final String KEY_INTERVALS = "intervals";
  /**
   * The key for a {@link Room}'s {@link Room#getType() type}.
   */
  @Nonnull
  public static final String KEY_ROOM_TYPE = "type";
  /**
   * The key for the timezone offset relative to Coordinated Universal Time (UTC) in minutes.
   */
  @Nonnull
  public static final String KEY_TIMEZONE_OFFSET_MINUTES = "timezoneOffsetMinutes";

  @Nonnull
  private final JsonWriter jsonWriter;

  public JsonWritingVisitor(@Nonnull JsonWriter out) {
    this.jsonWriter = Objects.requireNonNull(out, "'out' must not be null");
  }

  @Override
  public final void visit(@Nonnull final HeatingModel heatingModel) {
    Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
    try {
      jsonWriter.beginArray();
      heatingModel.getRooms().forEach(child -> child.accept(this));
      jsonWriter.endArray();
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  @Override
  public final void visit(@Nonnull final Room room) {
    Objects.requireNonNull(room, "'room' must not be null");
    try {
      jsonWriter.beginObject();
      jsonWriter.name(KEY_ID).value(room.getIdentifier());
      // Target and current temperature are left out entirely when absent, rather than written as
      // null, so readers must treat these keys as optional.
      Optional<Double> temperature = room.getTargetTemperature();
      if (temperature.isPresent()) {
        jsonWriter.name(KEY_TARGET_TEMPERATURE).value(temperature.get());
      }
      // The temperature variable is reused here for the current temperature.
      if ((temperature = room.getCurrentTemperature()).isPresent()) {
        jsonWriter.name(KEY_CURRENT_TEMPERATURE).value(temperature.get());
      }
      jsonWriter.name(KEY_COMFORT_TEMPERATURE).value(room.getComfortTemperature());
      jsonWriter.name(KEY_NAME).value(room.getName());
      jsonWriter.name(KEY_AUTOMATIC_MODE).value(room.isAutomaticMode());
      jsonWriter.name(KEY_WINDOW_OPEN).value(room.isWindowOpen());
      jsonWriter.name(KEY_ROOM_TYPE).value(room.getType());
      jsonWriter.name(KEY_INTERVALS);
      jsonWriter.beginArray();
      final SortedSet<Interval> intervals = room.getIntervals();
      // Intervals are written in the order of the sorted set.
      intervals.forEach(interval -> interval.accept(this));
      jsonWriter.endArray();
      jsonWriter.endObject();
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  @Override
  public final void visit(@Nonnull final Interval interval) {
    Objects.requireNonNull(interval, "'interval' must not be null");
    try {
      jsonWriter.beginObject();
      jsonWriter.name(KEY_ID).value(interval.getIdentifier());
      // The weekday is folded into the start time, so no separate weekday key is written. For
      // example, Tuesday at 08:00 gives 1440 + 480 = 1920.
      jsonWriter.name(KEY_START_TIME).value(computeStartTimeInMinutes(interval));
      // toMinutes truncates, so any seconds in the duration are dropped.
      jsonWriter.name(KEY_DURATION).value(interval.getDuration().toMinutes());
      jsonWriter.endObject();
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * Computes the start time of the given {@code interval} as number of minutes since the start of the week.
   *
   * @param interval the interval for which the start time is computed.
   * @return the start time of the given {@code interval} in minutes since the start of the week.
   */
  private static long computeStartTimeInMinutes(@Nonnull final Interval interval) {
    final LocalTime startTime = interval.getStartTime();
    // Monday has the value 1 and adds zero days; Sunday at 23:59 gives 6 * 1440 + 1439 = 10079,
    // the largest value.
    return Duration.between(LocalTime.MIDNIGHT, startTime)
      .plusDays(interval.getDay().getValue() - 1) // DayOfWeek::getValue is one based.
      .toMinutes();
  }

  @Override
  public final String toString() {
    return String.format("%s{jsonWriter=%s}", this.getClass().getSimpleName(), jsonWriter);
  }
}
