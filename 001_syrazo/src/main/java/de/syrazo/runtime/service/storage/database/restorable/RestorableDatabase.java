/*
 * A database that can also copy itself into backups, keep a given number of them, list them, and
 * delete its own storage.
 */
package de.syrazo.runtime.service.storage.database.restorable;

import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;

import java.util.List;

public interface RestorableDatabase extends Database {

    DatabaseBackup createBackup(int backupsToKeep) throws ConnectionException, DeleteBackupException, CreateBackupException;

    List<DatabaseBackup> getBackups();

    void delete() throws DeleteBackupException;

}
