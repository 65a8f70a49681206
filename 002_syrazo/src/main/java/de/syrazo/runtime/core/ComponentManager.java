package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.registry.AppEntry;
import de.syrazo.runtime.registry.ComponentStateChangeObserver;
import de.syrazo.runtime.registry.SYRAZOComponentManager;
import de.syrazo.runtime.registry.LifecycleChangeException;
import de.syrazo.runtime.registry.RegistrationException;
import de.syrazo.runtime.registry.ServiceRegistry;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.utilities.concurrency.NamedThreadFactory;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Central registry for services, API controller factories and app instances. It also observes its
 * own apps and forwards their state changes to the registered observers.
 */
class ComponentManager implements SYRAZOComponentManager, ComponentStateChangeObserver<AppInstanceIdentifier> {
    /**
     * Scheduler state before bootstrap and after shutdown. Only initialize is allowed here;
     * dispose and getScheduler throw IllegalStateException.
     */
    private enum Disposed implements ServiceSchedulerState {
        INSTANCE;

        @Override
        public void dispose(@Nonnull ComponentManager context) {
            throw new IllegalStateException(this.toString());
        }

        @Nonnull
        @Override
        public Scheduler getScheduler() {
            throw new IllegalStateException(this.toString());
        }

        @Override
        public void initialize(@Nonnull ComponentManager context) {
            final ThreadFactory namedThreadFactory = new NamedThreadFactory(SERVICE_THREAD_NAME);
            final ScheduledExecutorServiceScheduler serviceScheduler =
                    new ScheduledExecutorServiceScheduler(Executors.newScheduledThreadPool(4, namedThreadFactory));
            context.setSchedulerState(new Initialized(serviceScheduler));
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    /**
     * Scheduler state between bootstrap and shutdown. A second initialize throws an exception
     * instead of creating another pool.
     */
    private static final class Initialized implements ServiceSchedulerState {
        @Nonnull
        private final ScheduledExecutorServiceScheduler scheduler;

        private Initialized(@Nonnull ScheduledExecutorServiceScheduler serviceScheduler) {
            this.scheduler = serviceScheduler;
        }

        @Override
        public void dispose(@Nonnull ComponentManager context) {
            // The state moves back to Disposed even if disposing the scheduler throws. Because of
            // this, a later bootstrap can build a new pool.
            try {
                this.scheduler.dispose();
            } finally {
                context.setSchedulerState(Disposed.INSTANCE);
            }
        }

        @Nonnull
        @Override
        public Scheduler getScheduler() {
            return this.scheduler;
        }

        @Override
        public void initialize(@Nonnull ComponentManager context) {
            throw new IllegalStateException("Already initialized");
        }

        @Override
        public String toString() {
            return String.format("%s[scheduler='%s']", this.getClass().getSimpleName(), this.scheduler);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ComponentManager.class);

    @Nonnull
    private static final String SERVICE_THREAD_NAME = "ServiceThread";

    /**
     * Starts as Disposed, so getScheduler fails until bootstrap has run.
     */
    @Nonnull
    private ServiceSchedulerState schedulerState = Disposed.INSTANCE;

    @Nonnull
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();

    @Nonnull
    private final ControllerFactory controllerFactory = new ControllerFactory();

    /**
     * Maps {@link de.syrazo.runtime.identifier.AppInstanceIdentifier}s to their appEntries.
     */
    @Nonnull
    private final Map<AppInstanceIdentifier, AppEntry> appInstances = new HashMap<>();

    /**
     * {@link Set} of observers which were added to this object.
     */
    @Nonnull
    private final Collection<ComponentStateChangeObserver<AppInstanceIdentifier>> stateObservers = new HashSet<>();

    /**
     * Adds the {@link ComponentStateChangeObserver} {@code observer} to the state observers which are notified on state
     * changes of the apps.
     *
     * @param observer the observer which will be notified about the results of state changes
     */
    @Override
    public final void addAppStateChangeObserver(
            @Nonnull ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        this.stateObservers.add(observer);
        LOGGER.debug("Added app state change observer '{}'", observer);
    }

    /**
     * Initializes the scheduler, initializes and starts the services and starts the registered apps.
     */
    @Override
    public final void bootstrap() {
        // The scheduler must exist before services are initialized and started, since services
        // obtain it through getScheduler. Apps registered before bootstrap are started only after
        // the services are running.
        this.schedulerState.initialize(this);
        this.serviceRegistry.initializeComponents();
        this.serviceRegistry.startComponents(this);
        for (final AppEntry appEntry : this.appInstances.values()) {
            appEntry.enforceLifecycleState(LifecycleState.STARTED);
        }
        LOGGER.debug("Bootstrapped all registries.");
    }

    /**
     * Enforces the state {@code targetState} onto the app referenced through {@code instance}.
     *
     * @param instance    the app instance
     * @param targetState the lifecycle state which will be enforced on the app
     *
     * @throws LifecycleChangeException if the specified app instance is unknown.
     */
    @Override
    public final void enforceLifecycleState(@Nonnull AppInstanceIdentifier instance, @Nonnull LifecycleState
            targetState) throws LifecycleChangeException {
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(targetState, "state must not be null");
        final AppEntry appEntry = this.appInstances.get(instance);
        if (appEntry == null) {
            throw new LifecycleChangeException(String.format("App instance '%s' is unknown.", instance));
        }
        appEntry.enforceLifecycleState(targetState);
        LOGGER.debug("Enforced lifecycle state '{}' on app identified by '{}'", targetState, instance);
    }

    /**
     * Returns the {@link IOLITEAPI} with the API interface {@code apiClass} of the app with the identifier
     * {@code app}.
     *
     * @param app          the identifier of the app for which to retrieve an API
     * @param apiClass     the functionality of the API controller should be cast to this API class
     *
     * @return the API which matches the class described by {@code apiClass}.
     *
     * @throws IOLITEAPINotResolvableException if the API cannot be resolved.
     */
    @Override
    @Nonnull
    public final <T extends IOLITEAPI> T getAPI(@Nonnull AppInstanceIdentifier app, @Nonnull Class<T> apiClass)
            throws IOLITEAPINotResolvableException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(apiClass, "apiClass must not be null");
        final AppEntry appEntry = this.appInstances.get(app);
        // An unknown app yields a null entry, which is reported as IOLITEAPINotResolvableException.
        if (appEntry == null) {
            throw new IOLITEAPINotResolvableException(String.format("App instance '%s' is unknown.", app));
        }
        return apiClass.cast(appEntry.getController(apiClass).getAPI());
    }

    /**
     * Returns a {@link Map} from {@link IOLITEAPIController}s to their app-specific identifiers for the app identified
     * by {@code appIdentifier}.
     *
     * @param appIdentifier the identifier of the app instance
     *
     * @return the controllers and their identifiers
     *
     * @throws UnknownIdentifierException if {@code appIdentifier} cannot be resolved to a app.
     */
    @Override
    @Nonnull
    public final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppController(
            @Nonnull AppInstanceIdentifier appIdentifier) throws UnknownIdentifierException {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        final AppEntry appEntry = this.appInstances.get(appIdentifier);
        if (appEntry != null) {
            return appEntry.getControllerIDs();
        } else {
            throw new UnknownIdentifierException(String.format("AppInstance '%s' is unknown", appIdentifier));
        }
    }

    /**
     * Returns a {@link Set} of all {@link IOLITEAPI}s which can be publicized.
     *
     * @return all publicizable {@link IOLITEAPI}s
     */
    @Override
    @Nonnull
    public final Set<Class<? extends IOLITEAPI>> getAvailableAPIs() {
        return this.controllerFactory.getAvailableAPIs();
    }

    /**
     * Returns a {@link Scheduler} which can be used to schedule services.
     *
     * @return the scheduler which can be used by services to schedule actions
     */
    @Override
    @Nonnull
    public final Scheduler getScheduler() {
        return this.schedulerState.getScheduler();
    }

    /**
     * Provides access to the requested {@link SYRAZORuntimeService} implementation via a {@link IOLITEAPI} instance.
     *
     * @param serviceAccessClass the type of API which should be returned
     * @param identifier         the identifier of the requesting component
     *
     * @return the {@link IOLITEAPI} implementation
     *
     * @throws ServiceAccessNotFoundException if no service provides a {@link IOLITEAPI} implementation matching {@code serviceAccessClass}
     */
    @Override
    @Nonnull
    public final <S extends IOLITEAPI> S getServiceAccess(@Nonnull Class<S> serviceAccessClass, @Nonnull
            ComponentIdentifier identifier) throws ServiceAccessNotFoundException {
        Objects.requireNonNull(serviceAccessClass, "serviceAccessClass must not be null");
        Objects.requireNonNull(identifier, "identifier must not be null");
        // The service is looked up by its API class. Each call asks the service for a new access
        // object for the requesting identifier.
        if (this.serviceRegistry.containsKey(serviceAccessClass)) {
            final SYRAZORuntimeService<?> service = this.serviceRegistry.getComponent(serviceAccessClass);
            final IOLITEAPI serviceAccess = service.createServiceAccess(identifier);
            LOGGER.trace("Retrieved {} for class '{}'.", IOLITEAPI.class.getSimpleName(), serviceAccessClass
                    .getSimpleName());
            return serviceAccessClass.cast(serviceAccess);
        } else {
            throw new ServiceAccessNotFoundException(serviceAccessClass.getName());
        }
    }

    /**
     * Notifies all registered {@link ComponentStateChangeObserver}s about the app instance {@code instance} changing
     * its state to {@code state}.
     *
     * @param instance the app instance
     * @param state    the state to be set on the app instance
     */
    @Override
    public final void notifyStateChanged(AppInstanceIdentifier instance, LifecycleState state) {
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(state, "state must not be null");
        // Observers are called in HashSet order, which is unspecified, on the caller's thread.
        for (final ComponentStateChangeObserver<AppInstanceIdentifier> stateObserver : this.stateObservers) {
            stateObserver.notifyStateChanged(instance, state);
        }
        LOGGER.trace("Processed state change notification.");
    }

    /**
     * Registers {@link IOLITEAPIControllerFactory} {@code factory} for future use.
     *
     * @param factory the factory which will be registered
     */
    @Override
    public final void registerAppAPIControllerFactory(@Nonnull IOLITEAPIControllerFactory<? extends IOLITEAPI> factory)
    {
        Objects.requireNonNull(factory, "factory must not be null");
        this.controllerFactory.registerAppAPIControllerFactory(factory);
    }

    /**
     * Creates app-specific API controllers for {@code apiInterfaces}, adds {@code app} to the internal registry and
     * adds this object as an app state change observer to the app.
     *
     * @param instance      the instance identifier of the app instance
     * @param app           the app which will be registered
     * @param apiInterfaces the APIs which the app wishes to consume
     *
     * @throws RegistrationException if an API requested by the app cannot be resolved.
     */
    @Override
    public final void registerAppInstance(@Nonnull AppInstanceIdentifier instance, @Nonnull SYRAZOApp app,
                                          @Nonnull Collection<String> apiInterfaces) throws RegistrationException {
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(apiInterfaces, "apiInterfaces must not be null");
        try {
            final Map<Class<?>, IOLITEAPIController<?>> appAPIController =
                    this.controllerFactory.createAppAPIController(instance, apiInterfaces);
            final AppEntry appEntry = new AppEntry(this, instance, app, appAPIController);
            // This manager observes the entry so that the app's state changes reach
            // notifyStateChanged. The observer is removed again on unregister.
            appEntry.addObserver(this);
            // A repeated identifier replaces the earlier entry without stopping it.
            this.appInstances.put(instance, appEntry);
            LOGGER.debug("Registered instance of app '{}' with instance identifier '{}'", app, instance);
        } catch (IOLITEAPINotResolvableException e) {
            throw new RegistrationException("Unable to register new APP: " + e.getMessage(), e);
        }
    }

    /**
     * Registers the {@code service} with the specified {@code runLevel} so it can be used by other services and
     * apps.
     *
     * @param service  the service which will be registered
     * @param runLevel the execution level of the {@code service}
     */
    @Override
    public final void registerService(@Nonnull SYRAZORuntimeService<?> service, int runLevel) {
        Objects.requireNonNull(service, "service must not be null");
        // The cast is unchecked, so the class returned by the service is trusted to be an
        // IOLITEAPI type. A null class is rejected before registration.
        @SuppressWarnings("unchecked") final Class<? extends IOLITEAPI> serviceAccessClass =
                (Class<? extends IOLITEAPI>) service.getServiceAccessClass();
        Objects.requireNonNull(serviceAccessClass, "serviceAccessClass must not be null");
        this.serviceRegistry.registerComponent(serviceAccessClass, service, runLevel);
        LOGGER.trace("Registered service with API '{}'", serviceAccessClass.getSimpleName());
    }

    /**
     * Removes the {@link ComponentStateChangeObserver} {@code observer} from the state observers which are notified on
     * state changes of the apps.
     *
     * @param observer the observer which will no longer be notified about state changes
     */
    @Override
    public final void removeAppStateChangeObserver(
            @Nonnull ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
        Objects.requireNonNull(observer, "observer must not be null");
        this.stateObservers.remove(observer);
        LOGGER.debug("Removed app state change observer '{}'", observer);
    }

    /**
     * Stops all app instances and services and disposes all required resources.
     */
    @Override
    public final void shutdown() {
        // Apps are uninitialized before services stop, because they may still use services. The
        // scheduler is disposed after services stop and before their cleanup. The app entries stay
        // in the map after this.
        for (final AppEntry appEntry : this.appInstances.values()) {
            appEntry.enforceLifecycleState(LifecycleState.UNINITIALIZED);
        }
        this.serviceRegistry.stopComponents();
        this.schedulerState.dispose(this);
        this.serviceRegistry.cleanUpComponents();
        LOGGER.debug("All registries shut down.");
    }

    /**
     * Unregisters an {@link SYRAZOApp} instance.
     *
     * @param instance the identifier of the app instance which will be unregistered
     */
    @Override
    public final void unregisterAppInstance(@Nonnull AppInstanceIdentifier instance) {
        Objects.requireNonNull(instance, "instance must not be null");
        // The entry is removed before stopping, so lookups fail immediately. An unknown identifier
        // is only logged.
        final AppEntry appEntry = this.appInstances.remove(instance);
        if (appEntry == null) {
            LOGGER.debug("Unknown app instance '{}'", instance);
            return;
        }
        appEntry.enforceLifecycleState(LifecycleState.UNINITIALIZED);
        // The observer is removed only after the UNINITIALIZED transition, so observers are still
        // notified of the final state change.
        appEntry.removeObserver(this);
        LOGGER.debug("Unregistered app instance '{}'", instance);
    }

    private void setSchedulerState(@Nonnull ServiceSchedulerState newState) {
        this.schedulerState = newState;
        LOGGER.trace("Changed service scheduler state to: '{}'", newState);
    }

    private interface ServiceSchedulerState {
        void dispose(@Nonnull ComponentManager context);

        @Nonnull
        Scheduler getScheduler();

        void initialize(@Nonnull ComponentManager context);
    }
}
