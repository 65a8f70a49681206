/*
 * Implements DatabaseFile with java.nio.file.Files for one path that is fixed at construction.
 * Equality and hashing depend only on the path. Most methods are final, but replace can be
 * overridden, so a subclass can change how content is written while delete, timestamps and path
 * handling stay the same.
 */
package de.syrazo.runtime.service.storage.database.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NioDatabaseFile implements DatabaseFile {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(NioDatabaseFile.class);

  @Nonnull
  private final Path databaseFile;

  /**
   * Creates a new instance for the given path. <br />
   * The given path has to point to a file or to nothing; directories are rejected.
   */
  public
  NioDatabaseFile(@Nonnull final Path dbFile) {
    Objects.requireNonNull(dbFile, "dbFile must not be null");

    // Only an existing directory is rejected. A path that does not exist yet is accepted, so an
    // instance can stand for a file that is still to be created. The check runs only once, here.
    if (Files.exists(dbFile) && Files.isDirectory(dbFile)) {
      throw new IllegalArgumentException(
          String.format("dbFile must point to a file or nowhere: %s", dbFile));
    }

    this.databaseFile = dbFile;
  }

  @Override
  public final void delete() throws IOException {
    // deleteIfExists returns false when nothing was there, and that case becomes an IOException
    // below. Deleting the same instance twice therefore fails on the second call.
    final boolean fileExisted = Files.deleteIfExists(databaseFile);

    if (fileExisted) {
      LOGGER.debug("File '{}' successfully deleted.", databaseFile);
    } else {
      throw new IOException(
          String.format("Failed to delete database file '%s': The file does not exist.",
              databaseFile));
    }
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // This compares exact classes rather than using instanceof. An anonymous subclass, such as one
    // overriding replace, never equals a plain NioDatabaseFile for the same path, even though
    // their hash codes match.
    if (o == null || !this.getClass().equals(o.getClass())) {
      return false;
    }

    final NioDatabaseFile otherDatabaseFile = (NioDatabaseFile) o;
    return databaseFile.equals(otherDatabaseFile.databaseFile);
  }

  @Override
  public final int hashCode() {
    return databaseFile.hashCode();
  }

  @Nonnull
  @Override
  public final Optional<Instant> getLastModificationTime() {
    // If it does not exist, the file does not have a last modification date
    if (!Files.exists(databaseFile)) {
      LOGGER.debug("Unable to obtain last modification time: The file '{}' does not exist.",
          databaseFile);
      return Optional.empty();
    }

    // The file can vanish or become unreadable between the exists check and this read. In that
    // case the IOException is logged and an empty Optional is returned instead of throwing.
    try {
      return Optional.of(Files.getLastModifiedTime(databaseFile).toInstant());
    } catch (final IOException e) {
      LOGGER.warn("Unable to obtain last modification date from database file '{}': {}",
          databaseFile, e.getMessage());
      return Optional.empty();
    }
  }

  @Override
  public void replace(@Nonnull final DatabaseFile other) throws IOException {
    Objects.requireNonNull(other, "other must not be null");

    // Copies the other file's bytes onto this path, creating it if it is missing and leaving the
    // source in place. Without REPLACE_EXISTING the copy would throw FileAlreadyExistsException
    // whenever this file already exists.
    Files.copy(other.getPath(), databaseFile, StandardCopyOption.REPLACE_EXISTING);
  }

  @Nonnull
  @Override
  public final Path getPath() {
    return databaseFile;
  }

  @Nonnull
  @Override
  public final String toString() {
    return String.format("DatabaseFile %s", databaseFile);
  }

}
