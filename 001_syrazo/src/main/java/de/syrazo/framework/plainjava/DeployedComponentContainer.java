package de.syrazo.framework.plainjava;

import de.syrazo.runtime.api.component.DeployedComponent;

/**
 * Holds an already created component; undeploy does nothing, so the component's lifetime is not
 * managed by this container.
 */
class DeployedComponentContainer<T> implements DeployedComponent<T>
{
    private final T t;
    
    DeployedComponentContainer(final T t)
    {
        this.t = t;
    }
    
    @Override
    public T getComponent()
    {
        return this.t;
    }
    
    @Override
    public void undeploy()
    {
    }
}
