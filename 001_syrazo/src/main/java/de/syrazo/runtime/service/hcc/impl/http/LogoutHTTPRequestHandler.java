/*
 * Ends an HCC session: the request's session token, if it has one, is removed through the HCC
 * services stub, and the client is then redirected to the login page.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;

import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for HCC logout requests
 */
public final class LogoutHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    private static final String REDIRECT_ADDRESS_TEMPLATE = "{0}/{1}";
    private static final Logger LOGGER = LoggerFactory.getLogger(LogoutHTTPRequestHandler.class);

    private static final String LOGOUT_REDIRECT = "login.html";
    public static final String CONTEXT_PATH = "logout.html";

    private final HCCServicesStub hcc;

    public LogoutHTTPRequestHandler(HCCServicesStub hcc) {
        this.hcc = Validate.notNull(hcc, "hcc");
    }

    @Override
    public void handlerRemoved(String mapping, EntityIdentifier entityID) {
    }

    @Override
    public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {

        final String sessionToken = request.getSessionToken();

        // Requests without a session token skip the removal but still get the redirect.
        if (sessionToken != null) {
            try {
                this.hcc.removeSessionToken(sessionToken);
            } catch (NoSuchSessionTokenException e) {
                LOGGER.warn("Cannot remove session token on logout", e);
            }
        }

        // Formats "{0}/{1}" into "hcc/login.html", a path without a leading slash, which is sent
        // as the 302 target.
        return new Redirect302Response(MessageFormat.format(REDIRECT_ADDRESS_TEMPLATE, "hcc", LOGOUT_REDIRECT));
    }
}
