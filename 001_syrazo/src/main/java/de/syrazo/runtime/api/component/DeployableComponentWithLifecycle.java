package de.syrazo.runtime.api.component;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;

/**
 * A dynamically deployable SYRAZO component.
 *
 * @param <T> the component type
 */
public interface DeployableComponentWithLifecycle<T extends ComponentWithLifecycle<?>> extends
    DeployableComponent<T> {

}
