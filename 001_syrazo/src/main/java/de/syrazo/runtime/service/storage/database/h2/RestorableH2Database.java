/*
 * Runs an H2 database kept as one file in a directory and manages file copies of it, in that same
 * directory, as backups. Connecting, disconnecting and table calls go through the wrapped SQL
 * database under the shared read lock, so they can run together. Copying the file for a backup and
 * deleting the database take the exclusive write lock, which waits until none of those calls is
 * running. Backups are found by listing every store file in the directory other than the live one,
 * newest first.
 */
package de.syrazo.runtime.service.storage.database.h2;

import de.syrazo.runtime.service.storage.database.restorable.CreateBackupException;
import de.syrazo.runtime.service.storage.database.restorable.DatabaseBackup;
import de.syrazo.runtime.service.storage.database.restorable.DatabaseCredentialsBuilder;
import de.syrazo.runtime.service.storage.database.restorable.DeleteBackupException;
import de.syrazo.runtime.service.storage.database.restorable.RestorableDatabase;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import static org.apache.commons.lang3.Validate.isTrue;
import static org.apache.commons.lang3.Validate.notEmpty;
import static org.apache.commons.lang3.Validate.notNull;

public class RestorableH2Database implements RestorableDatabase {

    private static final String DRIVER_CLASS_NAME = "org.h2.Driver";
    /**
     * With MV_STORE, H2 keeps the data in "<name>.mv.db" inside the given directory, the same name
     * that DatabaseFile.find builds, so the URL and databaseFile point at one file.
     */
    private static final String URL_PATTERN = "jdbc:h2:%s/%s;WRITE_DELAY=60000;MV_STORE=TRUE";

    private final Database database;
    private final File databaseDirectory;
    private final DatabaseFile databaseFile;

    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public RestorableH2Database(File baseDirectory, String databaseName) {
        notNull(baseDirectory, "baseDirectory must not be null");
        notNull(databaseName, "databaseName must not be null");
        notEmpty(databaseName, "databaseName must not be empty");
        isTrue(baseDirectory.isDirectory(), "baseDirectory must point to a directory");
        isTrue(baseDirectory.canWrite(), "baseDirectory must be writable");

        this.databaseDirectory = baseDirectory;

        // For example, base "/data" and name "metrics" give
        // "jdbc:h2:/data/metrics;WRITE_DELAY=60000;MV_STORE=TRUE"; the builder's default user name
        // and password are used.
        String databaseURL = String.format(URL_PATTERN, baseDirectory.getAbsoluteFile(), databaseName);
        DatabaseCredentialsBuilder credentialsBuilder = new DatabaseCredentialsBuilder(DRIVER_CLASS_NAME, databaseURL);
        this.database = new SQLDatabase(new AutoConnectingDatabaseConnection(credentialsBuilder.build()));

        // Only builds the path; the file may not exist until H2 first writes it.
        databaseFile = DatabaseFile.find(databaseDirectory, databaseName);
    }

    @Override
    public final void connect() throws ConnectionException {
        Lock lock = readWriteLock.readLock();
        lock.lock();
        try {
            database.connect();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void disconnect() {
        Lock lock = readWriteLock.readLock();
        lock.lock();
        try {
            database.disconnect();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Table getTable(String name, Collection<Column> columns) {
        notNull(name, "name must not be null");
        notNull(columns, "columns must not be null");

        Lock lock = readWriteLock.readLock();
        lock.lock();
        try {
            return database.getTable(name, columns);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Table getTable(String name, Column... columns) {
        notNull(name, "name must not be null");
        notNull(columns, "columns must not be null");

        Lock lock = readWriteLock.readLock();
        lock.lock();
        try {
            return database.getTable(name, columns);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dropTable(String name) {
        notNull(name, "name must not be null");

        Lock lock = readWriteLock.readLock();
        lock.lock();
        try {
            database.dropTable(name);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final DatabaseBackup createBackup(int backupsToKeep) throws DeleteBackupException, CreateBackupException {
        // At least one slot is needed for the backup that is about to be made.
        isTrue(backupsToKeep >= 1, "Number of backups to keep must be > 0", backupsToKeep);

        // oldest first, so the oldest backups are deleted to make room for the new one
        List<DatabaseBackup> backups = getBackups();
        Collections.reverse(backups);
        // Keeps backupsToKeep - 1 old backups so that the total reaches backupsToKeep after the
        // new copy; e.g. with 3 to keep and 5 existing, the 3 oldest are deleted and 2 remain. A
        // failed delete ends the method before any copy is made.
        while (backups.size() > backupsToKeep - 1) {
            DatabaseBackup databaseBackup = backups.get(0);
            backups.remove(databaseBackup);
            databaseBackup.delete();
        }

        // The write lock waits for running table calls to finish and holds off new ones while the
        // live file is copied.
        Lock lock = readWriteLock.writeLock();
        lock.lock();
        try {
            // The copy gets a random UUID name in the same directory, so the next getBackups call
            // lists it.
            return new H2DatabaseBackup(databaseFile, DatabaseFile.copyToRandomNewDatabaseFile(databaseDirectory, databaseFile));
        } catch (IOException e) {
            throw new CreateBackupException(e.getMessage(), e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final List<DatabaseBackup> getBackups() {
        List<DatabaseFile> databaseFiles = DatabaseFile.find(databaseDirectory);
        List<DatabaseBackup> foundBackups = new ArrayList<>(databaseFiles.size());
        for (DatabaseFile dbFile : databaseFiles) {
            // Equality is by path, so the live file built by find(directory, name) is told apart
            // from the listed copies.
            if (!dbFile.equals(databaseFile)) {
                foundBackups.add(new H2DatabaseBackup(databaseFile, dbFile));
            }
        }

        // Uses H2DatabaseBackup.compareTo, so the newest backup ends up at index 0.
        Collections.sort(foundBackups);

        return foundBackups;
    }

    @Override
    public final void delete() throws DeleteBackupException {
        Lock lock = readWriteLock.writeLock();
        lock.lock();
        try {
            // Disconnects first so that the file is closed before it is removed; existing backups
            // are left in place.
            database.disconnect();
            databaseFile.delete();
        } catch (IOException e) {
            throw new DeleteBackupException(e.getMessage(), e);
        } finally {
            lock.unlock();
        }
    }

}
