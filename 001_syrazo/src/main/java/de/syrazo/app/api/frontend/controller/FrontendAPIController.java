/*
 * Connects an app's frontend calls to the runtime's HTTP service. Each registration method checks
 * its arguments, checks lifecycle state and permission through the base class, and delegates to
 * IOLITEHTTPServiceAccess. Any IOLITEHTTPServiceException is rethrown as a FrontendAPIException
 * that keeps the message and cause. startHook fills the shared service and configuration fields
 * that the request methods read, and they are null until then. stopHook removes this app's entries
 * and closes the HTTP access, and the controller is never published on the bus.
 */
package de.syrazo.app.api.frontend.controller;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.common.requesthandler.ClasspathStaticRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link FrontendAPI} for the {@link SYRAZORuntime}.
 */
public class FrontendAPIController extends AbstractIOLITEAPIController<FrontendAPI> implements FrontendAPIRequestProcessor {

	private static final Logger LOGGER = LoggerFactory.getLogger(FrontendAPIController.class);

	/**
	 * Set in startHook and only used there, to load this app instance's configuration.
	 */
	private SYRAZOAppManagementServiceAccess appManagementServiceAccess = null;
	/**
	 * Target of every registration, unregistration and base URI call; set in startHook and
	 * released in stopHook.
	 */
	private IOLITEHTTPServiceAccess httpServiceAccess = null;
	/**
	 * Supplies the app's binary class loader, so class path resources are resolved inside the app,
	 * not the runtime.
	 */
	private AppConfiguration appConfiguration = null;

	//
	// Initializing methods - 
	//

	/**
	 * Constructor should never be accessible from outside. Only own factory should allow creation.
	 * 
	 * @param appInstanceIdentifier Identifies the client which uses the API. Assumed to be not null.
	 */
	FrontendAPIController(AppInstanceIdentifier appInstanceIdentifier) {
		// Passing FrontendAPI.class lets the base class know which API interface this controller
		// serves.
		super(appInstanceIdentifier, FrontendAPI.class);
	}

	/**
	 * Returns the new created API-Proxy Object
	 * 
	 * @return API Proxy
	 */
	@Override
	public final FrontendAPI getAPI() {
		// Nothing is cached: each call wraps this controller in a fresh FrontendAPI object, so all
		// proxies share its state.
		return FrontendAPI.Factory.create(this);
	}

	/*
	 *  Internal API interface methods
	 */

	@Override
	public void registerDefaultRequestHandler(IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
		// Validate.notNull throws NullPointerException, so a null handler fails before the
		// lifecycle and permission check.
		Validate.notNull(requestHandler, "requestHandler must be not null");

		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Registering a default request handler");

		try {
			httpServiceAccess.setDefaultRequestHandler(requestHandler);
		} catch (IOLITEHTTPServiceException e) {
			// Wrapping keeps the HTTP service's message and cause, so callers only have to handle
			// FrontendAPIException.
			throw new FrontendAPIException(e.getMessage(), e);
		}

	}

	@Override
	public String registerRequestHandler(String path, IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
		Validate.notNull(requestHandler, "requestHandler must be not null");

		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Registering a request handler as '{}' ", path);

		try {
			// The app instance identifier ties the mapping to this app, and the URI returned is
			// the handler's full address.
			URI handlerURI = httpServiceAccess.registerHandler(requestHandler, path, this.getAppInstanceIdentifier());
			// Java assertions only run when enabled; otherwise a null URI would raise
			// NullPointerException at toString.
			assert handlerURI != null : "HTTP service must return not null as handler URI";
			return handlerURI.toString();
		} catch (IOLITEHTTPServiceException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		}
	}

	@Override
	public String registerClasspathStaticResource(String path, String resourceName) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(resourceName, "resourceName must be not null");

		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Registering classpath static resource '{}' as '{}' ", resourceName, path);

