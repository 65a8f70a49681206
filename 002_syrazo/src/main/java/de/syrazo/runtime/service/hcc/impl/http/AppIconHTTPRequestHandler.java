package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * This {@link IOLITEHTTPRequestHandler} returns the icon of an application either given by an identifier of a
 * (potentially) running application instance, given by an identifier of an app and an app store (if installed) or by
 * both. In the latter case, the request will be handled regardless of whether a instance of the given application is
 * currently installed. In the former case, if no instance of the given app is installed or the installed instance is
 * not installed via the given store, an error response is send.
 * </p>
 * <p>
 * To get the icon of an application, the client has to send a HTTP request to the web networking component of SYRAZO
 * with the context path registered to this handler, i.e. &quotappicon&quot. The following parameters have to be set in
 * the request (URL-encoded):
 * </p>
 * <ul>
 * <li>either <code>app</code>: The identifier of the application or the identifier of the application instance of which
 * the icon should be returned</li>
 * <li>and, if registered by an app store, <code>store</code>: The app store identifier by which the app was registered
 * </li>
 * </ul>
 * 
 */
public class AppIconHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    public static final String APP_PARAMETER_NAME = "app";
    public static final String STORE_PARAMETER_NAME = "store";
    public static final String CONTEXT_PATH = "appicon";

    private static final Logger LOGGER = LoggerFactory.getLogger(AppIconHTTPRequestHandler.class);
    /** Default encoding for parameter values of an HTTP request. */
    private static final String DEFAULT_ENCODING = "UTF-8";

    private final HCCServicesStub hcc;

    public AppIconHTTPRequestHandler(final HCCServicesStub hcc) {
        this.hcc = Validate.notNull(hcc, "hcc must not be null");
    }

    /**
     * Serves the icon bytes with the MIME type stored in the icon, so the client receives the
     * original image format.
     */
    private static IOLITEHTTPResponse createIconResponse(final AppIcon appIcon) {
        assert appIcon != null : "appIcon must not be null";

        return new IOLITEHTTPStaticResponse(appIcon.getImage(), appIcon.getMimeType());
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
            final EntityIdentifier callerEntityID, final String subPath) {

        Validate.notNull(request, "request must not be null");
        Validate.notNull(callerEntityID, "callerEntityID must not be null");
        Validate.notNull(subPath, "subPath must not be null");

        // Methods other than GET get the same 404 as an unknown app, so the two cases look
        // identical to the caller.
        if (request.getRequestMethod() != HTTPRequestMethod.GET) {
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
        }

        final String appNameURLParameter = request.getParameter(APP_PARAMETER_NAME);
        final String appStoreURLParameter = request.getParameter(STORE_PARAMETER_NAME);

        try {
            // A missing app parameter gives null here, and decoding null throws an exception that
            // is not caught below.
            final String appIdentifier = URLDecoder.decode(appNameURLParameter, DEFAULT_ENCODING);

            // A non-empty store parameter selects lookup by app and store; a missing or empty one
            // treats the app value as an instance identifier.
            if ((appStoreURLParameter != null) && !appStoreURLParameter.isEmpty()) {
                final String appStoreIdentifier = URLDecoder.decode(appStoreURLParameter, DEFAULT_ENCODING);
                return this.handleGetIconRequest(AppIdentifier.create(appIdentifier),
                        AppStoreIdentifier.create(appStoreIdentifier));

            } else {
                return this.handleGetIconRequest(AppInstanceIdentifier.create(appIdentifier));
            }
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is always supported by the JVM, so this branch is not expected to run; it
            // still ends in 404.
            LOGGER.debug("Unable to decode string '{}' in '{}': {}", appNameURLParameter, DEFAULT_ENCODING,
                    e.getMessage(), e);
        } catch (final UnknownIdentifierException e) {
            LOGGER.debug("Received icon request for an unknown app: {}", e.getMessage(), e);
        }

        // Decoding failures and unknown identifiers both end in this 404.
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
    }

    private IOLITEHTTPResponse handleGetIconRequest(final AppIdentifier appIdentifier,
            final AppStoreIdentifier storeIdentifier) throws UnknownIdentifierException {

        assert appIdentifier != null : "appIdentifier must not be null";

        // The store identifier decides where the app is looked up, so this works even when no
        // instance is installed.
        final AppDescription appDescription = this.hcc.getAppDescription(appIdentifier, storeIdentifier);
        return createIconResponse(appDescription.getIcon());
    }

    private IOLITEHTTPResponse handleGetIconRequest(final AppInstanceIdentifier appInstanceIdentifier)
            throws UnknownIdentifierException {

        assert appInstanceIdentifier != null : "appInstanceIdentifier must not be null";

        // Resolves the app through the installed instance, so an app that is not installed ends in
        // UnknownIdentifierException.
        final AppDescription appDescription = this.hcc.getAppDescription(appInstanceIdentifier);
        return createIconResponse(appDescription.getIcon());
    }
}
