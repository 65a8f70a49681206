/*
 * Deletes one fixed interval from its room when called, and ignores the request, caller and
 * sub-path. It answers with an empty response whose status depends on whether the room removed the
 * interval. In either case it hands the interval's identifier back to the shared
 * IdentifierProvider.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.id.IdentifierProvider;

import java.util.Objects;

import javax.annotation.Nonnull;

public class DeleteIntervalRequestHandler implements IOLITEHTTPRequestHandler {

  @Nonnull
  private final Room room;
  @Nonnull
  private final Interval interval;

  public DeleteIntervalRequestHandler(Room intervalParent, Interval intervalToRemove) {
    this.room = Objects.requireNonNull(intervalParent, "'intervalParent' must not be null");
    this.interval = Objects.requireNonNull(intervalToRemove, "'intervalToRemove' must not be null");
  }

  @Override
  @Nonnull
  public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
    // The boolean from removeInterval picks the status: 204 when the interval was removed and 404
    // otherwise.
    HTTPStatus status = room.removeInterval(interval) ? HTTPStatus.NO_CONTENT : HTTPStatus.NOT_FOUND;
    // This runs for both outcomes, including when the room did not contain the interval.
    IdentifierProvider.getInstance().returnIdentifier(interval.getIdentifier());
    return new EmptyContentStatusOnlyResponse(status);
  }

  @Override
  public final void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
  }

  @Override
  public final String toString() {
    return String.format("%s{room=%s, interval=%s}", this.getClass().getSimpleName(), room, interval);
  }
}
