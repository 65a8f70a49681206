/*
 * Reuses the parent's reflective creation unchanged, only narrowing Component to lifecycle types
 * so the factory can be handed out as DeployableComponentWithLifecycle.
 */
package de.syrazo.runtime.framework;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.runtime.api.component.DeployableComponentWithLifecycle;

/**
 * Creates instances from classes with lifecycle.
 * 
 * @param <Component>
 */
class DeployableClassInstanceFactoryWithLifecycle<Component extends ComponentWithLifecycle<?>> extends
        DeployableClassInstanceFactory<Component> implements DeployableComponentWithLifecycle<Component> {

    public DeployableClassInstanceFactoryWithLifecycle(final Class<Component> clazz) {
        super(clazz);
    }
}
