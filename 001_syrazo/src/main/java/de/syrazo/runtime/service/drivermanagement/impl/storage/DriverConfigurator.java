/*
 * Turns a driver jar path and its identifier into a PathDriverConfiguration, and turns non-empty
 * strings into driver identifiers.
 */
package de.syrazo.runtime.service.drivermanagement.impl.storage;

import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.runtime.service.drivermanagement.impl.DriverConfiguration;

import java.io.IOException;
import java.nio.file.Path;

import org.apache.commons.lang3.Validate;

/**
 * Used to create driver objects from a given path and identifier.
 * 
 */
public class DriverConfigurator implements EntityConfigurator<DriverConfiguration, DriverIdentifier> {

	@Override
	public final DriverConfiguration configure(Path pathToJar, DriverIdentifier identifier) throws IOException {
		
		Validate.notNull(pathToJar, "pathToJar must not be null");
		Validate.notNull(identifier, "identifier must not be null");
		
		// The constructor reads DriverDescriptor.xml from the jar at once, so a missing or
		// unreadable descriptor fails here as an IOException.
		return new PathDriverConfiguration(pathToJar, identifier);
	}

	@Override
	public final DriverIdentifier createIdentifier(String identificationString) {
		Validate.notNull(identificationString, "identificationString must not be null");
		// Validate.notNull lets an empty string through, so an empty string is rejected separately
		// before an identifier is created.
		if (identificationString.length() == 0) {
			throw new IllegalArgumentException("identificationString must not be empty");
		}
		return DriverIdentifier.create(identificationString);
	}
}
