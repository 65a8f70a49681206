/*
 * Bridges the HTTP request handler interface to a JsonObjectRequestHandler. The request content
 * stream is parsed with Gson. Syntax errors and any top-level value that is not an object become
 * bad-request responses. Only a JSON object reaches the wrapped handler, and the caller entity and
 * sub-path are not passed on.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.io.InputStreamReader;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link IOLITEHTTPRequestHandler} that parses a {@link com.google.gson.JsonObject} from the content of the
 * {@link IOLITEHTTPRequest} and forwards it to the {@link JsonObjectRequestHandler}. If the parsed {@link JsonElement}
 * is not a {@link com.google.gson.JsonObject} an {@link ErrorResponse error response} is returned.
 */
public class JsonObjectRequestHandlerAdapter implements IOLITEHTTPRequestHandler {

  @Nonnull
  private static final Logger
    LOGGER = LoggerFactory.getLogger(JsonObjectRequestHandlerAdapter.class);
  @Nonnull
  private final JsonObjectRequestHandler adaptee;

  public JsonObjectRequestHandlerAdapter(@Nonnull JsonObjectRequestHandler jsonObjectRequestHandler) {
    this.adaptee = Objects.requireNonNull(jsonObjectRequestHandler, "'jsonRequestHandler' must not be null");
  }

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
                                                final EntityIdentifier callerEntityID, final String subPath) {
    JsonElement parsedElement;
    try {
      // The reader decodes with the platform default charset. Gson returns JSON null for an empty
      // body instead of throwing, so that case is caught by the object check below.
      parsedElement = Streams.parse(new JsonReader(new InputStreamReader(request.getContent())));
    } catch (final JsonSyntaxException e) {
      final String message = String.format("The syntax of the provided JSON is invalid. %s", e.getMessage());
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }
    // For example "[1,2]" or "42" parses fine but is rejected here, as is an empty body.
    if (!parsedElement.isJsonObject()) {
      // The message echoes the parsed value back to the client.
      final String message = String.format("A JSON object is required. Provided:\n%s", parsedElement);
      LOGGER.debug(message);
      return ErrorResponse.badRequest(message);
    }
    return adaptee.handleRequest(parsedElement.getAsJsonObject());
  }

  /**
   * Does nothing.
   */
  @Override
  public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
  }

  @Override
  public final String toString() {
    // Shows the wrapped handler, which decides the real behaviour.
    return String.format("%s{adaptee=%s}", getClass().getSimpleName(), adaptee);
  }
}
