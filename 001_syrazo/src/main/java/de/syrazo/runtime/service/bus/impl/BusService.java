/*
 * Runs the bus service. On start it gets the HTTP service, sets its root path to "bus", creates an
 * EntityResourcesManager with one WebSocket model access point provider, and may register a
 * default HTTP handler. Each component gets its own service access object; all of them share one
 * lazily created JXPath engine and one callback. Through that callback a component gets its global
 * model group from GlobalModelGroupManager, which copies models added in one component's group
 * into the others, or publishes a model through publish. The default handler reads the API URLs
 * that publish records, so answers depend on what was published before the request.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.common.serialization.json.JSONSerializerFactory;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.NoSuchInstanceException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.bus.AbstractSYRAZOBusService;
import de.syrazo.runtime.service.bus.DefaultSYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.SYRAZOBusService;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.modelaccesspoints.ModelAccessPointProvider;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.EntityResourcesManager;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.ModelAccessPointProviderException;
import de.syrazo.runtime.service.bus.modelaccesspoints.websocket.POJOBusWebSocketModelAccessPointProvider;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.cachingparts.DefaultGroupPartFactory;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.disposeable.Disposeable;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keys and defaults for the session exposure feature; the constants below repeat these keys and
 * initializeWithValidatedConfiguration reads them.
 */
@ConfigurationEntries({
	@ConfigurationEntry(key = BusService.KEY_EXPOSE_SESSION, dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean, defaultValue = "false", optional = true, documentation = "Exposes application session token"),
	@ConfigurationEntry(key = BusService.KEY_EXPOSE_SESSION_APP_IDENTIFIER, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, defaultValue = "example.jar", optional = true, documentation = "Exposed app identifier"),
	@ConfigurationEntry(key = BusService.KEY_EXPOSE_SESSION_USER_IDENTIFIER, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, defaultValue = "debug", optional = true, documentation = "Exposed app user")
})
public final class BusService extends AbstractSYRAZOBusService implements SYRAZOBusService {

	/**
	 * Factory for JSON serializers of published models.
	 */
	private static final EObjectSerializerFactory<GroupPart> JSON_SERIALIZER_FACTORY = new JSONSerializerFactory();

	static final String KEY_EXPOSE_SESSION = "debug.expose.session";
	static final String KEY_EXPOSE_SESSION_APP_IDENTIFIER = "debug.expose.session.app.identifier";
	static final String KEY_EXPOSE_SESSION_USER_IDENTIFIER = "debug.expose.session.user.identifier";
	static final transient Logger LOG = LoggerFactory.getLogger(BusService.class);

	/**
	 * Manages the global model groups, which share the Models published by all components.
	 */
	final GlobalModelGroupManager globalGroupManager = new GlobalModelGroupManager();
	// Filled only in startHook with a single provider and emptied in stopHook; publish asks each
	// entry whether it is responsible.
	private final Set<ModelAccessPointProvider> providers = new HashSet<>();
	// Every access point returned by publish, kept so that stopHook can dispose of them together.
	private final Set<Disposeable> accessPoints = new HashSet<>();

	// Set in startHook and set to null in stopHook. It must be set before exposeAppSession and
	// before the EntityResourcesManager is built.
	IOLITEHTTPServiceAccess httpServiceAccess;

	// Created on demand by getJXPathBusEngine and disposed and cleared in stopHook, so the next
	// call after a stop builds a fresh engine.
	private JXPathBusEngine jxPathBusEngine = null;

	private boolean exposeAppSession;
	private String exposedAppIdentifier;
	String exposeAppUserIdentifier;
	// Keyed by app instance identifier, filled by publish only while exposure is on, and read by
	// the exposure handler. A later publish for the same instance overwrites the stored URL and
	// model ID.
	final Map<EntityIdentifier, String> deviceAPIURLs = new HashMap<>();
	final Map<EntityIdentifier, String> deviceAPIModelIDs = new HashMap<>();
	final Map<EntityIdentifier, String> environmentAPIURLs = new HashMap<>();
	final Map<EntityIdentifier, String> environmentAPIModelIDs = new HashMap<>();
	// Built from httpServiceAccess in startHook and handed to the provider; stopHook disposes of
	// it after the providers.
	private EntityResourcesManager entityResourceManager;

