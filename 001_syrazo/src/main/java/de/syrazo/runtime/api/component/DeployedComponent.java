package de.syrazo.runtime.api.component;

/**
 * A deployed component.
 *
 * @param <T> the component type
 */
public interface DeployedComponent<T> {

    /**
     * Returns the deployed component. If the component is undeployed, the return value is
     * undefined.
     *
     * @return the deployed component
     */
    T getComponent();

    /**
     * Undeploys the component and all referenced installed dependencies.
     */
    void undeploy();

}
