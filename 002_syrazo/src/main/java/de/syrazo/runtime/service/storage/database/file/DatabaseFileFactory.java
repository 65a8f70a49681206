/*
 * Turns a path into a DatabaseFile, so callers choose which implementation a location uses.
 */
package de.syrazo.runtime.service.storage.database.file;

import java.nio.file.Path;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface DatabaseFileFactory {

  @Nonnull
  DatabaseFile create(@Nonnull final Path file);

}
