/*
 * Wraps an already serialized JSON string as an OK response with content type application/json and
 * no cookies or extra headers.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * JSON Response to HTTP Request.
 */
class JsonResponse implements IOLITEHTTPResponse {

    @Nonnull
    private final String content;

    JsonResponse(@Nonnull final String payload) {
        content = Objects.requireNonNull(payload, "'payload' must not be null");
    }

    @Override
    public final byte[] getContent() {
        // Encodes as UTF-8 on each call, so every caller gets a fresh byte array while the string
        // stays the only stored form.
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getCookies() {
        // Empty immutable maps, so callers cannot add cookies or headers through them.
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getHeaderKeyValuePairs() {
        return Collections.emptyMap();
    }

    @Override
    public final int getHTTPStatus() {
        return HTTPStatus.OK.code;
    }

    @Override
    public final String toString() {
        return String.format("%s{content=%s}", getClass().getSimpleName(), content);
    }

}
