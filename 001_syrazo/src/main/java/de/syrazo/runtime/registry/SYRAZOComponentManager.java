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
 * This is the central registry for runtime services, API controller factories and app instances.
 * It also resolves controller factories via SYRAZOAppAPIControllerFactoryResolver.
 */
public interface SYRAZOComponentManager extends SYRAZOAppAPIControllerFactoryResolver {

	/**
	 * Registers a runtime service with the given run level.
	 * 
	 * @param component
	 *            The runtime service which should be registered
	 * @param runLevel
	 *            The run level of the runtime service.
	 */
	public void registerService(SYRAZORuntimeService<?> component, int runLevel);

	/**
	 * Registers a factory that creates controllers for the API type it is bound to.
	 */
	public void registerAppAPIControllerFactory(
			IOLITEAPIControllerFactory<? extends IOLITEAPI> controllerFactory);

	/**
	 * Bootstraps the component manager.
	 */
	public void bootstrap();

	/**
	 * Shutdown the component manager.
	 */
	public void shutdown();

	/**
	 * Returns a service access for the requested {@link IOLITEAPI} that is
	 * bound to the given component identifier.
	 * 
	 * @param serviceClass
	 *            The class of the {@link IOLITEAPI} for which a service access
	 *            should be returned.
	 * @param componentIdentifier
	 *            The identifier used to create the service access.
	 * @return The service access for the given API
	 * @throws ServiceAccessNotFoundException
	 *             if no service is registered to serve the service access
	 *             request.
	 */
	@Nonnull
	public <ServiceAccess extends IOLITEAPI> ServiceAccess getServiceAccess(
			@Nonnull Class<ServiceAccess> serviceClass,
			@Nonnull ComponentIdentifier componentIdentifier)
			throws ServiceAccessNotFoundException;

	/**
	 * Gets all registered and available components providing an API of type
	 * {@link IOLITEAPI} as interface.
	 * 
	 * @return A set of all components providing an API of {@link IOLITEAPI}
	 */
	@Override
	public Set<Class<? extends IOLITEAPI>> getAvailableAPIs();

	/**
	 * Enforces the given {@link LifecycleState} onto the given
	 * {@link AppInstanceIdentifier}
	 * 
	 * @param instanceIdentifier
	 *            The identifier of the app instance
	 * @param lifecycleTransitionRequest
	 *            The lifecycle state to enforce
	 * @throws LifecycleChangeException
	 */
	public void enforceLifecycleState(
			AppInstanceIdentifier instanceIdentifier,
			LifecycleState lifecycleTransitionRequest)
			throws LifecycleChangeException;

	/**
	 * The observer receives state changes of app instances, keyed by AppInstanceIdentifier.
	 */
	public void addAppStateChangeObserver(
			ComponentStateChangeObserver<AppInstanceIdentifier> observer);

	public void removeAppStateChangeObserver(
			ComponentStateChangeObserver<AppInstanceIdentifier> observer);

	/**
	 * Registers an app instance under the given identifier and categories. Throws
	 * RegistrationException if the instance cannot be registered.
	 */
	public void registerAppInstance(AppInstanceIdentifier identifier,
			SYRAZOApp app, Collection<String> categories)
			throws RegistrationException;

	/**
	 * Declares no checked exception, unlike registration.
	 */
	public void unregisterAppInstance(AppInstanceIdentifier identifier);

	/**
	 * Maps each controller of the app instance to its controller instance identifier. Throws
	 * UnknownIdentifierException for an unknown id.
	 */
	public Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppController(
			AppInstanceIdentifier id) throws UnknownIdentifierException;

	/**
	 * Must never return null; RuntimeServiceAccessor hands this scheduler straight to components.
	 */
	@Nonnull
	public Scheduler getScheduler();
}
