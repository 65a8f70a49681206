/*
 * Wraps an already created component so it can be returned as a deployed component; undeploying
 * does nothing, and the wrapper keeps its reference.
 */
package de.syrazo.framework.plainjava;

import de.syrazo.runtime.api.component.DeployedComponent;

class DeployedComponentContainer<T> implements DeployedComponent<T>
{
    private final T component;
    
    DeployedComponentContainer(final T component)
    {
        this.component = component;
    }
    
    @Override
    public T getComponent()
    {
        return this.component;
    }
    
    @Override
    public void undeploy()
    {
    }
}
