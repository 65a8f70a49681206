/*
 * Drives startup and shutdown of the runtime's services and API controller factories as a
 * lifecycle component over a SYRAZOFrameworkSupport. Initialization routes java.util.logging
 * through SLF4J. Start creates a ComponentInstallationManager, hands it every configured service
 * and then every controller factory after checking each class against its required interface, and
 * finally bootstraps it. The manager field is the shared state: it guards against deploying twice
 * and is shut down and cleared on stop, so a later start deploys again. A DeploymentException from
 * any component aborts the rest and surfaces as a StartFailedException.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.framework.api.SYRAZOAppAPIControllerFactoryConfiguration;
import de.syrazo.framework.api.SYRAZOFrameworkSupport;
import de.syrazo.framework.api.SYRAZORuntimeComponentConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.framework.DeployableComponents;

import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

/**
 * Represents the core of the SYRAZO runtime. The {@code SYRAZORuntimeCore} is responsible to deploy all the
 * SYRAZO runtime services and API controller factories.
 *
 * @see ComponentInstallationManager
 * @see SYRAZORuntime
 */
public class SYRAZORuntimeCore extends AbstractComponentWithLifecycle<SYRAZOFrameworkSupport> {

	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZORuntimeCore.class);

	/**
	 * Null until the first start and again after stop; while it is set, further starts skip
	 * deployment.
	 */
	private ComponentInstallationManager installationManager = null;

	@Override
	protected final void initializeHook() {
		// SLF4J adapter: removed handlers and add slf4j handler
		SLF4JBridgeHandler.removeHandlersForRootLogger();
		// Removing the root logger's handlers before installing the bridge keeps records from
		// being written both by the old handlers and through SLF4J.
		SLF4JBridgeHandler.install();
	}

	@Override
	protected final void startHook(final SYRAZOFrameworkSupport frameworkSupport) {
		Validate.notNull(frameworkSupport, "frameworkSupport must not be null");

		// Ensure that services and API factories are deployed only once.
		if (this.installationManager == null) {
			this.installationManager = new ComponentInstallationManager(frameworkSupport);
	
			// Deployment precedes bootstrap, so the manager has received every component before it
			// is bootstrapped; services go first, then factories.
			deployComponents(frameworkSupport.getRuntimeConfiguration());
			this.installationManager.bootstrap();
		}
		
		// Logged on every start, including starts where the guard skipped deployment.
		LOGGER.info("Start of SYRAZO version '{}' (build date '{}') complete.", 
				SYRAZORuntime.RUNTIME_VERSION.getVersion(), 
				SYRAZORuntime.RUNTIME_VERSION.getReleaseDate());
	}

	private void deployComponents(final SYRAZORuntimeConfiguration runtimeConfiguration) {
		assert runtimeConfiguration != null : "runtimeConfiguration must not be null";
		// Do not escalate checked exceptions.
		try {
			deployServices(runtimeConfiguration.getServices());
			deployAppAPIControllerFactories(runtimeConfiguration.getAppAPIControllerFactories());
		} catch (DeploymentException e) {
			// The first failing component stops the loop, and the message and cause are kept in
			// the unchecked exception. The manager is already assigned by then, so stopHook still
			// shuts it down.
			throw new StartFailedException(e.getMessage(), e);
		}
	}

	private void deployServices(final Iterable<SYRAZORuntimeServiceConfiguration> serviceConfigurations) throws DeploymentException {
		assert serviceConfigurations != null : "serviceConfigurations must not be null";

		for (SYRAZORuntimeServiceConfiguration service: serviceConfigurations) {
			deployService(service);
		}
	}

	@SuppressWarnings("unchecked")
	private void deployService(final SYRAZORuntimeServiceConfiguration configuration) throws DeploymentException {
		assert configuration != null : "configuration must not be null";

		Class<?> serviceClass = configuration.getComponentClass();

		// Only SYRAZO runtime services are allowed
		if (!SYRAZORuntimeService.class.isAssignableFrom(serviceClass)) {
			// For example, a configured service class that only implements
			// IOLITEAPIControllerFactory ends here with '<class> should implement <interface>!'.
			throw new DeploymentException(String.format("%s should implement %s!",
					                                    serviceClass.getName(), SYRAZORuntimeService.class.getName()));
		}

		// The check above covers only the raw interface; the type argument cannot be checked at
		// runtime because of erasure.
		Class<? extends SYRAZORuntimeService<?>> castedClass = (Class<? extends SYRAZORuntimeService<?>>) serviceClass;
		this.installationManager.deployService(DeployableComponents.fromServiceClass(castedClass),
																 configuration);
	}

	@SuppressWarnings("unchecked")
	private void deployAppAPIControllerFactories(final Iterable<SYRAZOAppAPIControllerFactoryConfiguration> list)
	  throws DeploymentException {
		assert list != null : "controllerFactories must not be null";

		for (SYRAZOAppAPIControllerFactoryConfiguration factory: list) {
			deployAppAPIControllerFactory(factory);
		}
	}

	@SuppressWarnings("unchecked")
	private void deployAppAPIControllerFactory(final SYRAZORuntimeComponentConfiguration configuration)
	  throws DeploymentException {
		assert configuration != null : "configuration must not be null";

		Class<?> controllerFactoryClass = configuration.getComponentClass();
		// Factories receive only the key-value map, whereas services are passed their whole
		// configuration object.
		Map<String, String> config = configuration.getConfiguration();

		// Only SYRAZO API controller factories are allowed
		if (!IOLITEAPIControllerFactory.class.isAssignableFrom(controllerFactoryClass)) {
			String nameOfFactoryClass = controllerFactoryClass.getName();
			String nameRequiredInterface = IOLITEAPIControllerFactory.class.getName();
			throw new DeploymentException(String.format("%s should implement %s!", nameOfFactoryClass, nameRequiredInterface));
		}

		Class<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>> castedClass =
			(Class<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>>) controllerFactoryClass;

		this.installationManager.deployAPIControllerFactory(DeployableComponents.fromControllerFactoryClass(castedClass),
																					 config);
	}

	@Override
	protected final void stopHook() {
		// The null check lets stop run without a prior start, or twice in a row.
		if (this.installationManager != null) {
			this.installationManager.shutdown();
			this.installationManager = null;
		}

		LOGGER.debug("Shutdown complete.");
	}

	@Override
	protected void cleanUpHook() {}
}
