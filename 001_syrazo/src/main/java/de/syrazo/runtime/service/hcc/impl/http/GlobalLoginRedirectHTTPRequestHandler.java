/*
 * Redirects every request with a 302 to one fixed target URL, appending the caller's locale
 * parameter when it is present and non-empty.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class GlobalLoginRedirectHTTPRequestHandler implements IOLITEHTTPRequestHandler {
    @Nonnull
    private static final String PARAMETER_NAME_LANGUAGE = "locale";

    @Nonnull
    private static final String URL_PATTERN = "%s?locale=%s";

    @Nonnull
    private final String targetURL;

    public GlobalLoginRedirectHTTPRequestHandler(@Nonnull final String target) {
        this.targetURL = target;
    }

    @Override
    public void handlerRemoved(final String mapping, final EntityIdentifier callerEntityID) {
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // A null request throws NullPointerException from Validate.
        Validate.notNull(request, "request must not be null");

        final String lang = request.getParameter(PARAMETER_NAME_LANGUAGE);
        // Both a missing and an empty locale leave the target unchanged.
        final String target = (((lang != null) && (lang.length() != 0))) ? String.format(URL_PATTERN, targetURL, lang) : targetURL;
        return new Redirect302Response(target);
    }

    @Override
    public final String toString() {
        // Gives, for example, "GlobalLoginRedirectHTTPRequestHandler{targetURL=/login}".
        return String.format("%s{targetURL=%s}", this.getClass().getSimpleName(), targetURL);
    }
}
