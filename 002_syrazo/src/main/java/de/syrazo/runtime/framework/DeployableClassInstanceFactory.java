package de.syrazo.runtime.framework;

import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeploymentException;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A component factory which creates instances of a given class.
 * 
 * @param <C>
 *            the component type
 */
public class DeployableClassInstanceFactory<C> implements
		DeployableComponentFactory<C> {

	/**
	 * The logger.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory
			.getLogger(DeployableClassInstanceFactory.class);

	/**
	 * The component class.
	 */
	@Nonnull
	private final Class<C> componentClass;

	/**
	 * Create a new instance.
	 * 
	 * @param clazz
	 *            the component class
	 */
	public DeployableClassInstanceFactory(@Nonnull final Class<C> clazz) {
		// The class is checked once here, so create never meets a null class.
		componentClass = Objects.requireNonNull(clazz, "'clazz' must not be null");
	}

	@Override
	@Nonnull
	public final C create() throws DeploymentException {
		try {
			// Class.newInstance needs an accessible no-argument constructor; both reflective
			// failures become a DeploymentException that keeps the original exception as its
			// cause.
			final C component = componentClass.newInstance();
			LOGGER.trace("Instantiated component '{}'",
					componentClass.getSimpleName());

			return component;
		} catch (final IllegalAccessException e) {
			throw new DeploymentException(e.getMessage(), e);
		} catch (final InstantiationException e) {
			throw new DeploymentException(e.getMessage(), e);
		}
	}
}
