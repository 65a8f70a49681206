/*
 * Contract for a store of binaries keyed by identifier: install takes raw bytes and returns the
 * resulting configuration, lookup of an unknown identifier throws
 * UnknownEntityIdentifierException.
 */
package de.syrazo.common.binary.repository;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;

public interface BinaryRepository<Identifier extends EntityIdentifier, Configuration extends BinaryConfiguration<Identifier>> {

	Configuration getConfiguration(Identifier type) throws UnknownEntityIdentifierException;

	Configuration install(Identifier identifier, byte[] binary) throws IOException;

	boolean isInstalled(Identifier type);

	void uninstall(Identifier type) throws IOException;
}
