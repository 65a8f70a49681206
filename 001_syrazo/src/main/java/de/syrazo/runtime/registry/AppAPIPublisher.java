package de.syrazo.runtime.registry;

import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelAlreadyExists;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class publishes App APIs on the SYRAZO bus.
 */
class AppAPIPublisher {

	private static final Logger LOGGER = LoggerFactory.getLogger(AppAPIPublisher.class);
	private static final String DEFAULT_URL_SCHEMA = "ws";
	private static final String DEFAULT_MIME_TYPE = "application/json";

	/**
	 * Holds one access point per model actually published; unpublishController disposes exactly
	 * these.
	 */
	private final Collection<SYRAZOBusServiceAccess.ModelAccessPoint> modelAccessPoints = new ArrayList<>();
	private final AppInstanceIdentifier appInstance;
	private final Collection<IOLITEAPIController<?>> appAPIController;
	private final SYRAZOBusServiceAccess busServiceAccess;
	private boolean published = false;

	/**
	 * Instantiates a new app api publisher for the specified API
	 * controllers, the specified app instance identifier and bus service
	 * accessor.
	 * 
	 * @param appInstanceIdentifier
	 *            the app instance identifier
	 * @param apiControllers
	 *            the api controller to publish
	 * @param access
	 *            the bus services accessor
	 * @throws java.lang.NullPointerException
	 *             if any argument is {@code null}
	 */
	public AppAPIPublisher(AppInstanceIdentifier appInstanceIdentifier,
			Collection<IOLITEAPIController<?>> apiControllers,
			SYRAZOBusServiceAccess access) {

		notNull(apiControllers, "apiControllers must not be null");
		this.appInstance = notNull(appInstanceIdentifier,
				"appInstanceIdentifier must not be null");
		// Copied so later changes to the caller's collection do not alter which controllers get
		// published.
		this.appAPIController = new ArrayList<>(apiControllers);
		this.busServiceAccess = notNull(access, "access must not be null");
	}

	/**
	 * Publishes the controller on the SYRAZO bus.
	 * 
	 * @throws SYRAZOBusException
	 *             an error occurred on publishing or while obtaining the local
	 *             Group
	 * @throws java.lang.IllegalStateException
	 *             if the APIs are already published, a controller refused to
	 *             return its API object or returned {@code null} as value to
	 *             publish.
	 */
	public final void publishController() throws SYRAZOBusException {
		// Publishing twice without an unpublish in between is rejected; unpublishController resets
		// the flag.
		if (published) {
			throw new IllegalStateException("AppAPIs already published");
		}
		for (IOLITEAPIController<?> apiController : appAPIController) {
			if (apiController.shouldBePublishedOnBus()) {
				Object apiObjectForBus;
				try {
					apiObjectForBus = apiController.getAPIObjectForBus();
				} catch (IOLITEAPIController.APIShouldNotBePublishedException e) {
					throw new IllegalStateException(String.format(
							"API controller '%s' thrown '%s' although the API should be published on bus",
							apiController,
							IOLITEAPIController.APIShouldNotBePublishedException.class
									.getSimpleName()), e);
				}
				// A controller that asks to be published must return a non-null object; null
				// aborts the whole publish.
				if (apiObjectForBus != null) {
					publishController(apiObjectForBus);
				} else {
					throw new IllegalStateException(
							String.format(
									"API controller '%s' returned null as API object for publishing on the SYRAZO bus",
									apiController));
				}
			}
		}
		// Set only after every controller succeeded. If one throws midway, earlier models stay
		// published and tracked but the flag stays false, so unpublishController would refuse to
		// dispose them.
		published = true;
		LOGGER.debug("App APIs published for app identified by '{}'",
				appInstance);
	}

	/**
	 * Publishes the controller on the SYRAZO bus.
	 * 
	 * @param api
	 *            the object to be published
	 * @throws SYRAZOBusException
	 *             an error occurred on publishing or while obtaining the local
	 *             Group
	 */
	private void publishController(Object api) throws SYRAZOBusException {
		assert api != null : "api must not be null";

		ModelIdentifier modelIdentifier = createModelIdentifier(api.getClass());
		ModifiableModelGroup<Object> localGroup = busServiceAccess
				.getLocalGroup();
		// Models are keyed by app instance and runtime class, so two controllers returning objects
		// of the same class publish only the first.
		if (localGroup.getModelIdentifiers().contains(modelIdentifier)) {
			LOGGER.debug("API already published.");
			return;
		}

		try {
			Model<Object> apiModel = localGroup.addModel(modelIdentifier, api);
			SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = busServiceAccess.publish(apiModel,
					appInstance, DEFAULT_URL_SCHEMA, DEFAULT_MIME_TYPE);
			modelAccessPoints.add(accessPoint);
			LOGGER.debug("Published API on the bus.");
		} catch (ModelAlreadyExists e) {
			throw new IllegalStateException(
					"Model already exist although model identifier was not within model identifiers.",
					e);
		}
	}

	/**
	 * Creates the model identifier for the specified class. The model
	 * identifier name includes the app instance identifier name followed by a
	 * '@' followed by the class name.
	 * 
	 * @param clazz
	 *            for creating the identifier
	 * @return created model identifier
	 */
	private ModelIdentifier createModelIdentifier(Class<?> clazz) {
		assert clazz != null : "clazz must not be null";
		String modelIdentifierValue = String.format("%s@%s",
				appInstance.value, clazz.getName());
		return ModelIdentifier.createInSYRAZONamespace(modelIdentifierValue);
	}

	/**
	 * Unpublishes all published objects from the bus and drops the infos.
	 */
	public synchronized final void unpublishController() {
		// Unpublishing when nothing is published throws, so stop must follow a successful start.
		if (!published) {
			throw new IllegalStateException("AppAPIs not published.");
		}
		for (SYRAZOBusServiceAccess.ModelAccessPoint accessPoint : modelAccessPoints) {
			accessPoint.dispose();
		}
		modelAccessPoints.clear();
		published = false;
		LOGGER.debug("Disposed all AppAPIs for app identified by '{}'.",
				appInstance);
	}

}
