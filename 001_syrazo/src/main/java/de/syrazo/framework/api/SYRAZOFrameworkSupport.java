package de.syrazo.framework.api;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.component.DeployableComponent;
import de.syrazo.runtime.api.component.DeployableComponentWithLifecycle;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;

/**
 * Framework related support methods.
 * 
 *
 */
public interface SYRAZOFrameworkSupport {
	
	/**
	 * Returns the runtime configuration.
	 * 
	 * @return the configuration
	 */
	public SYRAZORuntimeConfiguration getRuntimeConfiguration();
	
	/**
	 * Sets the used runtime instance.
	 * 
	 * @param aRuntime the runtime
	 */
	public void setRuntime(SYRAZORuntime aRuntime);

	/**
	 * Deployment method for deploying a component without lifecycle
	 * 
	 * @param aComponent the component
	 * @return the deployed component object
	 * @throws DeploymentException thrown if the deployment failed
	 */
	public <Component> DeployedComponent<Component>
		deploy(
			DeployableComponent<Component> aComponent)
			throws DeploymentException;

	/**
	 * Deployment method for deploying a component with lifecycle
	 * 
	 * @param aComponent the component
	 * @return the deployed component object
	 * @throws DeploymentException thrown if the deployment failed
	 */
	public <Component extends ComponentWithLifecycle<Context>, Context>
		DeployedComponent<Component>
		deploy(
			DeployableComponentWithLifecycle<Component> aComponent)
			throws DeploymentException;
}
