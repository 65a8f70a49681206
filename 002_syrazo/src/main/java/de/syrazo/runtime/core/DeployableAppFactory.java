/*
 * Single-method contract that turns an app configuration into a factory for the app's instances,
 * throwing DeploymentException when it cannot.
 */
package de.syrazo.runtime.core;

import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeploymentException;

import javax.annotation.Nonnull;

@FunctionalInterface
interface DeployableAppFactory {
    @Nonnull
    DeployableComponentFactory<SYRAZOApp> create(@Nonnull final AppConfiguration appConfiguration) throws DeploymentException;
}
