/*
 * Writes a heating model as one JSON document through a Gson JsonWriter, using double dispatch.
 * Visiting the model opens an object holding a "rooms" array and hands this visitor to each room.
 * Each room writes its identifier, comfort temperature and an "intervals" array, which its
 * intervals fill in the same way. Each interval writes its day, start second and duration. All
 * visits write into the one shared writer, so their nesting order gives the document its shape.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.persistence;

import com.google.gson.stream.JsonWriter;

import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponentVisitor;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A {@link HeatingComponentVisitor visitor} that stores the visited {@link HeatingModel} in a {@link
 * JsonWriter}.
 *
 * <p>The current serialization format is as follows:
 * <pre>
 *   {
 *     "rooms": [
 *       {
 *         "id": "INSERT_ROOM_IDENTIFIER",
 *         "comfortTemperature": "INSERT_COMFORT_TEMPERATURE_VALUE",
 *         "intervals": [
 *           {
 *             "day": "INSERT_DAY_VALUE",
 *             "time": "INSERT_TIME_IN_SECONDS",
 *             "duration": "DURATION_IN_SECONDS"
 *           }, ...
 *         ]
 *       }
 *     ]
 *   } </pre>
 */
public class HeatingModelSerializationVisitor implements HeatingComponentVisitor {

  /**
   * Key names of the produced JSON; changing one changes the output for every serialized model.
   */
  @Nonnull
  private static final String KEY_ROOM_ARRAY = "rooms";
  @Nonnull
  private static final String KEY_ROOM_IDENTIFIER = "id";
  @Nonnull
  private static final String KEY_COMFORT_TEMPERATURE = "comfortTemperature";
  @Nonnull
  private static final String KEY_INTERVALS = "intervals";
  @Nonnull
  private static final String KEY_INTERVAL_DAY = "day";
  @Nonnull
  private static final String KEY_INTERVAL_TIME = "time";
  @Nonnull
  private static final String KEY_INTERVAL_DURATION = "duration";

  /**
   * Never flushed or closed here, so the caller that supplied the writer must do so after the
   * visit.
   */
  @Nonnull
  private final JsonWriter jsonWriter;

  public HeatingModelSerializationVisitor(@Nonnull final JsonWriter writer) {
    this.jsonWriter = Objects.requireNonNull(writer, "'writer' must not be null");
  }

  @Override
  public final void visit(@Nonnull final HeatingModel heatingModel) {
    Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
    try {
      jsonWriter.beginObject();
      jsonWriter.name(KEY_ROOM_ARRAY);
      jsonWriter.beginArray();
      // Rooms appear in the order getRooms() iterates them, each writing its object into the open
      // array through this same visitor.
      heatingModel.getRooms().forEach(child -> child.accept(this));
      jsonWriter.endArray();
      jsonWriter.endObject();
    } catch (final IOException e) {
      // Writer failures surface unchecked with the original as cause; anything already written
      // stays in the writer as a partial document.
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  @Override
  public final void visit(@Nonnull final Room room) {
    Objects.requireNonNull(room, "'room' must not be null");
    try {
      jsonWriter.beginObject();
      jsonWriter.name(KEY_ROOM_IDENTIFIER).value(room.getIdentifier());
      jsonWriter.name(KEY_COMFORT_TEMPERATURE).value(room.getComfortTemperature());
      // Naming the key and opening the array in one chain leaves the writer inside the array,
      // ready for the interval objects.
      jsonWriter.name(KEY_INTERVALS).beginArray();
      room.getIntervals().forEach(interval -> interval.accept(this));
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
      // Written as the number returned by getValue(), not as a day name.
      jsonWriter.name(KEY_INTERVAL_DAY).value(interval.getDay().getValue());
      // Seconds since midnight as a number, e.g. a start of 06:30 gives 6*3600+30*60 = 23400.
      jsonWriter.name(KEY_INTERVAL_TIME).value(interval.getStartTime().toSecondOfDay());
      // Whole seconds as a number, e.g. a 90 minute interval gives 5400.
      jsonWriter.name(KEY_INTERVAL_DURATION).value(interval.getDuration().getSeconds());
      jsonWriter.endObject();
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  @Override
  public final String toString() {
    return String.format("%s{jsonWriter=%s}", getClass().getSimpleName(), jsonWriter);
  }
}
