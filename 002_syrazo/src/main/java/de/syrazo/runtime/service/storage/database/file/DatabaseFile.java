/*
 * Represents one database file on disk and lets callers delete it, read its last modification
 * time, overwrite its content from another file, or get its path.
 */
package de.syrazo.runtime.service.storage.database.file;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Optional;

import javax.annotation.Nonnull;

public interface DatabaseFile {

  void delete() throws IOException;

  @Nonnull
  Optional<Instant> getLastModificationTime();

  void replace(@Nonnull final DatabaseFile other) throws IOException;

  @Nonnull
  Path getPath();

}
