/*
 * Serves the logout page. On each request it drops the caller's session token from the HCC service
 * stub, if the request carries one, and then answers with a fixed HTML page. The page text is read
 * once from a classpath resource in the constructor and reused for every response, so a missing
 * resource fails when the handler is built rather than on each request.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;

import java.io.IOException;
import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogoutHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogoutHTTPRequestHandler.class);

    /**
     * Classpath location of the HTML that every logout request returns; it is read only once, in
     * the constructor.
     */
    private static final String LOGOUT_TEMPLATE_RESOURCE = "de/syrazo/runtime/service/hcc/impl/http/logout.html.template";

    @Nonnull
    public static final String CONTEXT_PATH = "logout.html";

    @Nonnull
    private final HCCServicesStub hcc;

    @Nonnull
    private final String logoutTemplate;

    public LogoutHTTPRequestHandler(@Nonnull final HCCServicesStub hcc) {
        this.hcc = Validate.notNull(hcc, "hcc mist be not null");

        // Loading here means a missing or unreadable template surfaces as an IllegalStateException
        // wrapping the IOException, and the handler is never created.
        try {
            this.logoutTemplate = StaticResources.loadResource(LOGOUT_TEMPLATE_RESOURCE);
        } catch (IOException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to load template page ''{0}'', due to error: {1}", LOGOUT_TEMPLATE_RESOURCE, e.getMessage()), e);
        }
    }

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        final String sessionToken = request.getSessionToken();
        // A request without a session token skips removal and still gets the logout page.
        if (sessionToken != null) {

            try {
                this.hcc.removeSessionToken(sessionToken);
            } catch (NoSuchSessionTokenException e) {
                LOGGER.warn("Cannot remove session token on logout", e);
            }
        }

        // The same template string goes to every caller, with no per-user content.
        return new IOLITEHTTPStaticResponse(this.logoutTemplate, "text/html");
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
    }
}
