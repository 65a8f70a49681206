/*
 * Wraps a Database, forwarding connection, table and backup calls to it, and adds backup
 * management over files found by a DatabaseFileLocator. The locator both lists existing files and
 * creates new ones, and every listed file other than the live databaseFile counts as a backup.
 * createBackup first prunes old backups so that, together with the new one, at most backupsToKeep
 * remain. It then writes a fresh backup through the wrapped database into a file the locator
 * creates.
 */
package de.syrazo.runtime.service.storage.database.backup;

import static java.util.Objects.requireNonNull;

import de.syrazo.runtime.service.storage.database.file.DatabaseFile;
import de.syrazo.runtime.service.storage.database.file.DatabaseFileLocator;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.Table;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class FileLocatingRestorableDatabase implements RestorableDatabase {

  @Nonnull
  private final DatabaseFileLocator fileLocator;

  @Nonnull
  private final Database database;

  @Nonnull
  private final DatabaseFile databaseFile;

  public FileLocatingRestorableDatabase(@Nonnull DatabaseFileLocator locator, @Nonnull Database delegateDatabase,
      @Nonnull DatabaseFile file) {
    this.fileLocator = requireNonNull(locator, "'locator' must not be null"); //$NON-NLS-1$
    this.database = requireNonNull(delegateDatabase, "'delegateDatabase' must not be null"); //$NON-NLS-1$
    this.databaseFile = requireNonNull(file, "'file' must not be null"); //$NON-NLS-1$
  }

  @Override
  public final void connect() throws ConnectionException {
    database.connect();
  }

  @Override
  public final void commit() {
    database.commit();
  }

  @Nonnull
  @Override
  public final DatabaseBackup createBackup(int backupsToKeep) throws DeleteBackupException, CreateBackupException {
    // Zero or a negative count throws IllegalArgumentException before any file is touched.
    Validate.isTrue(backupsToKeep >= 1, "Number of backups to keep must be > 0", backupsToKeep); //$NON-NLS-1$

    final List<DatabaseBackup> backups = getBackups();
    // getBackups returns newest first, so reversing puts the oldest (and any without a time) at
    // index 0.
    Collections.reverse(backups);

    // Leaves room for the new backup: with backupsToKeep 3 and 4 existing backups, the 2 oldest
    // are deleted, leaving 2 plus the new one. If a delete throws, the loop stops and no new
    // backup is made.
    while (backups.size() > backupsToKeep - 1) {
      final DatabaseBackup databaseBackup = backups.get(0);
      // remove matches by equals, which compares backup files.
      backups.remove(databaseBackup);
      databaseBackup.delete();
    }

    final DatabaseFile backupFile;
    try {
      backupFile = fileLocator.createNewFile();

    } catch (IOException e) {
      final String errorMessage = String.format("Unable to create new file for backup: %s", e.getMessage()); //$NON-NLS-1$
      throw new CreateBackupException(errorMessage, e);
    }

    try {
      // The backup file is created before the backup is written; if writing fails the created file
      // is removed again.
      database.backup(backupFile.getPath());
    } catch (IOException | ConnectionException e) {
      // A failed cleanup delete is attached as a suppressed exception so that the original backup
      // error is still the one thrown.
      try {
        backupFile.delete();
      } catch (IOException deleteError) {
        e.addSuppressed(deleteError);
      }
      throw new CreateBackupException(e.getMessage(), e);
    }

    return new ComparableDatabaseBackup(databaseFile, backupFile);
  }

  @Override
  public final void delete() throws DeleteBackupException {
    try {
      // Disconnects before deleting the database file.
      database.disconnect();
      databaseFile.delete();
    } catch (IOException e) {
      throw new DeleteBackupException(e.getMessage(), e);
    }
  }

  @Override
  public final void disconnect() {
    database.disconnect();
  }

  @Override
  public final void backup(@Nonnull Path path) throws IOException, ConnectionException {
    requireNonNull(path, "'path' must not be null"); //$NON-NLS-1$
    database.backup(path);
  }

  @Override
  public final void dropTable(@Nonnull String name) {
    requireNonNull(name, "name must not be null"); //$NON-NLS-1$
    database.dropTable(name);
  }

  @Nonnull
  @Override
  public final List<DatabaseBackup> getBackups() {
    final List<DatabaseFile> databaseFiles = fileLocator.find();
    final List<DatabaseBackup> foundBackups = new ArrayList<>(databaseFiles.size());

    for (DatabaseFile dbFile : databaseFiles) {

      // The live database file is also found by the locator and must not be treated as a backup.
      if (!dbFile.equals(databaseFile)) {
        foundBackups.add(new ComparableDatabaseBackup(databaseFile, dbFile));
      }
    }

    // Reverse order puts the newest first and backups without a modification time last.
    foundBackups.sort(Collections.reverseOrder());

    return foundBackups;
  }

  @Nonnull
  @Override
  public final Table getTable(@Nonnull String name, @Nonnull Column... columns) {
    requireNonNull(name, "name must not be null"); //$NON-NLS-1$
    requireNonNull(columns, "columns must not be null"); //$NON-NLS-1$
    return database.getTable(name, columns);
  }

  @Nonnull
  @Override
  public final Table getTable(@Nonnull String name, @Nonnull Collection<Column> columns) {
    requireNonNull(name, "name must not be null"); //$NON-NLS-1$
    requireNonNull(columns, "columns must not be null"); //$NON-NLS-1$
    return database.getTable(name, columns);
  }

  @Override
  public final String toString() {
    return String.format("%s{fileLocator=%s, database=%s, databaseFile=%s}", getClass() //$NON-NLS-1$
        .getSimpleName(), fileLocator, database, databaseFile);
  }
}
