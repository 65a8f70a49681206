/*
 * Describes one installed binary; FileSystemRepository turns getJarURL into a file path, so that
 * URL must convert to a URI.
 */
package de.syrazo.common.binary.repository;

import de.syrazo.common.identifier.EntityIdentifier;

import java.net.URL;

import javax.annotation.Nonnull;

public interface BinaryConfiguration<Identifier extends EntityIdentifier> {

	@Nonnull
	ClassLoader getBinaryClassLoader();

	@Nonnull
	Identifier getBinaryIdentifier();

	@Nonnull
	String getBinaryName();

	@Nonnull
	URL getJarURL();

	String getMainClassName();
}
