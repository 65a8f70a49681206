package de.syrazo.runtime.service.storage.database.backup;

import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A Database that can also create, list and restore backups of itself and delete itself.
 */
public interface RestorableDatabase extends Database {

  /**
   * Creates a backup of the wrapped {@link Database}.
   *
   * @param backupsToKeep
   *          the maximum number of backups to keep. Must be greater than 0.
   * @return a {@link DatabaseBackup} object pointing to the backup, if successful.
   * @throws DeleteBackupException
   *           thrown on any error deleting older backups.
   * @throws ConnectionException
   *           thrown on any error connecting to the database.
   * @throws CreateBackupException
   *           thrown if the backup could not be created.
   */
  @Nonnull
  DatabaseBackup createBackup(int backupsToKeep) throws ConnectionException, DeleteBackupException, CreateBackupException;

  /**
   * Deletes the wrapped {@link Database}.
   *
   * @throws DeleteBackupException
   *           thrown on any error deleting the backup.
   */
  void delete() throws DeleteBackupException;

  /**
   * Gets a {@link List} of all found backups of the wrapped {@link Database}.
   *
   * @return a {@link List}, which contains all found backups, sorted in reverse
   *         natural order.
   */
  @Nonnull
  List<DatabaseBackup> getBackups();

}
