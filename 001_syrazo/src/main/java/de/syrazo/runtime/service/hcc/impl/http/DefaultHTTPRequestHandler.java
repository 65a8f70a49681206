/*
 * Serves the HCC entry point and guards its HTML pages. Requests for .svg, .js or .css, and for
 * any .html page other than login, logout, register or homeos2, get 404 here. Other requests are
 * routed by session state: a user session asking for the root is redirected to /hcc/homeos2.html.
 * A request without a user session that carries checkedLogin=1 is redirected to register.html when
 * no users exist, or through respondWithLoginRedirect otherwise. Everything else receives the
 * static token-check page, and any exception during routing is logged and answered with 404.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;

import java.io.IOException;
import java.text.MessageFormat;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultHTTPRequestHandler implements IOLITEHTTPRequestHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultHTTPRequestHandler.class);

    private static final String TOKEN_CHECK_TEMPLATE_RESOURCE = "de/syrazo/runtime/service/hcc/impl/http/tokenCheck.html.template";

    /**
     * With the values used below it yields "/hcc/register?p=t" for token parameter name p and
     * token t.
     */
    private static final String NO_REFERRER_URL_PATTERN = "/{0}/{1}?{2}={3}";

    private static final String URL_PATTERN = "/{0}/{1}";

    private static final String LOGIN_CHECKED_PARAMETER = "checkedLogin";

    private static final String CHECKED_VALUE = "1";

    /**
     * Used only as the identity for which respondWithLoginRedirect generates a session token.
     */
    private final EntityIdentifier registerUICallerIdentifier;

    private final HCCServicesStub hcc;

    private final String tokenCheckTemplate;

    public DefaultHTTPRequestHandler(final HCCServicesStub hccIn, final EntityIdentifier registerUICallerIdentifierIn) {
        // Validate.notNull returns its argument and throws NullPointerException on null, so
        // neither field can be null.
        this.registerUICallerIdentifier = Validate.notNull(registerUICallerIdentifierIn, "argument 'registerUICallerIdentifierIn' must not be null");
        this.hcc = Validate.notNull(hccIn, "argument 'hcc' must not be null");

        try {
            // Loaded once at construction; a load failure prevents the handler from being created.
            tokenCheckTemplate = StaticResources.loadResource(TOKEN_CHECK_TEMPLATE_RESOURCE);
        } catch (final IOException ex) {
            throw new IllegalStateException(MessageFormat.format("Failed to load login template page ''{0}'', due to error: {1}", TOKEN_CHECK_TEMPLATE_RESOURCE, ex.getMessage()), ex);
        }
    }

    @Override
    public void handlerRemoved(final String mapping, final EntityIdentifier entityID) {
    }

    @Override
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // Text after the last dot, or "" when there is none, e.g. "" gives "" and
        // "css/app.min.css" gives "css".
        final String fileNameExtension = FilenameUtils.getExtension(subPath);

        if (!("svg".equalsIgnoreCase(fileNameExtension) || "js".equalsIgnoreCase(fileNameExtension) || "css".equalsIgnoreCase(fileNameExtension))) {

            if ("html".equalsIgnoreCase(fileNameExtension)) {
                final String fileName = FilenameUtils.getName(subPath);

                // The directory part is ignored and names compare case-insensitively, so
                // "pages/Login.HTML" passes.
                if (!("login.html".equalsIgnoreCase(fileName)
                        || "logout.html".equalsIgnoreCase(fileName)
                        || "register.html".equalsIgnoreCase(fileName)
                        || "homeos2.html".equalsIgnoreCase(fileName))) {

                    return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
                }
            }

            try {
                // A blank or whitespace-only subPath counts as the root.
                final boolean isRootRequested = subPath.trim().length() == 0;
                // Only a caller resolved to a UserIdentifier counts as logged in.
                final boolean isSessionValid = callerEntityID instanceof UserIdentifier;
                // The parameter must be exactly "1".
                final boolean isTokenChecked = CHECKED_VALUE.equals(request.getParameter(LOGIN_CHECKED_PARAMETER));

                if (isRootRequested && isSessionValid) {
                    return respondWithHCCUIRedirect();
                }

                // A logged-in caller asking for a non-root path skips both redirects and gets the
                // token-check page.
                if (!isSessionValid && isTokenChecked) {
                    if (hcc.getUsers().isEmpty()) {
                        return respondWithRegisterPageRedirect();
                    } else {
                        return respondWithLoginRedirect();
                    }
                }

                // Reached whenever no earlier branch has answered: a first visit without
                // checkedLogin, or a logged-in request for a non-root path.
                return respondWithTokenCheckPage();
            } catch (final Throwable t) {
                LOGGER.error("Failed to process request", t);
            }
        }

        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
    }

    private static IOLITEHTTPResponse respondWithRegisterPageRedirect() {
        return new Redirect302Response(MessageFormat.format(URL_PATTERN, "hcc", "register.html"));
    }

    private static IOLITEHTTPResponse respondWithHCCUIRedirect() {
        return new Redirect302Response(MessageFormat.format(URL_PATTERN, "hcc", "homeos2.html"));
    }

    /**
     * Generates a session token before checking users. With no users it redirects to the register
     * path carrying that token; otherwise it redirects to login.html without it.
     */
    private IOLITEHTTPResponse respondWithLoginRedirect() throws SessionTokenGenerationException {
        final String sessionId = hcc.generateSessionToken(registerUICallerIdentifier);

        if (hcc.getUsers().isEmpty()) {
            return new Redirect302Response(MessageFormat.format(NO_REFERRER_URL_PATTERN, "hcc", "register", hcc.getSessionTokenURLParameterName(), sessionId));
        } else {
            return new Redirect302Response(MessageFormat.format(URL_PATTERN, "hcc", "login.html"));
        }
    }

    private IOLITEHTTPResponse respondWithTokenCheckPage() {
        // The loaded template is sent as text/html with no substitution.
        return new IOLITEHTTPStaticResponse(tokenCheckTemplate, "text/html");
    }
}
