/*
 * Applies comfortTemperature, targetTemperature and automaticMode, in that order, to one room;
 * each applies only if present in the JSON body. It then returns the whole room serialized as
 * JSON. A body with none of these keys gets a bad-request response. A failed target-temperature
 * update gets an internal-error response. Keys are applied one by one, so earlier changes from the
 * same request stay in place when a later step fails.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import com.google.gson.JsonObject;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.heating.model.apartment.OperationFailedException;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.GsonSingleton;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonObjectRequestHandler;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitor;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeRoomJsonObjectRequestHandler implements JsonObjectRequestHandler {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ChangeRoomJsonObjectRequestHandler.class);
  @Nonnull
  private final Room room;

  public ChangeRoomJsonObjectRequestHandler(@Nonnull Room roomToChange) {
    room = Objects.requireNonNull(roomToChange, "'roomToChange' must not be null");
  }

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(@Nonnull JsonObject object) {

    Objects.requireNonNull(object, "'object' must not be null");

    JsonObjectQuery jsonObjectQuery = new JsonObjectQuery(object);

    // Cleared by each applied key; still true only when no key was applied.
    boolean unchanged = true;

    Optional<Number> optionalComfortTemperature = jsonObjectQuery.queryNumber("comfortTemperature");
    if (optionalComfortTemperature.isPresent()) {
      // Passed on as a double, with no range check in this handler.
      room.setComfortTemperature(optionalComfortTemperature.get().doubleValue());
      unchanged = false;
    }

    Optional<Number> optionalTargetTemperature = jsonObjectQuery.queryNumber("targetTemperature");
    if (optionalTargetTemperature.isPresent()) {
      // If this throws, a comfort temperature from the same request may already be set, and it is
      // not reverted.
      try {
        room.setTargetTemperature(optionalTargetTemperature.get().doubleValue());
        unchanged = false;
      } catch (OperationFailedException exception) {
        String message = String.format("Unable to update target temperature: %s", exception.getMessage());
        LOGGER.debug(message);
        return ErrorResponse.internalError(message);
      }
    }

    Optional<Boolean> optionalAutomaticMode = jsonObjectQuery.queryBoolean("automaticMode");
    if (optionalAutomaticMode.isPresent()) {
      // true enables automatic mode and false disables it; both count as a change.
      if (optionalAutomaticMode.get()) {
        room.enableAutomaticMode();
      } else {
        room.disableAutomaticMode();
      }
      unchanged = false;
    }

    if (unchanged) {
      String message = String.format("Request must contain at least the parameter '%s', '%s', '%s' or '%s'. Provided\n%s", "comfortTemperature", "targetTemperature", "automaticMode", "name", object);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }

    // The response is the full room state after the changes, not just the fields that changed.
    try (StringWriter writer = new StringWriter()) {
      room.accept(new JsonWritingVisitor(GsonSingleton.INSTANCE.newJsonWriter(writer)));
      return new JsonResponse(writer.toString());
    } catch (IOException exception) {
      String errorMessage = String.format("Serialization of component '%s' failed: %s", room, exception.getMessage());
      LOGGER.error(errorMessage, exception);
      return ErrorResponse.internalError(errorMessage);
    }
  }
}
