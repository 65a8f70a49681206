/*
 * Binds one component identifier to the component manager, so a runtime service can request API
 * accesses without passing its own identity. Each getServiceAccess call forwards the requested
 * class together with the stored identifier to the manager. getScheduler ignores the identifier
 * and returns the manager's scheduler.
 */
package de.syrazo.runtime.registry;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link SYRAZORuntime} interface that resolves service
 * accesses for a single component via the component manager.
 */
public class RuntimeServiceAccessor implements SYRAZORuntime {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(RuntimeServiceAccessor.class);

	private final SYRAZOComponentManager componentManager;
	private final ComponentIdentifier componentIdentifier;

	/**
	 * Both arguments are required and fixed for the accessor's lifetime, so every lookup it makes
	 * is attributed to the same component.
	 */
	public RuntimeServiceAccessor(SYRAZOComponentManager manager,
			ComponentIdentifier identifier) {
		this.componentIdentifier = Validate.notNull(identifier,
				"identifier must not be null");
		this.componentManager = Validate.notNull(manager,
				"manager must not be null");
	}

	@Override
	@Nonnull
	public final <ServiceAccess extends IOLITEAPI> ServiceAccess getServiceAccess(
			Class<ServiceAccess> serviceClass)
			throws ServiceAccessNotFoundException {

		// Rejecting a null class here fails fast with a clear message before the manager is
		// involved.
		Validate.notNull(serviceClass, "serviceClass must not be null");

		// A ServiceAccessNotFoundException from the manager propagates unchanged to the caller,
		// and in that case nothing is logged.
		ServiceAccess serviceAccess = this.componentManager.getServiceAccess(
				serviceClass, this.componentIdentifier);
		LOGGER.trace(
				"Retrieved service access matching service class '{}'",
				serviceClass);
		return serviceAccess;
	}

	@Override
	@Nonnull
	public final Scheduler getScheduler() {
		return this.componentManager.getScheduler();
	}

}
