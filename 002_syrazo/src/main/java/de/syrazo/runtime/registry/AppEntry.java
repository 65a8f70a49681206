package de.syrazo.runtime.registry;

import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.LifecycleException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.provider.AppAPIProvider;
import de.syrazo.runtime.provider.AppAPIResolver;
import de.syrazo.runtime.provider.DisposableScheduler;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;

import java.time.Duration;
import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A management object for apps within the registry. It contains all necessary information of an app
 * and used as a helper to manage its state and to communicate with the app.
 *
 * @pre {@link #app} != null;
 * @pre {@link #controller} != null
 */
public class AppEntry {

  /**
   * Logs lifecycle transitions at debug level, and errors and slow starts at warn level.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(AppEntry.class);

  @Nonnull
  private static final String MESSAGE_ERROR_LIFECYCLE_CHANGE =
      "Unable to change lifecycle to '%s' for component '%s'";

  @Nonnull
  private final SYRAZOComponentManager componentManager;

  @Nonnull
  private final AppInstanceIdentifier instanceIdentifier;

  @Nonnull
  private final SYRAZOApp app;

  @Nonnull
  private final Map<Class<?>, IOLITEAPIController<?>> controller;

  /**
   * Filled once in the constructor. Each controller gets its own identifier, which later scopes
   * its service access in startController.
   */
  @Nonnull
  private final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> controllerIDs = new HashMap<>();

  /**
   * A HashSet, so adding the same observer twice registers it once, and notification order is
   * unspecified.
   */
  @Nonnull
  private final Collection<ComponentStateChangeObserver<AppInstanceIdentifier>> stateObservers = new HashSet<>();

  @Nonnull
  private final DisposableScheduler disposableScheduler;

  @Nonnull
  private final SYRAZORuntime runtime;

  @Nonnull
  private final AppAPIPublisher appAPIPublisher;

  /**
   * Created lazily and then reused, so all providers for this entry share one resolver.
   */
  @Nullable
  private AppAPIResolver appAPIResolver = null;

  /**
   * Creates a new {@link SYRAZOApp} management object for an App instance.
   *
   * @param componentManager componentmanager to create and manage this app's APP-API controller
   * @param identifier instance id for the app
   * @param syrazoApp actual app
   * @param controllerMap map of Controllers this app used
   * @throws NullPointerException if either of the parameters are null
   * @throws IllegalStateException if the bus service access needed for the AppAPIPublisher is not
   *     found
   */
  public AppEntry(
      @Nonnull final SYRAZOComponentManager componentManager,
      @Nonnull final AppInstanceIdentifier identifier,
      @Nonnull final SYRAZOApp syrazoApp,
      @Nonnull final Map<Class<?>, IOLITEAPIController<?>> controllerMap) {
    this.componentManager = Objects.requireNonNull(componentManager,
        "manager must not be null");
    this.instanceIdentifier = Objects.requireNonNull(identifier, "identifier must not be null");
    this.app = Objects.requireNonNull(syrazoApp, "syrazoApp must not be null");

    Objects.requireNonNull(controllerMap, "controllerMap must not be null");

    // Takes a copy, so later changes to the caller's map do not affect this entry.
    this.controller = new HashMap<>(controllerMap);

    this.controller.values()
        .forEach(apiController -> controllerIDs
            .put(apiController, AppAPIControllerInstanceIdentifier.create(identifier, apiController))
        );

    // The scheduler is lazy and single threaded per app instance. It is disposed in stop.
    this.disposableScheduler = new DisposableLazyScheduler(identifier, Executors::newSingleThreadScheduledExecutor);
    this.runtime = new RuntimeServiceAccessor(this.componentManager, this.instanceIdentifier);

    try {
      final SYRAZOBusServiceAccess busServiceAccess = this.runtime
          .getServiceAccess(SYRAZOBusServiceAccess.class);

      // The publisher is built from the copied controllers. It is created here, so a missing bus
      // service fails construction immediately.
      this.appAPIPublisher = new AppAPIPublisher(identifier, this.controller.values(), busServiceAccess);
    } catch (ServiceAccessNotFoundException e) {
      // this should never happen, as services should be there
      throw new IllegalStateException(e);
    }
  }

  /**
   * Retrieves the next possible lifecycle state from a current state considering the given
   * targetState.
   *
   * @param currentState current state for AppInstance
   * @param targetState target LifecycleState to check
   * @return next possible LifecycleState
   * @pre currentState != null
   * @pre targetState != null
   * @pre currentState != targetState
   */
  private static LifecycleState computeNextLifecycleState(
      @Nonnull final LifecycleState currentState,
      @Nonnull final LifecycleState targetState) {
    assert !currentState.equals(targetState) : "current state and target state should not be equal";

    // STARTED is reached through INACTIVE. For example, from UNINITIALIZED the next step is
    // INACTIVE, and only then STARTED.
    if (targetState.equals(LifecycleState.STARTED)) {
      return currentState.equals(LifecycleState.UNINITIALIZED) ? LifecycleState.INACTIVE
          : LifecycleState.STARTED;
    } else if (targetState.equals(LifecycleState.UNINITIALIZED)) {
      // UNINITIALIZED is reached through INACTIVE. For example, from STARTED the next step is
      // INACTIVE, then UNINITIALIZED.
      return currentState.equals(LifecycleState.STARTED) ? LifecycleState.INACTIVE
          : LifecycleState.UNINITIALIZED;
    } else {
      // Any other target, meaning INACTIVE, is always reached in a single step.
      return LifecycleState.INACTIVE;
    }
  }

  /**
   * @param observer observer to listen for changes
   * @pre observer != null
   */
  public final void addObserver(
      @Nonnull final ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
    Objects.requireNonNull(observer, "observer must not be null");
    this.stateObservers.add(observer);
  }

  /**
   * @param targetState target LifecycleState to check
   * @pre targetState != null
   */
  public final void enforceLifecycleState(@Nonnull final LifecycleState targetState) {
    Objects.requireNonNull(targetState, "targetState must not be null");

    try {
      LifecycleState currentState = this.app.getLifecycleState();

      // Re-reads the app's actual state after each step. If a step leaves the state unchanged
      // without throwing, this loop does not end.
      while (!currentState.equals(targetState)) {
        this.invokeStateChange(currentState, computeNextLifecycleState(currentState, targetState));

        currentState = this.app.getLifecycleState();
      }

      LOGGER.debug("Enforced lifecycle state '{}' on component '{}", targetState, this.app);
    } catch (LifecycleChangeException e) {
      try {
        LOGGER.warn(
            "Exception with message '{}' thrown while enforcing lifecycle state. Cleaning up..",
            e.getMessage(), e);

        // Cleanup order is app first, then stop the controllers that are still started, then clean
        // up the controllers that are now inactive. Published models and the scheduler are not
        // touched here.
        this.app.cleanUp();
        this.stopController();
        this.cleanUpController();
      } catch (LifecycleException eCleanup) {
        LOGGER.error("Cleanup on error failed. App stays in state ERROR. ({})",
            eCleanup.getMessage(), eCleanup);
      }
    }
  }

  /**
   * @param controllerClass class of requested controller
   * @return APIController
   * @throws IOLITEAPINotResolvableException if no controller of that class is registered for this
   *     app
   * @pre controllerClass != null
   * @post result != null
   */
  @Nonnull
  public final IOLITEAPIController<?> getController
  (@Nonnull final Class<?> controllerClass)
      throws IOLITEAPINotResolvableException {
    Objects.requireNonNull(controllerClass, "'controllerClass' must not be null");

    final IOLITEAPIController<?> apiController = this.controller.get(controllerClass);

    if (apiController != null) {
      return apiController;
    }

    throw new IOLITEAPINotResolvableException(
        String.format("Controller of class '%s' not registered for app '%s'", controllerClass,
            this.app));
  }

  /**
   * @return Map of the controllers to their {@link AppAPIControllerInstanceIdentifier} for this
   *     AppInstance
   * @post result != null
   */
  @Nonnull
  public final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getControllerIDs() {
    // A read-only view. Callers see the mappings but cannot change them.
    return Collections.unmodifiableMap(this.controllerIDs);
  }

  /**
   * Removes an observer from this component
   *
   * @param observer observer to remove
   * @pre observer != null
   */
  public final void removeObserver(
      @Nonnull final ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
    Objects.requireNonNull(observer, "observer must not be null");
    this.stateObservers.remove(observer);
  }

  private void cleanUp() {
    this.app.cleanUp();
    this.cleanUpController();
    // Observers are notified after cleanup, so they receive the app's post-cleanup state.
    this.notifyObserver();
  }

  private void cleanUpController() {
    for (IOLITEAPIController<?> apiController : this.controller.values()) {
      // Only inactive controllers are cleaned up, so any still started or already uninitialized
      // are skipped.
      if (apiController.getLifecycleState().equals(LifecycleState.INACTIVE)) {
        apiController.cleanUp();
      }
    }
  }

  /**
   * Creates an AppAPIProvider for the given AppInstanceIdentifier.
   *
   * @param identifier identifier to create APIProvider for
   * @pre identifier != null
   * @post result != null
   */
  @Nonnull
  private IOLITEAPIProvider createAppAPIProvider(@Nonnull final AppInstanceIdentifier identifier) {
    Objects.requireNonNull(identifier, "identifier must not be null");

    // Every call returns a new provider with its own API cache. The resolver and scheduler are
    // shared.
    return new AppAPIProvider(identifier, this.createAppAPIResolver(), this.disposableScheduler);
  }

  private AppAPIResolver createAppAPIResolver() {
    try {
      if (this.appAPIResolver == null) {
        final SYRAZOPermissionServiceAccess permissionService = this.runtime
            .getServiceAccess(SYRAZOPermissionServiceAccess.class);

        this.appAPIResolver = new AppAPIResolver(permissionService, this.componentManager);
      }

      return this.appAPIResolver;
    } catch (ServiceAccessNotFoundException e) {
      // this should never be thrown
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  private void initialize() {
    // Controllers are initialized before the app, so they are ready when the app initializes.
    this.initializeController();
    this.app.initialize();

    this.notifyObserver();
  }

  private void initializeController() {
    this.controller.values().forEach(ComponentWithLifecycle::initialize);
  }

  /**
   * Invokes the change of the lifecycle to the given targetState.
   *
   * @param currentState currentstate of AppInstance
   * @param targetState target LifecycleState to check
   * @throws LifecycleChangeException if the change process fails
   * @pre targetState != null
   * @pre currentState != targetState
   */
  private void invokeStateChange(
      final LifecycleState currentState,
      final LifecycleState targetState) throws LifecycleChangeException {
    assert targetState != null : "targetState must not be null";
    assert !currentState.equals(targetState) : "current state and target state should not be equal";

    try {
      if (targetState.equals(LifecycleState.INACTIVE)) {
        // INACTIVE from STARTED means stop. From any other state it means initialize.
        if (currentState.equals(LifecycleState.STARTED)) {
          this.stop();

          return;
        }

        this.initialize();

        return;
      }

      if (targetState.equals(LifecycleState.STARTED)) {
        this.start();

        return;
      }

      // Any remaining target is treated as UNINITIALIZED and runs cleanUp.
      this.cleanUp();
    } catch (LifecycleException e) {
      throw new LifecycleChangeException(
          String.format(MESSAGE_ERROR_LIFECYCLE_CHANGE, targetState, this.app), e);
    }
  }

  private void notifyObserver() {
    for (ComponentStateChangeObserver<AppInstanceIdentifier> observer : this.stateObservers) {
      observer.notifyStateChanged(this.instanceIdentifier, this.app.getLifecycleState());
    }
  }

  private void start() throws LifecycleChangeException {
    // Order matters. Controllers start first, then their APIs are published, and only then does
    // the app start with a provider. A failure in the app's start leaves controllers started and
    // APIs published.
    this.startController();

    try {
      this.appAPIPublisher.publishController();
    } catch (SYRAZOBusException e) {
      throw new LifecycleChangeException(e.getMessage(), e);
    }

    final Instant start = Instant.now();

    LOGGER.trace("Starting app instance '{}'", this.instanceIdentifier);
    try {
      // Only RuntimeException is wrapped. Errors thrown by the app propagate unchanged.
      this.app.start(this.createAppAPIProvider(this.instanceIdentifier));
    } catch (RuntimeException e) {
      throw new LifecycleChangeException(
          String.format(MESSAGE_ERROR_LIFECYCLE_CHANGE, LifecycleState.STARTED, this.app),
          e);
    }
    final Duration startDuration = Duration.between(start, Instant.now());
    // Starts longer than 10 seconds are logged as a warning. For example, 12 seconds gives a
    // warning and 3 seconds gives a debug message.
    if (startDuration.compareTo(Duration.ofSeconds(10)) > 0) {
      LOGGER.warn("Start of app instance '{}' took very long {}", this.instanceIdentifier, startDuration);
    } else {
      LOGGER.debug("Started app instance '{}' within {}", this.instanceIdentifier, startDuration);
    }

    this.notifyObserver();
  }

  private void startController() {
    // provide API controller with specific service accesses
    for (Map.Entry<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> entry
        : this.controllerIDs.entrySet()) {
      // Each controller gets service access scoped to its own identifier, not to the app's
      // identifier.
      entry.getKey().start(new RuntimeServiceAccessor(this.componentManager, entry.getValue()));
    }
  }

  private void stop() {
    // The app stops before its APIs are unpublished and its controllers stopped, so it can still
    // use them while stopping.
    this.app.stop();

    this.appAPIPublisher.unpublishController();

    this.stopController();
    // Disposed after the controllers stop. Providers created earlier keep returning this same
    // disposed scheduler.
    this.disposableScheduler.dispose();

    this.notifyObserver();
  }

  private void stopController() {
    this.controller.values().stream()
        .filter(ComponentWithLifecycle::isStarted)
        .forEach(ComponentWithLifecycle::stop);
  }
}