	// Fills a fresh root GroupPart through the JSON serializer factory and returns the model's own
	// value cast to EObjectWithSerializer. publish uses that value to check for the DeviceAPI and
	// EnvironmentAPI types.
	private static @Nonnull EObjectWithSerializer addJSONSerialization(final @Nonnull Model<?> model) throws ModelAccessPointProviderException {
		final Object value = model.getValue();
		if (value instanceof EObjectWithSerializer) {
			final EObjectWithSerializer eObjectWithSerializer = (EObjectWithSerializer) value;
			final GroupPart cache = DefaultGroupPartFactory.createRoot();
			JSON_SERIALIZER_FACTORY.populate(eObjectWithSerializer, cache);
			return eObjectWithSerializer;
		} else {
			// Any other value type is rejected. publish has already received an access point at
			// this point, so the exception leaves publish before the access point is recorded.
			throw new ModelAccessPointProviderException(String.format("Given model '%s' is not an %s. A serializer cannot be added to it."
					, model.getIdentifier(), EObjectWithSerializer.class.getName()));
		}
	}

	// Synchronized so that concurrent first callers share one engine instead of each creating
	// their own.
	public synchronized JXPathBusEngine getJXPathBusEngine() {
		if (jxPathBusEngine == null) {
			jxPathBusEngine = new JXPathBusEngine();
		}
		return jxPathBusEngine;
	}

	@Override
	protected void cleanUpHookHook() throws CleanUpFailedException {
	}

	// Called once per component. Every access object gets the same callback and the current shared
	// engine, together with the runtime's scheduler.
	@Override
	protected SYRAZOBusServiceAccess createServiceAccessHook(
			final ComponentIdentifier componentIdentifier) {
		return new DefaultSYRAZOBusServiceAccess(componentIdentifier,
				accessCallback, getJXPathBusEngine(), getContext()
						.getScheduler());
	}

	// Lets component access objects reach the global group manager and publish without holding the
	// service itself.
	private final DefaultSYRAZOBusServiceAccess.DefaultSYRAZOBusServiceAccessCallback accessCallback = new DefaultSYRAZOBusServiceAccess.DefaultSYRAZOBusServiceAccessCallback() {

			@Override
			public ModifiableModelGroup<Object> getGlobalGroup(ComponentIdentifier componentIdentifier) {
				// Asks the manager for the component's model group. The first request for a
				// component copies the models of an existing component's set, and every call
				// returns a new wrapper over that component's set.
				return globalGroupManager.createGlobalModelGroup(componentIdentifier, getJXPathBusEngine(), ((SYRAZORuntime) getContext()).getScheduler());
			}

			@Override
			public SYRAZOBusServiceAccess.ModelAccessPoint publish(final Model<?> model, final ComponentIdentifier componentIdentifier, final EntityIdentifier entity, final String urlSchema, final String mimeType) throws ModelException {
				// Delegates to the synchronized publish, so calls from all components go through
				// the service's lock.
				return BusService.this.publish(model, componentIdentifier, entity, urlSchema, mimeType);
			}

	};

	@Override
	protected synchronized void initializeWithValidatedConfiguration(Map<String, String> configuration) throws InitializeFailedException {
		// Boolean.parseBoolean yields false for a missing or null value, so exposure stays off
		// unless the value reads "true".
		exposeAppSession = Boolean.parseBoolean(configuration.get(KEY_EXPOSE_SESSION));
		exposedAppIdentifier = configuration.get(KEY_EXPOSE_SESSION_APP_IDENTIFIER);
		exposeAppUserIdentifier = configuration.get(KEY_EXPOSE_SESSION_USER_IDENTIFIER);
	}

	@Override
	protected synchronized void startHook(final SYRAZORuntime context) throws StartFailedException {
		try {
			// Both failures stop the start. The other steps rely on httpServiceAccess, so nothing
			// else is set up before they run.
			httpServiceAccess = context.getServiceAccess(IOLITEHTTPServiceAccess.class);
			httpServiceAccess.setRootPath("bus");
		} catch (final ServiceAccessNotFoundException e) {
			throw new StartFailedException("Failed to retrieve " + IOLITEHTTPServiceAccess.class.getSimpleName(), e);
		} catch (final IOLITEHTTPServiceException e) {
			throw new StartFailedException("Failed to set root path", e);
		}

		// The resources manager needs the HTTP service access obtained above, and the provider
		// needs the resources manager, which fixes this order.
		entityResourceManager = new EntityResourcesManager(httpServiceAccess);
		try {
			providers.add(new POJOBusWebSocketModelAccessPointProvider("application/json", entityResourceManager));
		} catch (final ModelException e) {
			throw new StartFailedException("Failed to create " + ModelAccessPointProvider.class.getSimpleName(), e);
		}

		// Runs last because the handler it registers uses httpServiceAccess and reads the maps
		// that later publish calls fill.
		exposeAppSession();
	}

