/*
 * Pairs the live database file with one of its backup files. restore replaces the live file with
 * the backup, and delete removes only the backup file. Equality and hash code depend only on the
 * backup file. Ordering follows the backup's last modification time, and a backup without a time
 * sorts before any backup that has one.
 */
package de.syrazo.runtime.service.storage.database.backup;

import static java.util.Objects.requireNonNull;

import de.syrazo.runtime.service.storage.database.file.DatabaseFile;

import java.io.IOException;
import java.time.Instant;
import java.util.Optional;

import javax.annotation.Nonnull;

class ComparableDatabaseBackup implements DatabaseBackup {

  @Nonnull
  private final DatabaseFile databaseFile;

  @Nonnull
  private final DatabaseFile backupFile;

  ComparableDatabaseBackup(@Nonnull DatabaseFile database, @Nonnull DatabaseFile backup) {
    this.databaseFile = requireNonNull(database, "database must not be null"); //$NON-NLS-1$
    this.backupFile = requireNonNull(backup, "backup must not be null"); //$NON-NLS-1$
  }

  /**
   * Cases in order: both without a time give 0; only this one without a time gives -1; equal
   * objects give 0; only the other without a time gives 1; otherwise the Instants are compared, so
   * an earlier backup gives a negative result.
   */
  @Override
  public final int compareTo(@Nonnull DatabaseBackup other) {
    requireNonNull(other, "other must not be null"); //$NON-NLS-1$

    final Optional<Instant> optionalModificationTime = getLastModificationTime();
    final Optional<Instant> optionalOtherModificationTime = other.getLastModificationTime();

    if (!optionalModificationTime.isPresent()) {
      if (!optionalOtherModificationTime.isPresent()) {
        return 0;
      }
      return -1;
    } else if (this.equals(other)) {
      return 0;
    }

    final Instant lastModificationTime = optionalModificationTime.get();
    if (!optionalOtherModificationTime.isPresent()) {
      return 1;
    }

    final Instant otherLastModificationTime = optionalOtherModificationTime.get();
    return lastModificationTime.compareTo(otherLastModificationTime);
  }

  @Override
  public final void delete() throws DeleteBackupException {
    try {
      // Only the backup file is removed; the live database file is untouched.
      backupFile.delete();
    } catch (IOException e) {
      throw new DeleteBackupException(e.getMessage(), e);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || !getClass().equals(o.getClass())) {
      return false;
    }
    final ComparableDatabaseBackup other = (ComparableDatabaseBackup) o;
    return backupFile.equals(other.backupFile);
  }

  @Override
  public final int hashCode() {
    return backupFile.hashCode();
  }

  @Nonnull
  @Override
  public final Optional<Instant> getLastModificationTime() {
    return backupFile.getLastModificationTime();
  }

  @Override
  public final void restore() throws RestoreBackupException {
    try {
      // The live database file is replaced by the contents of the backup file.
      databaseFile.replace(backupFile);
    } catch (IOException e) {
      throw new RestoreBackupException(e.getMessage(), e);
    }
  }

  @Override
  public final String toString() {
    return String.format("H2DatabaseBackup (%s)", backupFile); //$NON-NLS-1$
  }
}
