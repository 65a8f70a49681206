/*
 * Wraps a JSON object as a 200 OK HTTP response with content type application/json and no cookies
 * or extra headers. The object is serialized once in the constructor, so later changes to the
 * passed object do not change the response body.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

public class JSONResponse implements IOLITEHTTPResponse {
    @Nonnull
    private final String content;

    public JSONResponse(@Nonnull JSONObject responseContent) {
        Validate.notNull(responseContent, "responseContent must not be null");

        this.content = responseContent.toString();
    }

    @Override
    public final byte[] getContent() {
        // Encoded as UTF-8 on each call, so every call returns a new array.
        return this.content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getCookies() {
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
        return String.format("%s{content=%s}", getClass().getSimpleName(), this.content);
    }
}
