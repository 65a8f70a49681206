package de.syrazo.runtime.framework;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for deployable components.
 */
public final class DeployableComponents {

	/**
	 * The logger.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(DeployableComponents.class);

	/**
	 * Derives a {@link DeployableComponentFactory} from the provided class.
	 * 
	 * @param clazz
	 *            the class to use
	 * @return a deployable component factory based on the provided class
	 * 
	 * @param <ControllerFactory>
	 *            the type of the controller factory
	 */
	public static <ControllerFactory extends IOLITEAPIControllerFactory<?>> DeployableComponentFactory<ControllerFactory> fromControllerFactoryClass(
			final Class<ControllerFactory> clazz) {
		// Controller factories need no extra setup, so a plain reflective factory is enough; a
		// null class fails with NullPointerException in the factory constructor before the trace
		// line runs.
		final DeployableComponentFactory<ControllerFactory> deployableFactory = new DeployableClassInstanceFactory<>(
				clazz);
		LOGGER.trace("Created DeployableClassInstanceFactory based on class'{}'", clazz.getSimpleName());
		return deployableFactory;
	}

	/**
	 * Creates a factory based on the provided service class.
	 * 
	 * @param clazz
	 *            the service class to use
	 * @return the factory for the provided service class
	 * 
	 * @param <C>
	 *            the component type
	 */
	public static <C extends SYRAZORuntimeService<? extends IOLITEAPI>> DeployableComponentFactory<C> fromServiceClass(
			final Class<C> clazz) {
		// Services are built the same way as controller factories, through the no-argument
		// constructor of the class; the type bound only limits which classes are accepted.
		final DeployableComponentFactory<C> factoryWithLifecycle = new DeployableClassInstanceFactory<>(clazz);
		LOGGER.trace("Created factory for class '{}'", clazz.getSimpleName());
		return factoryWithLifecycle;
	}

	/**
	 * Hidden constructor.
	 */
	private DeployableComponents() {
		// Throwing here also blocks reflective instantiation of this static-only class.
		throw new UnsupportedOperationException("Utility class");
	}
}