	@Override
	protected synchronized void stopHook() throws StopFailedException {
		// A failing access point is logged, and the loop goes on to the remaining ones.
		for (final Disposeable mapEntry : accessPoints) {
			try {
				mapEntry.dispose();
			} catch (final Exception e) {
				LOG.error("Unexpected error '{}' while closing {}"
						, e.getMessage(), mapEntry, e);
			}
		}

		accessPoints.clear();

		// Exceptions from provider disposal are not caught here, so they leave stopHook before the
		// resources manager and engine are disposed.
		for (final Disposeable provider : providers) {
			provider.dispose();
		}
		providers.clear();

		entityResourceManager.dispose();

		httpServiceAccess = null;

		// Clearing the field after disposal makes getJXPathBusEngine create a new engine on the
		// next call.
		if (jxPathBusEngine != null) {
			jxPathBusEngine.dispose();
			jxPathBusEngine = null;
		}

		LOG.debug("Closed all model access points");
	}

	@Override
	protected void validateConfiguration(Map<String, String> configuration) {
	}

	/**
	 * Publishes a model through a suitable {@link ModelAccessPointProvider}.
	 * @param model
	 * 		The Model which to publish, cannot be <code>null</code>
	 * @param componentIdentifier
	 * 		Identifies the component intending to publish a Model, cannot be <code>null</code>
	 * @param entity
	 * 		An entity that is linked with the to-be-published model, cannot be <code>null</code>
	 * @param urlSchema
	 * 		The URL schema which to use for the model access point, cannot be <code>null</code>
	 * @param mimeType
	 * 		The MIME type used by the to-be-published model for serialization, cannot be <code>null</code>
	 * @return The access point of the published model
	 * @throws ModelException
	 * 		If publishing the model failed or no {@link ModelAccessPointProvider} is suitable for the given parameters
	 * @throws NullPointerException
	 * 		If one of the method parameters was <code>null</code>
	 */
	synchronized SYRAZOBusServiceAccess.ModelAccessPoint publish(final Model<?> model, final ComponentIdentifier componentIdentifier,
			final EntityIdentifier entity, final String urlSchema, final String mimeType) throws ModelException {
		// Validate.notNull throws NullPointerException with the parameter name as message, as the
		// Javadoc states.
		Validate.notNull(model, "model");
		Validate.notNull(componentIdentifier, "componentIdentifier");
		Validate.notNull(entity, "entity");
		Validate.notNull(urlSchema, "urlSchema");
		Validate.notNull(mimeType, "mimeType");

		SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = null;
		// Every responsible provider is asked to provide, and only the access point from the last
		// one reached is kept. With the single provider added in startHook, at most one answers.
		for (final ModelAccessPointProvider provider : providers) {
			if (provider.isResponsibleFor(model, componentIdentifier, entity, urlSchema, mimeType)) {
				accessPoint = provider.provide(model, componentIdentifier, entity, urlSchema, mimeType);
			}
		}
		// No responsible provider leaves accessPoint null, so the method fails before adding a
		// serializer or recording anything.
		if (accessPoint == null) {
			throw new ModelAccessPointProviderException("Given publish parameters are not suitable for any "
					+ ModelAccessPointProvider.class.getSimpleName());
		}

		//Add JSON serializer to the model
		final Object value = addJSONSerialization(model);

		// URLs are recorded only while exposure is on and only for app instance entities, since
		// the handler looks them up by app instance identifier. Values of other types are
		// published but not recorded.
		if (exposeAppSession && entity instanceof AppInstanceIdentifier) {
			if (value instanceof DeviceAPI) {
				deviceAPIURLs.put(entity, accessPoint.getURI().toString());
				deviceAPIModelIDs.put(entity, model.getIdentifier().value);
				LOG.debug("Got Device API for {}", entity);
			} else if (value instanceof EnvironmentAPI) {
				environmentAPIURLs.put(entity, accessPoint.getURI().toString());
				environmentAPIModelIDs.put(entity, model.getIdentifier().value);
				LOG.debug("Got Environment API for {}", entity);
			}
		}

		LOG.debug("Published model '{}'", model.getIdentifier());
		// The access point is recorded only after every earlier step succeeded, so stopHook
		// disposes of exactly the access points this method returned.
		accessPoints.add(accessPoint);
		return accessPoint;
	}

