package de.syrazo.runtime.api.component;

/**
 * Factory for a dynamically deployable SYRAZO component or one of its dependencies.
 *
 * @param <Component> the provided dynamically deployable component type
 */
public interface DeployableComponent<Component> {

    /**
     * Creates the component instance.
     *
     * @return the created component
     * @throws de.syrazo.runtime.api.component.DeploymentException if the component cannot be created
     */
    Component create() throws DeploymentException;
}
