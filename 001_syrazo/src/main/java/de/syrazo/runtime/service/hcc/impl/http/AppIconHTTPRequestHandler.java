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

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Access to app icon images.
 * <br/>
 * This handler will only handle {@link HTTPRequestMethod#GET} requests.
 * It takes two parameters. <em>app</em> gives the name of the app whose icon shall be returned by this handler.
 * <em>store</em> specifies the app store the request refers to. If this parameter is omitted, the app is considered
 * to be installed on the home box.
 *
 */
public class AppIconHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Parameter for an app name.
     */
    public static final String APP_PARAMETER_NAME = "app";

    /**
     * Parameter for an app store.
     */
    public static final String STORE_PARAMETER_NAME = "store";

    /**
     * The context path for this handler.
     */
    public static final String CONTEXT_PATH = "appicon";

    /** Logger facility. */
    private static final Logger LOGGER = LoggerFactory.getLogger(AppIconHTTPRequestHandler.class);

    /** Default encoding to use. */
    private static final String DEFAULT_ENCODING = "UTF-8";

    /** Reference to the HCC service. */
    private final HCCServicesStub hcc;


    /**
     * Constructor.
     * @param services Reference to the services accessed by this handler. Must not be null.
     */
    public AppIconHTTPRequestHandler(final HCCServicesStub services) {
        hcc = Validate.notNull(services, "hcc must not be null");
    }

    @Override
    public final void handlerRemoved(final String registeredAt, final EntityIdentifier registrationKey) {
        // Nothing to do here.
    }

    /**
     * Handles requests which came for the /appicon context path of an app.
     * @param request The request.
     * @param callerEntityID The caller of the request.
     * @param pathAfterAppContext The context path delivered in the request URI.
     * @return The response to the request.
     */
    @Override
    public final IOLITEHTTPResponse handleRequest(
        final IOLITEHTTPRequest request,
        final EntityIdentifier callerEntityID,
        final String pathAfterAppContext) {

        Validate.notNull(request, "request must not be null");
        Validate.notNull(callerEntityID, "callerEntityID must not be null");
        Validate.notNull(pathAfterAppContext, "subPath must not be null");

        // Any method other than GET is answered with 404, not 405.
        if ((request.getRequestMethod() != HTTPRequestMethod.GET)) {
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
        }

        // Get app/store name from request URI of the form $APP_URL/appicon?app=APPNAME[&store=STORE]
        final String appNameURLParameter = request.getParameter(APP_PARAMETER_NAME);
        final String appStoreURLParameter = request.getParameter(STORE_PARAMETER_NAME);

        // Without an app parameter there is nothing to look up; a missing store parameter is
        // allowed.
        if (appNameURLParameter == null) {
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
        }

        try {
            // URLDecoder turns '+' into a space and resolves %xx escapes in the value.
            final String appIdentifier = URLDecoder.decode(appNameURLParameter, DEFAULT_ENCODING);
            // An empty store value counts as missing, so the app is looked up as an instance
            // installed on the home box.
            if (appStoreURLParameter == null || appStoreURLParameter.length() <= 0) {
                return handleGetIconRequest(AppInstanceIdentifier.create(appIdentifier));
            }

            // With a store, the name is looked up as an app in that store, not as a local
            // instance.
            final String appStoreIdentifier = URLDecoder.decode(appStoreURLParameter, DEFAULT_ENCODING);
            return handleGetIconRequest(AppIdentifier.create(appIdentifier), AppStoreIdentifier.create(appStoreIdentifier));
        } catch (UnsupportedEncodingException e) {
            LOGGER.debug("Unable to decode string '{}' in '{}': {}",
                         appNameURLParameter, DEFAULT_ENCODING, e.getMessage(), e);
        } catch (UnknownIdentifierException e) {
            LOGGER.debug("Received icon request for an unknown app: {}", e.getMessage(), e);
        }

        // Something went wrong in AppIconHTTPRequestHandler.
        // We returned with a status code indicating an error, we just return an empty response.
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
    }


    /**
     * Handles an app icon request.
     * The AppIdentifier given by appName is a local (to the home box) identifier.
     * The return value respresents the HTTP response we are sending back.
     *
     * @param appInstanceIdentifier Identifies the application by name(version can be ignored).
     * Must not be null.
     * @return The HTTP response.
     *
     * @throws UnknownIdentifierException if the server does not know the passed identifier.
     */
    private IOLITEHTTPResponse handleGetIconRequest(final AppInstanceIdentifier appInstanceIdentifier)
    		throws UnknownIdentifierException {
        // Checked only when assertions are enabled; handleRequest never passes null here.
        assert appInstanceIdentifier != null : "appInstanceIdentifier must not be null";

        final AppDescription appDescription = hcc.getAppDescription(appInstanceIdentifier);
        return createIconResponse(appDescription.getIcon());
    }

    /**
     * Handles a request that specifies an application together with a store.
     * @param appIdentifier Identifies the application to get the icon for.
     * @param storeIdentifier Identifies the app store the request refers to.
     * @return The HTTP response.
     *
     * @throws UnknownIdentifierException if the server does not know the passed identifier.
     */
    private IOLITEHTTPResponse handleGetIconRequest(final AppIdentifier appIdentifier,
    		final AppStoreIdentifier storeIdentifier) throws UnknownIdentifierException {
        assert appIdentifier != null : "appIdentifier must not be null";

        final AppDescription appDescription = hcc.getAppDescription(appIdentifier, storeIdentifier);
        return createIconResponse(appDescription.getIcon());
    }


    /**
     * Image bytes and MIME type are passed through as the app description provides them.
     */
    private static IOLITEHTTPResponse createIconResponse(final AppIcon appIcon) {
        assert appIcon != null : "appIcon must not be null";

        return new IOLITEHTTPStaticResponse(appIcon.getImage(), appIcon.getMimeType());
    }

}