	// Does nothing unless the configuration turned exposure on. Otherwise it installs a default
	// handler that answers any request not handled elsewhere under the HTTP service.
	private void exposeAppSession() {
		if (!exposeAppSession) {
			return;
		}
		LOG.warn("App session will be exposed, this is DEBUG TEST CODE");
		// The app identifier is created once at registration, while the user is looked up anew on
		// each request.
		final AppIdentifier appIdentifier = AppIdentifier.create(exposedAppIdentifier);
		try {
			httpServiceAccess.setDefaultRequestHandler(new IOLITEHTTPRequestHandler() {

				@Override
				public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
					final UserIdentifier userIdentifier;
					try {
						// Any failure while finding the service or the configured user ends the
						// request with Forbidden.
						final SYRAZOUserManagementServiceAccess userManagementServiceAccess = getContext().getServiceAccess(SYRAZOUserManagementServiceAccess.class);
						userIdentifier = userManagementServiceAccess.getUserByUsername(exposeAppUserIdentifier);
					} catch (final Exception e) {
						LOG.warn("Failed to retrieve user identifier of user '{}' due to error: {}", exposeAppUserIdentifier, e.getMessage(), e);
						return new IOLITEHTTPStaticResponse(HTTPStatus.Forbidden, "application/octet-stream");
					}
					try {
						final SYRAZOAppManagementServiceAccess appManagementServiceAccess = getContext().getServiceAccess(SYRAZOAppManagementServiceAccess.class);
						// Finds the configured user's instance of the configured app. Its
						// identifier is the key into the maps that publish fills.
						final AppInstanceIdentifier appInstanceIdentifier = appManagementServiceAccess.getAppInstanceIdentifier(userIdentifier, appIdentifier);

						LOG.debug("Searching for Environment API of {}", appInstanceIdentifier);
						final String environmentAPIURL = environmentAPIURLs.get(appInstanceIdentifier);
						// Both API URLs must already have been published for this instance, or the
						// answer is Forbidden.
						if (environmentAPIURL == null) {
							LOG.warn("No Environment API URL available for {}", userIdentifier);
							return new IOLITEHTTPStaticResponse(HTTPStatus.Forbidden, "application/octet-stream");
						}

						LOG.debug("Searching for Device API of {}", appInstanceIdentifier);
						final String deviceAPIURL = deviceAPIURLs.get(appInstanceIdentifier);
						if (deviceAPIURL == null) {
							LOG.warn("No Device API URL available for {}", userIdentifier);
							return new IOLITEHTTPStaticResponse(HTTPStatus.Forbidden, "application/octet-stream");
						}
						// Long.MAX_VALUE is passed as the second argument for this instance's
						// session token.
						final String sessionToken = httpServiceAccess.generateSessionToken(appInstanceIdentifier, Long.MAX_VALUE);

						// The JSON holds the token, then URL, model ID and path of the Device API,
						// then of the Environment API. A path that cannot be parsed is left out
						// with a warning, and the other fields are still sent.
						final JSONObject json = new JSONObject();
						json.put("sessionToken", sessionToken);
						json.put("deviceAPIURL", deviceAPIURL);
						json.put("deviceAPIModelID", deviceAPIModelIDs.get(appInstanceIdentifier));
						try {
							json.put("deviceAPIPath", new URI(deviceAPIURL).getPath());
						} catch (final URISyntaxException e) {
							LOG.warn("Failed to get path of Device API URL '{}' due to error: {}", deviceAPIURL, e.getMessage(), e);
						}
						json.put("environmentAPIURL", environmentAPIURL);
						json.put("environmentAPIModelID", environmentAPIModelIDs.get(appInstanceIdentifier));
						try {
							json.put("environmentAPIPath", new URI(environmentAPIURL).getPath());
						} catch (final URISyntaxException e) {
							LOG.warn("Failed to get path of Environment API URL '{}' due to error: {}", environmentAPIURL, e.getMessage(), e);
						}

						final IOLITEHTTPResponse response = new IOLITEHTTPStaticResponse(json.toString(), "application/json");
						LOG.warn("Returning App session data for {}", appInstanceIdentifier);
						return response;
					} catch (final ServiceAccessNotFoundException e) {
						LOG.error("Failed to access SYRAZO App Management Service. Skipping App session exposure.", e);
					} catch (final UnknownIdentifierException e) {
						LOG.error("No app instance of app '{}' found for user '{}'. Skipping App session exposure.", appIdentifier, userIdentifier, e);
					} catch (final NoSuchInstanceException e) {
						LOG.error("No app instance of app '{}' found for user '{}'. Skipping App session exposure.", appIdentifier, userIdentifier, e);
					} catch (final SessionTokenGenerationException e) {
						LOG.error("Failed to generate session token for app instance of app '{}' and user '{}'. Skipping App session exposure.", appIdentifier, userIdentifier, e);
					}

					// Reached only after one of the checked exceptions above was logged. Every
					// failure ends with the same Forbidden answer and an empty content type of
					// octet-stream.
					return new IOLITEHTTPStaticResponse(HTTPStatus.Forbidden, "application/octet-stream");
				}

				// The handler keeps no state of its own, so removal needs no cleanup here.
				@Override
				public void handlerRemoved(final String mapping, final EntityIdentifier entityID) {
				}
			});
		} catch (final IOLITEHTTPServiceException e) {
			// A failed registration is only logged, so the start goes on without session exposure.
			LOG.error("Failed to register default handler for exposing App session token, error: {}. Skipping App session exposure."
					, e.getMessage(), e);
		}
	}
}
