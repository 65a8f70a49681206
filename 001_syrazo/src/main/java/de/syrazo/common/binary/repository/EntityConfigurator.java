/*
 * Used by FileSystemRepository to build a configuration for a stored jar path and to parse
 * identifier text read back from its info file.
 */
package de.syrazo.common.binary.repository;

import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.nio.file.Path;

public interface EntityConfigurator<Configuration extends BinaryConfiguration<Identifier>, Identifier extends EntityIdentifier> {

	Configuration configure(Path path, Identifier identifier) throws IOException;

	Identifier createIdentifier(String text);
}
