/*
 * Serves the frontend API for one app instance by forwarding each request to the HTTP service
 * access. startHook must run before any public method, since it fills the service-access and
 * configuration fields those methods dereference; it also sets the HTTP root path to the app
 * instance identifier's string form. Every public method first calls
 * assertLifecycleStateAndPermission(true) and then registers, sets or removes handlers, turning
 * IOLITEHTTPServiceException into FrontendAPIException. Classpath resources are resolved through
 * the app's binary class loader and served by a ClasspathStaticRequestHandler. stopHook drops this
 * instance's caller entity and shuts the access down.
 */
package de.syrazo.app.api.frontend.controller;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;
import de.syrazo.common.lifecycle.exception.StartFailedException;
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

public class FrontendAPIController extends AbstractIOLITEAPIController<FrontendAPI> implements FrontendAPIRequestProcessor {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(FrontendAPIController.class);

    /**
     * Set in startHook and null until then; the app management access is used only there, to fetch
     * appConfiguration, whose binary class loader resolves classpath resources.
     */
    private SYRAZOAppManagementServiceAccess appManagementServiceAccess = null;
    private IOLITEHTTPServiceAccess httpServiceAccess = null;
    private AppConfiguration appConfiguration = null;

    /**
     * Package-private; passes FrontendAPI.class as the API type to the abstract controller.
     */
    FrontendAPIController(final AppInstanceIdentifier appInstanceIdentifier) {
        super(appInstanceIdentifier, FrontendAPI.class);
    }
    
    public EList<Adapter> eAdapters() {
        return null;
    }

    public boolean eDeliver() {
        return false;
    }

    public void eNotify(Notification notification) {

    }

    public void eSetDeliver(boolean deliver) {

    }
    
    // --- methods ---
    
    @Override
    public final FrontendAPI getAPI() {
        // Passes this controller, as the request processor, to the FrontendAPI factory and returns
        // whatever the factory produces for each call.
        return FrontendAPI.Factory.create(this);
    }

