/*
 * Creates a new app on each create call by instantiating the stored Component class through its
 * no-argument constructor and wrapping it in a ComponentBasedApp that shares the stored
 * ApiMultiton factory.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.component.Component;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeploymentException;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ComponentBasedAppInstantiatingFactory implements DeployableComponentFactory<SYRAZOApp> {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ComponentBasedAppInstantiatingFactory.class);

  @Nonnull
  private final Class<? extends Component> componentClass;

  @Nonnull
  private final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> apiFactory;

  ComponentBasedAppInstantiatingFactory(@Nonnull final Class<? extends Component> classOfComponent,
      @Nonnull final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> apiMultitonFactory) {
    this.componentClass = classOfComponent;
    this.apiFactory = apiMultitonFactory;
  }

  @Override
  @Nonnull
  public final SYRAZOApp create() throws DeploymentException {
    Component component;

    // Throwable is caught so that anything the constructor or reflection raises, including checked
    // exceptions passed through by Class.newInstance, reaches the caller as a DeploymentException
    // with the cause attached.
    try {
      component = componentClass.newInstance();
    } catch (Throwable t) {
      throw new DeploymentException(String.format("Failed to instantiate component class '%s' due to error: %s", componentClass.getName(),
          t.getMessage()), t);
    }

    LOGGER.trace("Instantiated app component '{}'", componentClass.getName());
    // The returned app starts Uninitialized; the component is not started until the app's start is
    // called.
    return new ComponentBasedApp(component, apiFactory);
  }

}
