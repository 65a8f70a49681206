/*
 * Accepts HTTP requests whose body is a JSON object with a string field msg and copies that
 * message into the evaluation log. handleRequest reads the body as UTF-8 and parses it with Gson
 * into a string map. It answers 200 with no content when msg is present. An unreadable body gives
 * an internal error, and malformed JSON, an empty body or a missing msg give a bad request.
 */
package de.syrazo.runtime.service.setup.validate;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads log messages sent from the user interface.
 */
public class LoggingHttpRequestHandler implements IOLITEHTTPRequestHandler {

  /**
   * The subclass captures the generic Map<String, String> type so that Gson builds a typed map
   * rather than a raw one.
   */
  private static class MapTypeToken
      extends TypeToken<Map<String, String>> {

  }

  @Nonnull
  private static final Type MAP_TYPE = new MapTypeToken().getType();

  @Nonnull
  private static final Logger LOGGER =
      LoggerFactory.getLogger(LoggingHttpRequestHandler.class);

  @Nonnull
  private final Gson gson = new Gson();

  @Nonnull
  private final EvaluationLog evaluationLog;

  public LoggingHttpRequestHandler(@Nonnull final EvaluationLog log) {
    evaluationLog = Objects.requireNonNull(log, "'log' must not be null");
  }

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
      final String subPath) {
    Objects.requireNonNull(request, "'request' must not be null");

    final String content;
    try {
      content = readContent(request);
    } catch (final IOException e) {
      LOGGER
          .error("Failed to read request content of request '{}': {}", request,
              e.getMessage(), e);

      return ErrorResponse.internalError("Failed to read request.");
    }

    // An empty body makes Gson return null, and it is answered with 400 like a body without "msg".
    final Map<String, String> payload;
    try {
      payload = gson.fromJson(content, MAP_TYPE);
    } catch (final JsonParseException e) {
      // Invalid JSON lands here, and the parser's message is echoed in the body of the 400
      // response.
      return ErrorResponse.badRequest(String.format("Failed to parse request: %s", e.getMessage()));
    }
    if (payload == null) {
      return ErrorResponse.badRequest("No message provided.");
    }

    final String msg = payload.get("msg");
    if (msg == null) {
      return ErrorResponse.badRequest("No message provided.");
    }

    // A body of {"msg":"ready"} logs "User interface reported: ready".
    evaluationLog.info("User interface reported: {}", msg);

    return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
  }

  @Nonnull
  private String readContent(@Nonnull final IOLITEHTTPRequest request)
      throws IOException {
    try (final BufferedReader bufferedReader = new BufferedReader(
        new InputStreamReader(request.getContent(), StandardCharsets.UTF_8))) {
      // Lines are joined without their line breaks, so a body spread over several lines reaches
      // Gson as one line. Leaving the try block closes the reader together with the request's
      // content stream.
      return bufferedReader.lines().reduce("", String::concat);
    }
  }

  /**
   * No state is tied to a mapping, so removal needs no cleanup.
   */
  @Override
  public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
  }
}
