/*
 * Launches an app for a browser by redirecting to its frontend with a fresh session token.
 * handleRequest takes the URL-decoded app parameter of a GET request, wraps it as an
 * AppInstanceIdentifier and hands it to handleLaunchRequest, which looks up the app description
 * through the HCC services stub. A started app gets a 302 redirect to its frontend URL with the
 * token appended; any other state gets an HTML error page. Non-GET requests and any thrown error
 * end in an empty 404.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.ControllerNotFoundException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;

import java.net.URLDecoder;
import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An HTTP RequestHandler to launch an application.
 * 
 *
 */
public final class AppLauncherHTTPRequestHandler implements IOLITEHTTPRequestHandler {
	/**
	 * Builds frontend?SID=token; for example, frontend "/myapp/" and token "abc" give
	 * "/myapp/?SID=abc".
	 */
	private static final String FRONTEND_URL_PATTERN = "{0}?{1}={2}";

	/**
	 * The context path to register this handler at.
	 */
	public static final String CONTEXT_PATH = "applauncher";
	
	/**
	 * The GET parameter for getting the app name.
	 */
	public static final String APP_PARAMETER_NAME = "app";
	
	/** Logger facility. */
        private static final Logger LOGGER = LoggerFactory.getLogger(AppLauncherHTTPRequestHandler.class);

	private HCCServicesStub hcc = null;

	public AppLauncherHTTPRequestHandler(final HCCServicesStub hccSrv) {

		hcc = Validate.notNull(hccSrv, "hcc");
	}


	@Override
	public void handlerRemoved(final String registeredAt, final EntityIdentifier registrationKey) {
		// nothing to do
	}

	@Override
	public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
			final String pathAfterAppContext) {

		// Catching Throwable turns every failure, such as an unknown app or a failed token
		// generation, into the logged 404 below.
		try {
			if (request.getRequestMethod() == HTTPRequestMethod.GET) {
				final String name = request.getParameter(APP_PARAMETER_NAME);
				final String appInstanceIdentifier = URLDecoder.decode(name, "UTF-8");
				return handleLaunchRequest(AppInstanceIdentifier.create(appInstanceIdentifier));
			}
		} catch (Throwable t) {
			LOGGER.error("Failed to process request", t);
		}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(
				HTTPStatus.NotFound);
	}

	private IOLITEHTTPResponse handleLaunchRequest(final AppInstanceIdentifier appInstanceIdentifier)
    		throws SessionTokenGenerationException, UnknownIdentifierException, ControllerNotFoundException {

        final AppDescription appDescription = hcc.getAppDescription(appInstanceIdentifier);
        assert appDescription != null : "appDescription must be not null";

        // Only STARTED apps get a token; the state check comes first so no session token is
        // generated for an app that is not running.
        if (appDescription.getAppState() != AppState.STARTED) {
            return new AppNotStartedResponse(appDescription);
        }

    	// The token is issued for this app instance and passed as the SID query parameter.
    	final String sessionId = hcc.generateSessionToken(appInstanceIdentifier);
    	final String appFrontendURL = MessageFormat.format(FRONTEND_URL_PATTERN, appDescription.getFrontendURI().toString(), "SID", sessionId);
    	return new Redirect302Response(appFrontendURL);
    }
}
