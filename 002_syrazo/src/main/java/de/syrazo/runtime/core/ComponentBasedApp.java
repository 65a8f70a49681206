/*
 * Exposes a ComponentAdapter bound to IOLITEAPIProvider contexts as a SYRAZOApp, so a Component
 * gets the lifecycle states defined there.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.component.Component;
import de.syrazo.common.component.startable.DisposableComponentContextFactory;

import javax.annotation.Nonnull;

class ComponentBasedApp extends ComponentAdapter<IOLITEAPIProvider> implements SYRAZOApp {

  ComponentBasedApp(@Nonnull final Component component, @Nonnull final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> apiMultitonFactory) {
    // Wraps the given ApiMultiton factory in a SyrazoApiProviderContextFactory and uses that as
    // the adapter's context factory.
    super(component, new SyrazoApiProviderContextFactory(apiMultitonFactory));
  }

  ComponentBasedApp(@Nonnull final Component component,
      @Nonnull final DisposableComponentContextFactory<? super IOLITEAPIProvider> contextFactory) {
    super(component, contextFactory);
  }

}
