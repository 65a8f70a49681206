/*
 * Writes only the model's time-zone offset, as one bare JSON number of minutes. The room and
 * interval visits write nothing, and the model visit never passes this visitor to its rooms.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.serialization;

import com.google.gson.stream.JsonWriter;

import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponentVisitor;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

public class TimezoneOffsetMinutesWritingVisitor implements HeatingComponentVisitor {

  @Nonnull private final JsonWriter jsonWriter;

  public TimezoneOffsetMinutesWritingVisitor(@Nonnull final JsonWriter out) {
    this.jsonWriter = Objects.requireNonNull(out, "'out' must not be null");
  }

  @Override
  public final void visit(@Nonnull final HeatingModel heatingModel) {
    Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
    try {
      // No name or enclosing object is written, so the writer must already be where a value is
      // allowed, such as right after name(...). An offset of 5 h 30 min gives 330.
      jsonWriter.value(heatingModel.getTimeZoneOffset().toMinutes());
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  @Override
  public final void visit(@Nonnull final Interval interval) {
  }

  @Override
  public final void visit(@Nonnull final Room room) {
  }

  @Override
  public final String toString() {
    return String.format("%s{jsonWriter=%s}", this.getClass().getSimpleName(), jsonWriter);
  }
}
