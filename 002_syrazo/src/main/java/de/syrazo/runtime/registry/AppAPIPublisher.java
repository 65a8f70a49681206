/*
 * Publishes the bus objects of an app's API controllers as models in the bus's local model group,
 * and later disposes the resulting access points. publishController walks the copied controller
 * list, asks each opted-in controller for its bus object and hands it to the private overload. The
 * overload adds the object as a model and publishes it, recording the access point. The published
 * flag requires calls to alternate: publish, then unpublish, then publish again. Both calls share
 * the access-point list and the flag.
 */
package de.syrazo.runtime.registry;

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
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A helper class for publishing API objects of an App to the SYRAZO bus as model.
 */
class AppAPIPublisher {

  private static final Logger LOGGER = LoggerFactory.getLogger(AppAPIPublisher.class);

  /**
   * Every model this publisher publishes uses this scheme and the MIME type below.
   */
  private static final String DEFAULT_URL_SCHEMA = "ws";

  private static final String DEFAULT_MIME_TYPE = "application/json";

  /**
   * Holds only the access points of models this publisher added itself. Models already present in
   * the local group are skipped and never recorded, so unpublishing does not dispose them.
   */
  private final Collection<SYRAZOBusServiceAccess.ModelAccessPoint> modelAccessPoints = new ArrayList<>();

  private final AppInstanceIdentifier appInstance;

  private final Collection<IOLITEAPIController<?>> appAPIController;

  private final SYRAZOBusServiceAccess busServiceAccess;

  /**
   * Set only after every controller was handled without an exception. If publishing fails
   * part-way, the flag stays false, so unpublishController refuses the call.
   */
  private boolean published = false;

  public AppAPIPublisher(
      final AppInstanceIdentifier appInstanceIdentifier,
      final Collection<IOLITEAPIController<?>> apiControllers,
      final SYRAZOBusServiceAccess access) {
    Objects.requireNonNull(apiControllers, "apiControllers must not be null");

    this.appInstance = Objects.requireNonNull(appInstanceIdentifier,
        "appInstanceIdentifier must not be null");
    // A shallow copy, so later changes to the caller's collection do not change which controllers
    // are published.
    this.appAPIController = new ArrayList<>(apiControllers);
    this.busServiceAccess = Objects.requireNonNull(access, "access must not be null");
  }

  /**
   * Publishes the API controllers (or their corresponding API object model) set for this publisher.
   *
   * @throws SYRAZOBusException if the publishing process fails
   * @throws IllegalStateException if the controllers were already published
   */
  public final void publishController() throws SYRAZOBusException {
    if (this.published) {
      throw new IllegalStateException("AppAPIs already published");
    }

    for (final IOLITEAPIController<?> apiController : this.appAPIController) {
      // Controllers that opt out are skipped entirely, so getAPIObjectForBus is called only on
      // controllers that report they should be published.
      if (apiController.shouldBePublishedOnBus()) {
        final Object apiObjectForBus;

        try {
          // The exception is turned into an IllegalStateException because the controller has just
          // said its API should be published.
          apiObjectForBus = apiController.getAPIObjectForBus();
        } catch (IOLITEAPIController.APIShouldNotBePublishedException e) {
          // Should not happen
          throw new IllegalStateException(
              String.format("API controller '%s' thrown '%s' although the API should be published on bus",
                  apiController, IOLITEAPIController.APIShouldNotBePublishedException.class.getSimpleName()), e);
        }

        // A null object would have no class to build the model identifier from, so it is rejected
        // here.
        if (apiObjectForBus == null) {
          throw new IllegalStateException(
              String.format(
                  "API controller '%s' returned null as API object for publishing on the SYRAZO bus",
                  apiController
              ));
        }

        publishController(apiObjectForBus);
      }
    }

    this.published = true;

    LOGGER.debug("App APIs published for app identified by '{}'", this.appInstance);
  }

  /**
   * Unpublishes the API controller removing them from the SYRAZO bus if they were published.
   */
  public final synchronized void unpublishController() {
    // Unpublishing without a prior successful publish throws.
    if (!this.published) {
      throw new IllegalStateException("AppAPIs not published.");
    }

    for (final SYRAZOBusServiceAccess.ModelAccessPoint accessPoint : this.modelAccessPoints) {
      accessPoint.dispose();
    }

    // The list is cleared after disposal, so the next publish starts with no stale access points.
    this.modelAccessPoints.clear();
    this.published = false;

    LOGGER.debug("Disposed all AppAPIs for app identified by '{}'.", this.appInstance);
  }

  private ModelIdentifier createModelIdentifier(final Class<?> clazz) {
    assert clazz != null : "clazz must not be null";

    final String modelIdentifierValue = String.format("%s@%s", this.appInstance.value,
        clazz.getName());

    return ModelIdentifier.createInSYRAZONamespace(modelIdentifierValue);
  }

  private void publishController(final Object api) throws SYRAZOBusException {
    assert api != null : "api must not be null";

    final ModelIdentifier modelIdentifier = this.createModelIdentifier(api.getClass());

    final ModifiableModelGroup<Object> localGroup = this.busServiceAccess.getLocalGroup();

    // check if model already exist
    if (localGroup.getModelIdentifiers().contains(modelIdentifier)) {
      LOGGER.debug("API already published.");

      // Returns without recording an access point, so this model is left untouched by
      // unpublishing.
      return;
    }

    // modelIdentifier was not within identifiers, so no model should exist and we assume that the
    // add process works now
    try {
      // The model must be added to the local group before it is published, because publish takes
      // the Model returned here.
      final Model<Object> apiModel = localGroup.addModel(modelIdentifier, api);

      final SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = this.busServiceAccess
          .publish(apiModel, this.appInstance, DEFAULT_URL_SCHEMA, DEFAULT_MIME_TYPE);

      this.modelAccessPoints.add(accessPoint);

      LOGGER.debug("Published API on the bus.");
    } catch (final ModelAlreadyExists e) {
      // actually, this should not happen
      throw new IllegalStateException(
          "Model already exist although model identifier was not within model identifiers.", e);
    }
  }
}
