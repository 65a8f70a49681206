/*
 * Immutable HTTP error response that can only be built through three factories. Each factory pairs
 * one HTTPStatus constant with the caller's message, which becomes the body. The body is sent as
 * text/html with empty header and cookie maps.
 */
package de.syrazo.runtime.service.http.response;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

public final class ErrorResponse implements IOLITEHTTPResponse {
  private final int statusCode;
  @Nonnull
  private final String content;

  @Nonnull
  public static ErrorResponse internalError(@Nonnull String message) {
    Objects.requireNonNull(message, "'message' must not be null");

    return new ErrorResponse(HTTPStatus.INTERNAL_SERVER_ERROR, message);
  }

  @Nonnull
  public static ErrorResponse badRequest(@Nonnull String message) {
    Objects.requireNonNull(message, "'message' must not be null");

    return new ErrorResponse(HTTPStatus.BAD_REQUEST, message);
  }

  @Nonnull
  public static ErrorResponse methodNotAllowed(@Nonnull String message) {
    Objects.requireNonNull(message, "'message' must not be null");

    return new ErrorResponse(HTTPStatus.METHOD_NOT_ALLOWED, message);
  }

  private ErrorResponse(@Nonnull HTTPStatus code, @Nonnull String message) {
    content = Objects.requireNonNull(message, "'message' must not be null");
    // Only the numeric code of the status is kept; the HTTPStatus constant itself is not stored.
    statusCode = code.code;
  }

  @Override
  public byte[] getContent() {
    // Encoded to UTF-8 anew on each call, so each caller gets a fresh array; an empty message
    // yields an empty body.
    return content.getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public String getContentType() {
    return "text/html";
  }

  @Override
  public Map<String, String> getCookies() {
    return Collections.emptyMap();
  }

  @Override
  public Map<String, String> getHeaderKeyValuePairs() {
    return Collections.emptyMap();
  }

  @Override
  public int getHTTPStatus() {
    return statusCode;
  }

  @Override
  public String toString() {
    // Shows the message but not the status code.
    return String.format("%s{content=%s}", getClass().getSimpleName(), content);
  }
}