    @Override
    public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
        // Always throws, consistent with shouldBePublishedOnBus returning false.
        throw new IOLITEAPIController.APIShouldNotBePublishedException("Frontend API is not accessible remotely");
    }

    @Override
    public String getBaseURI() {
        assertLifecycleStateAndPermission(true);
        URI baseURI = this.httpServiceAccess.getBaseURI();
        // The assert runs only with assertions enabled; without them a null base URI fails as a
        // NullPointerException on toString.
        assert (baseURI != null) : "HTTP service must return not null as base URI";
        return baseURI.toString();
    }

    @Override
    public String registerClasspathStaticResource(String path,
            String resourceName) throws FrontendAPIException {
        Validate.notNull(path, "path must be not null");
        Validate.notNull(resourceName, "resourceName must be not null");
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Registering classpath static resource '{}' as '{}' ",
                resourceName, path);
        try {
            // Lookup goes through the app's own binary class loader, so resourceName is a
            // class-loader resource name; a missing resource yields null and is reported as
            // FrontendAPIException.
            URL resourceURL = this.appConfiguration.getBinaryClassLoader()
                    .getResource(resourceName);
            if (resourceURL == null) {
                throw new FrontendAPIException("static resource not found");
            }
            URI resourceURI = resourceURL.toURI();
            // The content type is derived from resourceName, not from the path the resource is
            // served under.
            String resourceContentType = StaticResources
                    .guessContentType(resourceName);
            // Non-public registration passes the app instance identifier together with the handler
            // and path; the returned handler URI string becomes the caller's result.
            URI handlerURI = this.httpServiceAccess
                    .registerHandler(new ClasspathStaticRequestHandler(
                            resourceContentType, resourceURI), path,
                            this.getAppInstanceIdentifier());
            assert (handlerURI != null) : "HTTP service must return not null as handler URI";
            return handlerURI.toString();
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        } catch (URISyntaxException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    @Override
    public void registerDefaultRequestHandler(
            IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
        Validate.notNull(requestHandler, "requestHandler must be not null");
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Registering a default request handler");
        try {
            // Sets the HTTP service's default handler; no path is involved, and service errors are
            // rewrapped as FrontendAPIException.
            this.httpServiceAccess.setDefaultRequestHandler(requestHandler);
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    @Override
    public String registerPublicClasspathStaticResource(String path,
            String resourceName) throws FrontendAPIException {
        Validate.notNull(path, "path must be not null");
        Validate.notNull(resourceName, "resourceName must be not null");
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Registering public classpath static resource '{}' as '{}' ",
                resourceName, path);
        try {
            URL resourceURL = this.appConfiguration.getBinaryClassLoader()
                    .getResource(resourceName);
            if (resourceURL == null) {
                throw new FrontendAPIException("static resource not found");
            }
            URI resourceURI = resourceURL.toURI();
            String resourceContentType = StaticResources
                    .guessContentType(resourceName);
            // Same resolution and content-type steps as registerClasspathStaticResource, but
            // registered through registerPublicHandler without the app instance identifier.
            URI handlerURI = this.httpServiceAccess
                    .registerPublicHandler(new ClasspathStaticRequestHandler(
                            resourceContentType, resourceURI), path);
            assert (handlerURI != null) : "HTTP service must return not null as public handler URI";
            return handlerURI.toString();
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        } catch (URISyntaxException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    @Override
    public String registerPublicRequestHandler(String path,
            IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
        Validate.notNull(path, "path must be not null");
        Validate.notNull(requestHandler, "requestHandler must be not null");
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Registering a public request handler as '{}' ", path);
        try {
            // Public handlers are registered without the app instance identifier, in contrast to
            // registerRequestHandler.
            URI handlerURI = this.httpServiceAccess.registerPublicHandler(
                    requestHandler, path);
            assert (handlerURI != null) : "HTTP service must return not null as public handler URI";
            return handlerURI.toString();
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    @Override
    public String registerRequestHandler(String path,
            IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
        Validate.notNull(requestHandler, "requestHandler must be not null");
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Registering a request handler as '{}' ", path);
        try {
            // The app instance identifier is passed with each non-public handler; stopHook later
            // calls removeCallerEntity with the same identifier.
            URI handlerURI = this.httpServiceAccess.registerHandler(
                    requestHandler, path, this.getAppInstanceIdentifier());
            assert (handlerURI != null) : "HTTP service must return not null as handler URI";
            return handlerURI.toString();
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    
    @Override
    public boolean shouldBePublishedOnBus() {
        return false;
    }

    @Override
    public void unregister(String path) throws FrontendAPIException {
        Validate.notNull(path, "path must be not null");
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Unregistering '{}'", path);
        try {
            // Removes the mapping under path; handlers and static resources are both registered by
            // path, so this serves both.
            this.httpServiceAccess.unregisterMapping(path);
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    @Override
    public void unregisterAll() throws FrontendAPIException {
        assertLifecycleStateAndPermission(true);
        LOGGER.debug("Unregistering all handlers and static resources");
        try {
            // Covers handlers and static resources together, since static resources are registered
            // as ClasspathStaticRequestHandler instances.
            this.httpServiceAccess.unregisterAllRequestHandlers();
        } catch (IOLITEHTTPServiceException e) {
            throw new FrontendAPIException(e.getMessage(), e);
        }
    }

    // --- hooks ---
    @Override
    protected void cleanUpHook() {
        LOGGER.debug("cleaned");
    }

    @Override
    protected void initializeHook() {
        LOGGER.debug("initialized");
    }

    @Override
    protected void startHook(SYRAZORuntime context) {
        Validate.notNull(context, "context must be not null");
        LOGGER.debug("starting");
        try {
            // Both accesses are fetched first because the next block dereferences them; a missing
            // service aborts start with StartFailedException.
            this.appManagementServiceAccess = context.getServiceAccess(SYRAZOAppManagementServiceAccess.class);
            this.httpServiceAccess = context.getServiceAccess(IOLITEHTTPServiceAccess.class);
        }catch (ServiceAccessNotFoundException e){
            throw new StartFailedException(e.getMessage(), e);
        }
        // An unknown app instance identifier or an HTTP service error here also aborts start as
        // StartFailedException, keeping the cause.
        try {
            this.appConfiguration = this.appManagementServiceAccess
                    .getAppConfiguration(this.getAppInstanceIdentifier());
            this.httpServiceAccess.setRootPath(this.getAppInstanceIdentifier()
                    .toString());
        } catch (UnknownIdentifierException e) {
            throw new StartFailedException(e.getMessage(), e);
        } catch (IOLITEHTTPServiceException e) {
            throw new StartFailedException(e.getMessage(), e);
        }
        LOGGER.debug("started");
    }

    @Override
    protected void stopHook() {
        // Removes this instance's caller entity while the access is still open, then shuts the
        // access down.
        this.httpServiceAccess.removeCallerEntity(this.getAppInstanceIdentifier());
        this.httpServiceAccess.shutdownServiceAccess();
        LOGGER.debug("stopped");
    }

}
