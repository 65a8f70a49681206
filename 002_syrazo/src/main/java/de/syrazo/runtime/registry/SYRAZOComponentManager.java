package de.syrazo.runtime.registry;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIControllerFactoryResolver;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * {@link SYRAZOComponentManager} represents the orchestrator of the SYRAZO Runtime.
 * For this, accessibility to the knowledge about registered SYRAZO components and their services and API is required
 * and provisioned by implementations of this interface using the {@link SYRAZOAppAPIControllerFactoryResolver} mixin.
 * In order to be managed by the runtime, an application needs to be registered successfully.
 */
public interface SYRAZOComponentManager extends SYRAZOAppAPIControllerFactoryResolver {

    /**
     * Performs any runtime bootstrap operations.
     */
    public void bootstrap();

    /**
     * Performs any shutdown operations required to shut down the respective runtime instance.
     */
    public void shutdown();

    /**
     * Registers a runtime service with a run level.
     *
     * @param service
     *         the service to be registered. Must not be {@code null}.
     * @param runLevel
     *         the run level of the service
     */
    void registerService(@Nonnull SYRAZORuntimeService<?> service, int runLevel);

    /**
     * Registers a factory for app API controllers.
     *
     * @param factory
     *         the factory to be registered. Must not be {@code null}.
     */
    void registerAppAPIControllerFactory(@Nonnull IOLITEAPIControllerFactory<? extends IOLITEAPI> factory);

    /**
     * Registers an application instance.
     *
     * @param appInstanceIdentifier
     *         the specification of the application instance.
     *         Must not be null and must not conflict with already registered app instances in respect to their name
     *         (friendly or value in an exclusive manner).
     * @param app
     *         a reference to the running app.
     *         Must not be {@code null}.
     * @param sourceDescription
     *         an enumeration representing the initial load source descriptions of the app.
     *         The source descriptions can be changed during runtime, but are required for start-up.
     *         Must not be {@code null} nor empty.
     *
     * @throws RegistrationException
     *         if the instance contains a conflicting name. Also, in this case, {@code appInstanceIdentifier} is no
     *         longer valid.
     */
    public void registerAppInstance(@Nonnull AppInstanceIdentifier appInstanceIdentifier, @Nonnull SYRAZOApp app, @Nonnull Collection<String>
            sourceDescription) throws RegistrationException;

    /**
     * Removes the application instance represented by {@code appInstanceIdentifier}, i.e. don't keep any references to
     * the removed app.
     *
     * @param appInstanceIdentifier
     *         the {@link AppInstanceIdentifier} of the app instance to be removed.
     *         Must not be {@code null} nor a no longer existent app instance.
     * @throws NullPointerException
     *         if {@code appInstanceIdentifier} is {@code null}
     * @throws IllegalStateException
     *         if {@code appInstanceIdentifier} represents a nonexistent application instance
     */
    public void unregisterAppInstance(@Nonnull AppInstanceIdentifier appInstanceIdentifier);

    /**
     * Returns the API controllers of the app instance identified by {@code appInstanceIdentifier}, mapped to their
     * controller instance identifiers.
     *
     * @param appInstanceIdentifier
     *         the identifier of the app instance. Must not be {@code null}.
     *
     * @return a map of the app's API controllers to their identifiers
     *
     * @throws UnknownIdentifierException
     *         if no app instance is known for {@code appInstanceIdentifier}
     */
    @Nonnull
    public Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppController(@Nonnull AppInstanceIdentifier appInstanceIdentifier)
            throws UnknownIdentifierException;

    /**
     * Adds an app instance state observer.
     *
     * @param appStateChangeObserver
     *         the state change observer to be added.
     *         Must not be {@code null}.
     */
    public void addAppStateChangeObserver(@Nonnull ComponentStateChangeObserver<AppInstanceIdentifier> appStateChangeObserver);

    /**
     * Removes an app instance state observer.
     *
     * @param appStateChangeObserver
     *         the state change observer to be removed.
     *         Must not be {@code null} nor not added previously.
     */
    public void removeAppStateChangeObserver(@Nonnull ComponentStateChangeObserver<AppInstanceIdentifier> appStateChangeObserver);

    /**
     * Returns a service accessor for the service provisioned by the service identified by {@code serviceAccessClass}.
     *
     * @param serviceAccessClass
     *         the class representing the service access.
     *         Must not be null. A service access for {@code serviceAccessClass} must exist in the runtime.
     * @param componentIdentifier
     *         the identifier of the component requesting the service access.
     *         Must not be {@code null}. A component matching the given {@code componentIdentifier} must exist in the
     *         runtime.
     * @param <ServiceAccess>
     *         the type of the service class.
     *
     * @return an instance of {@code ServiceAccess} to interact with the accessed service.
     *
     * @throws ServiceAccessNotFoundException
     *         if there is no service implementation for the requested service class in the runtime.
     * @throws NullPointerException
     *         if {@code serviceAccessClass} or {@code componentIdentifier} is {@code null}.
     * @throws IllegalStateException
     *         if {@code componentIdentifier} represents a component which is no longer present in the runtime.
     */
    @Nonnull
    public <ServiceAccess extends IOLITEAPI> ServiceAccess getServiceAccess(@Nonnull Class<ServiceAccess> serviceAccessClass, @Nonnull
            ComponentIdentifier componentIdentifier)

    throws ServiceAccessNotFoundException;

    /**
     * Returns the scheduler used by the runtime.
     *
     * @return said scheduler.
     */
    @Nonnull
    public Scheduler getScheduler();

    /**
     * Enforces the app specified in {@code appInstanceIdentifier} into lifecycle {@code enforcedLifecycleState}, i.e.
     * the lifecycle state is actively enforced by the runtime.
     *
     * @param appInstanceIdentifier
     *         the {@link AppInstanceIdentifier} of the app instance to be enforced in its lifecycle.
     *         Must not be {@code null}. An instance specified by {@code appInstanceIdentifier} must exist in the
     *         runtime.
     * @param enforcedLifecycleState
     *         the {@link LifecycleState} the app shall be enforced in.
     *         Must not be {@code null}.
     * @throws NullPointerException
     *         if {@code appInstanceIdentifier} or {@code enforcedLifecycleState} is {@code null}.
     * @throws LifecycleChangeException
     *         if the specified change cannot be applied to the application.
     */
    public void enforceLifecycleState(@Nonnull AppInstanceIdentifier appInstanceIdentifier, @Nonnull LifecycleState enforcedLifecycleState)

    throws LifecycleChangeException;

    /**
     * @return the set of all available APIs of all services of the runtime.
     */
    @Override
    @Nonnull
    public Set<Class<? extends IOLITEAPI>> getAvailableAPIs();

}
