/*
 * Decides whether an app configuration's main class is a Component and, if so, returns a factory
 * that instantiates it as a ComponentBasedApp. Every other outcome, a class loading failure, a
 * null main class or a class that does not implement Component, yields an empty Optional.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.binary.exceptions.ClassLoadingException;
import de.syrazo.common.component.Component;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentFactory;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ComponentBasedAppFactory implements ChainableDeployableAppFactory {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ComponentBasedAppFactory.class);

  @Nonnull
  private final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> apiFactory;

  ComponentBasedAppFactory(@Nonnull final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> apiMultitonFactory) {
    this.apiFactory = apiMultitonFactory;
  }

  @Override
  @Nonnull
  public final Optional<DeployableComponentFactory<SYRAZOApp>> create(@Nonnull final AppConfiguration configuration) {
    Class<?> mainClass;

    try {
      mainClass = configuration.loadMainClass();
    } catch (ClassLoadingException e) {
      LOGGER.warn("Failed to load main class of '{}' due to error: {}", configuration, e.getMessage());
      // A load failure is logged and treated like an unsuitable class rather than thrown, so the
      // caller only sees an empty result.
      return Optional.empty();
    }

    if (mainClass == null) {
      return Optional.empty();
    }

    if (!Component.class.isAssignableFrom(mainClass)) {
      LOGGER.debug("Main class '{}' is not a component", mainClass.getName());
      return Optional.empty();
    }

    // asSubclass cannot fail here because the assignability check above has passed.
    return Optional.of(new ComponentBasedAppInstantiatingFactory(mainClass.asSubclass(Component.class), apiFactory));
  }

}
