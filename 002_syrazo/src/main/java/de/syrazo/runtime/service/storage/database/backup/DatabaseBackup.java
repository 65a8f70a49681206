package de.syrazo.runtime.service.storage.database.backup;

import java.time.Instant;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Backups are Comparable; implementations here order them by modification time.
 */
public interface DatabaseBackup extends Comparable<DatabaseBackup> {

  /**
   * Delete the backup file.
   *
   * @throws DeleteBackupException
   *           thrown on any error deleting the backup.
   */
  void delete() throws DeleteBackupException;

  /**
   * Tries to load the last modification time of the underlying database backup.
   *
   * @return a {@link Optional}, which contains the last modification time in UTC
   *         format if present, otherwise empty.
   */
  @Nonnull
  Optional<Instant> getLastModificationTime();

  /**
   * Restores this backup file.
   *
   * @throws RestoreBackupException
   *           thrown on any error restoring the backup.
   */
  void restore() throws RestoreBackupException;

}
