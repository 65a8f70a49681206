/*
 * Turns a jar path plus an identifier into an AppConfiguration backed by a PathAppConfiguration,
 * and parses identifiers from config strings through AppIdentifier.create; both methods reject
 * null input first and log the result at trace level.
 */
package de.syrazo.runtime.service.appmanagement.impl.repository;

import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;

import java.io.IOException;
import java.nio.file.Path;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of a {@link de.syrazo.common.binary.repository.EntityConfigurator} creating
 * {@link PathAppConfiguration PathAppConfigurations} for app jars.
 */
public class AppConfigurator implements EntityConfigurator<AppConfiguration, AppIdentifier> {
	
	/**
	 * The logger used.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AppConfigurator.class);
	
	@Override
	public final AppConfiguration configure(final Path pathToJar, final AppIdentifier identifier) throws IOException {
		Validate.notNull(pathToJar, "pathToJar must not be null");
		Validate.notNull(identifier, "identifier must not be null");
		// The PathAppConfiguration constructor does the real work: it checks that the jar is
		// readable and ends in ".jar", builds its class loader and reads the "SYRAZOApp.xml"
		// descriptor. An unreadable jar fails with IOException and a wrong suffix with
		// IllegalArgumentException.
		AppConfiguration configuration = new PathAppConfiguration(pathToJar, identifier);
		
		LOGGER.trace("Created configuration for app identified by '{}' located in jar '{}'.", identifier, pathToJar);
		return configuration;
	}
	
	@Override
	public final AppIdentifier createIdentifier(final String configString) {
		Validate.notNull(configString, "configString must not be null");
		// Any check of the string's format is left to AppIdentifier.create.
		AppIdentifier appIdentifier = AppIdentifier.create(configString);
		LOGGER.trace("Created identifier '{}' based on passed config string '{}", appIdentifier, configString);
		return appIdentifier;
	}

}
