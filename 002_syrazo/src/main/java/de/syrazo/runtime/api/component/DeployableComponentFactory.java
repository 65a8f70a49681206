package de.syrazo.runtime.api.component;

import javax.annotation.Nonnull;

/**
 * Factory that is used to retrieve the deployable component that can be deployed by a {@link ComponentDeployer}.
 * 
 * @param <C> The component type which is supported by the factory.
 * @see ComponentDeployer
 */
@FunctionalInterface
public interface DeployableComponentFactory<C> {

	/**
	 * Creates the component.
	 * 
	 * @return The deployable component that is supported by the factory. Never returns <code>null</code>.
	 * @throws DeploymentException Failed to create the component.
	 */
	@Nonnull
	C create() throws DeploymentException;
}