		try {
			// ClassLoader.getResource returns null for a missing name, which is turned into an
			// explicit FrontendAPIException.
			URL resourceURL = appConfiguration.getBinaryClassLoader().getResource(resourceName);
			if (resourceURL == null) {
				throw new FrontendAPIException("static resource not found");
			}
			URI resourceURI = resourceURL.toURI();
			// The content type comes from the resource name, not from the path it is mapped under.
			String resourceContentType = StaticResources.guessContentType(resourceName);
			URI handlerURI = httpServiceAccess.registerHandler(new ClasspathStaticRequestHandler(resourceContentType, resourceURI), path, this.getAppInstanceIdentifier());
			assert handlerURI != null : "HTTP service must return not null as handler URI";
			return handlerURI.toString();
		} catch (IOLITEHTTPServiceException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			// Thrown when the resource URL cannot be converted to a URI; it is wrapped like the
			// HTTP service errors.
			throw new FrontendAPIException(e.getMessage(), e);
		}
	}


	@Override
	public void unregister(String path) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");

		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Unregistering '{}'", path);
		try {
			// Only the path is passed, with no app instance identifier.
			httpServiceAccess.unregisterMapping(path);
		} catch (IOLITEHTTPServiceException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		}
	}

	@Override
	public void unregisterAll() throws FrontendAPIException {
		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Unregistering all handlers and static resources");

		try {
			// Unlike unregister, no path is given; the HTTP service access decides which handlers
			// are removed.
			httpServiceAccess.unregisterAllRequestHandlers();
		} catch (IOLITEHTTPServiceException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		}
	}

	/*
	 * Life Cycle methods
	 */
	@Override
	protected void initializeHook() throws InitializeFailedException {
		// Nothing is acquired here, because the runtime context is only available in startHook.
		LOGGER.debug("initialized");
	}

	@Override
	protected void startHook(SYRAZORuntime context) throws StartFailedException {
		Validate.notNull(context, "context must be not null");
		LOGGER.debug("starting");

		// Gain all needed access services
		try {
			// Both service accesses are fetched before anything else, since the configuration
			// lookup and the root path setting need them.
			this.appManagementServiceAccess = context.getServiceAccess(SYRAZOAppManagementServiceAccess.class);
			this.httpServiceAccess = context.getServiceAccess(IOLITEHTTPServiceAccess.class);
		} catch (final ServiceAccessNotFoundException e) {
			throw new StartFailedException(e.getMessage(), e);
		}

		// get the app configuration
		try {
			// The app instance identifier is used twice: to fetch this app's configuration, and as
			// its toString value for the HTTP root path.
			appConfiguration = appManagementServiceAccess.getAppConfiguration(this.getAppInstanceIdentifier());
			httpServiceAccess.setRootPath(getAppInstanceIdentifier().toString());
		} catch (UnknownIdentifierException e) {
			throw new StartFailedException(e.getMessage(), e);
		} catch (IOLITEHTTPServiceException e) {
			throw new StartFailedException(e.getMessage(), e);
		}

		LOGGER.debug("started");
	}

	@Override
	protected void stopHook() throws StopFailedException {
		// Entries for this app are removed before the access is shut down, while the access can
		// still act on them.
		httpServiceAccess.removeCallerEntity(getAppInstanceIdentifier());
		httpServiceAccess.shutdownServiceAccess();

		LOGGER.debug("stopped");
	}

	@Override
	protected void cleanUpHook() throws CleanUpFailedException {
		LOGGER.debug("cleaned");
	}

	@Override
	public String getBaseURI() {
		// Reading the base URI is subject to the same lifecycle and permission check as the
		// registration methods.
		assertLifecycleStateAndPermission(true);
		URI baseURI = this.httpServiceAccess.getBaseURI();
		assert baseURI != null : "HTTP service must return not null as base URI";
		return baseURI.toString();
	}

	/**
	 * The EMF notifier methods are not supported here: eAdapters gives null, eDeliver reports
	 * false, and eSetDeliver and eNotify do nothing.
	 */
	public EList<Adapter> eAdapters() {
		return null;
	}

	public boolean eDeliver() {
		return false;
	}

	public void eSetDeliver(boolean deliver) {
	}

	public void eNotify(Notification notification) {
	}

	@Override
	public String registerPublicRequestHandler(String path, IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(requestHandler, "requestHandler must be not null");

		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Registering a public request handler as '{}' ", path);

		try {
			// Unlike registerRequestHandler, no app instance identifier is passed, and the handler
			// goes under the public root path.
			URI handlerURI = httpServiceAccess.registerPublicHandler(requestHandler, path);
			assert handlerURI != null : "HTTP service must return not null as public handler URI";
			return handlerURI.toString();
		} catch (IOLITEHTTPServiceException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		}
	}

	@Override
	public String registerPublicClasspathStaticResource(String path, String resourceName) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(resourceName, "resourceName must be not null");

		assertLifecycleStateAndPermission(true);

		LOGGER.debug("Registering public classpath static resource '{}' as '{}' ", resourceName, path);

		try {
			URL resourceURL = appConfiguration.getBinaryClassLoader().getResource(resourceName);
			if (resourceURL == null) {
				throw new FrontendAPIException("static resource not found");
			}
			URI resourceURI = resourceURL.toURI();
			String resourceContentType = StaticResources.guessContentType(resourceName);
			// This follows the same steps as registerClasspathStaticResource, but maps the handler
			// through the public registration.
			URI handlerURI = httpServiceAccess.registerPublicHandler(new ClasspathStaticRequestHandler(resourceContentType, resourceURI), path);
			assert handlerURI != null : "HTTP service must return not null as public handler URI";
			return handlerURI.toString();
		} catch (IOLITEHTTPServiceException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new FrontendAPIException(e.getMessage(), e);
		}
	}

	@Override
	public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
		// This matches shouldBePublishedOnBus returning false, so the API is only reachable
		// through getAPI inside the runtime.
		throw new IOLITEAPIController.APIShouldNotBePublishedException("Frontend API is not accessible remotely");
	}

	@Override
	public boolean shouldBePublishedOnBus() {
		return false;
	}
}
