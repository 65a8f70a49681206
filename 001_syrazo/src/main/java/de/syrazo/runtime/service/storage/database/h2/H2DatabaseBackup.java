/*
 * Pairs the live database file with one backup copy, so the backup can be restored over the live
 * file, deleted, dated and ordered. Identity, hashing, age and deletion all refer to the backup
 * copy; only restore touches the live file.
 */
package de.syrazo.runtime.service.storage.database.h2;

import de.syrazo.runtime.service.storage.database.restorable.DatabaseBackup;
import de.syrazo.runtime.service.storage.database.restorable.DeleteBackupException;
import de.syrazo.runtime.service.storage.database.restorable.RestoreBackupException;

import java.io.IOException;
import java.util.Date;

import static org.apache.commons.lang3.Validate.notNull;

class H2DatabaseBackup implements DatabaseBackup {

    private final DatabaseFile databaseFile;
    private final DatabaseFile backupFile;

    public H2DatabaseBackup(DatabaseFile database, DatabaseFile backup) {
        this.databaseFile = notNull(database, "database must not be null");
        this.backupFile = notNull(backup, "backup must not be null");
    }

    @Override
    public final void restore() throws RestoreBackupException {
        try {
            // Overwrites the live file with the backup's bytes; the backup itself stays, so it can
            // be restored again.
            databaseFile.replace(backupFile);
        } catch (IOException e) {
            throw new RestoreBackupException(e.getMessage(), e);
        }
    }

    @Override
    public final void delete() throws DeleteBackupException {
        try {
            backupFile.delete();
        } catch (IOException e) {
            throw new DeleteBackupException(e.getMessage(), e);
        }
    }

    @Override
    public final Date lastModified() {
        return new Date(backupFile.lastModified());
    }

    @Override
    public final int compareTo(DatabaseBackup other) {
        notNull(other, "other must not be null");

        // newest backups sort first
        return equals(other) ? 0 : other.lastModified().compareTo(this.lastModified());
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        H2DatabaseBackup that = (H2DatabaseBackup)o;

        return backupFile.equals(that.backupFile);
    }

    @Override
    public final int hashCode() {
        return backupFile.hashCode();
    }

    @Override
    public final String toString() {
        return String.format("H2DatabaseBackup (%s)", backupFile);
    }

}
