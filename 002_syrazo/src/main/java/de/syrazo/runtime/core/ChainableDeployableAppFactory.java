/*
 * Declares one step that, given an app configuration, yields a factory for deployable SYRAZO apps
 * or an empty Optional when it has none.
 */
package de.syrazo.runtime.core;

import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentFactory;

import java.util.Optional;

import javax.annotation.Nonnull;

@FunctionalInterface
interface ChainableDeployableAppFactory {

  @Nonnull
  Optional<DeployableComponentFactory<SYRAZOApp>> create(@Nonnull AppConfiguration configuration);

}
