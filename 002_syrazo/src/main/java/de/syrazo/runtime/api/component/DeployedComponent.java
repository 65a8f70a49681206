package de.syrazo.runtime.api.component;

import javax.annotation.Nonnull;

/**
 * Interface to a component that was deployed.
 * 
 * @param <T> The type of the deployed component.
 */
public interface DeployedComponent<T> {

	/**
	 * Retrieve the component that was deployed.
	 * 
	 * @return The deployed component. Never returns <code>null</code>.
	 */
	@Nonnull
	T getComponent();

	/**
	 * Undeploy the deployed component. After this call, no method has to be called on the component.
	 */
	void undeploy();
}
