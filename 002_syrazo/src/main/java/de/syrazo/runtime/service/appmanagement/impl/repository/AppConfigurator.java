/*
 * Turns a jar path plus an app identifier into the app configuration that reads that jar, and
 * turns a configuration string into an app identifier. It keeps no state of its own beyond a
 * logger, and each step is logged at trace level.
 */
package de.syrazo.runtime.service.appmanagement.impl.repository;

import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("checkstyle:designforextension")
public class AppConfigurator implements EntityConfigurator<AppConfiguration, AppIdentifier> {

  private static final Logger LOGGER = LoggerFactory.getLogger(AppConfigurator.class);

  @Override
  public final AppConfiguration configure(@Nonnull final Path pathToJar, @Nonnull final AppIdentifier identifier) throws IOException {

    Objects.requireNonNull(pathToJar, "pathToJar must not be null");
    Objects.requireNonNull(identifier, "identifier must not be null");

    // Building the configuration already reads the jar and its descriptor, so their I/O errors
    // reach the caller unchanged.
    final AppConfiguration configuration = new PathAppConfiguration(pathToJar, identifier);

    LOGGER.trace("Created configuration for app identified by '{}' located in jar '{}'.", identifier, pathToJar);

    return configuration;
  }

  @Override
  public final AppIdentifier createIdentifier(@Nonnull final String configString) {

    Objects.requireNonNull(configString, "configString must not be null");

    // Identifier parsing and its rules are left to AppIdentifier.create.
    final AppIdentifier appIdentifier = AppIdentifier.create(configString);

    LOGGER.trace("Created identifier '{}' based on passed config string '{}", appIdentifier, configString);

    return appIdentifier;
  }
}
