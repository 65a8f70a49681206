/*
 * Provides an H2 database that can also be backed up and restored as files. The constructor builds
 * two collaborators over one directory. The first is an SQL database reached through a JDBC URL;
 * it serves connections, tables, commits and direct backups. The second is a file-based restorable
 * wrapper that serves createBackup, delete and getBackups. It works on files from a locator whose
 * replace unpacks an H2 backup archive into the directory instead of copying bytes. Every method
 * except toString forwards to one of the two after null checks.
 */
package de.syrazo.runtime.service.storage.database.h2;

import de.syrazo.runtime.service.storage.database.backup.CreateBackupException;
import de.syrazo.runtime.service.storage.database.backup.DatabaseBackup;
import de.syrazo.runtime.service.storage.database.backup.DatabaseCredentialsBuilder;
import de.syrazo.runtime.service.storage.database.backup.DeleteBackupException;
import de.syrazo.runtime.service.storage.database.backup.FileLocatingRestorableDatabase;
import de.syrazo.runtime.service.storage.database.backup.RestorableDatabase;
import de.syrazo.runtime.service.storage.database.file.DatabaseFile;
import de.syrazo.runtime.service.storage.database.file.DatabaseFileLocator;
import de.syrazo.runtime.service.storage.database.file.NioDatabaseFile;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.h2.message.DbException;
import org.h2.tools.Restore;

public class RestorableH2Database implements RestorableDatabase {

  /**
   * This driver class name goes into the credentials together with the URL built below.
   */
  @Nonnull
  private static final String DRIVER_CLASS_NAME = "org.h2.Driver";
  // The runtime's stop commits and closes the database; H2's own exit hook would close it first, dropping the
  // writes not yet committed (commits come at most once a minute).
  @Nonnull
  private static final String URL_PATTERN =
      "jdbc:h2:retry:" + "%s/%s;WRITE_DELAY=60000;MV_STORE=TRUE;DB_CLOSE_ON_EXIT=FALSE";

  @Nonnull
  private final DatabaseFileLocator fileLocator;
  @Nonnull
  private final Database database;
  @Nonnull
  private final DatabaseFile databaseFile;
  @Nonnull
  private final RestorableDatabase restorableDatabase;

  public
  RestorableH2Database(@Nonnull final Path baseDirectory, @Nonnull final String databaseName) {
    Objects.requireNonNull(baseDirectory, "baseDirectory must not be null");
    Objects.requireNonNull(databaseName, "databaseName must not be null");

    Validate.notEmpty(databaseName, "databaseName must not be empty");
    // The directory must exist and be writable, because a restore unpacks archives into it.
    Validate.isTrue(Files.isDirectory(baseDirectory), "baseDirectory must point to a directory");
    Validate.isTrue(Files.isWritable(baseDirectory), "baseDirectory must be writable");

    // Initialize database
    this.fileLocator = new DatabaseFileLocator.DatabaseFileLocatorBuilder(baseDirectory) //
        .setFileSuffix(".mv.db") //
        // H2 writes a backup as a ZIP archive holding the database file; a restore unpacks it.
        .setDatabaseFileFactory(file -> new NioDatabaseFile(file) {
          @Override
          public void replace(@Nonnull final DatabaseFile other) throws IOException {
            try {
              // Restore extracts the archive at the other file's path into baseDirectory, not onto
              // this instance's own path. Which file is written therefore depends on the names
              // stored in the archive. With a null database name, Restore does not filter by
              // database.
              Restore.execute(other.getPath().toString(), baseDirectory.toString(), null);
            } catch (final DbException e) {
              // DbException is unchecked. Wrapping it keeps the IOException contract of replace,
              // so callers treat a failed restore like a failed copy.
              throw new IOException(e.getMessage(), e);
            }
          }
        }) //
        .build();

    // A base directory of /srv/data and the name metrics give
    // jdbc:h2:retry:/srv/data/metrics;WRITE_DELAY=60000;MV_STORE=TRUE;DB_CLOSE_ON_EXIT=FALSE. H2
    // stores that database as metrics.mv.db, which matches the .mv.db suffix above, so
    // find(databaseName) resolves to the same file.
    final String databaseURL = String
        .format(URL_PATTERN, baseDirectory.toAbsolutePath(), databaseName);
    final DatabaseCredentialsBuilder credentialsBuilder = new DatabaseCredentialsBuilder(
        DRIVER_CLASS_NAME, databaseURL);

    // Connection, table, commit and path-based backup calls below all go to this instance.
    this.database = new SQLDatabase(new AutoConnectingDatabaseConnection(credentialsBuilder.build()));

    // Initialize restoring of database
    this.databaseFile = fileLocator.find(databaseName);
    // databaseFile must be resolved before this line, because the wrapper receives it together
    // with the locator and this object. Swapping the two statements would hand it null.
    this.restorableDatabase = new FileLocatingRestorableDatabase(fileLocator, this, databaseFile);
  }

  @Override
  public final void connect() throws ConnectionException {
    database.connect();
  }

  @Override
  public final void disconnect() {
    database.disconnect();
  }

  @Override
  public final void commit() {
    database.commit();
  }

  @Override
  public final void backup(@Nonnull final Path path) throws IOException, ConnectionException {
    Objects.requireNonNull(path, "'path' must not be null");

    // Writes a backup to an explicit caller-chosen path through the SQL database, separate from
    // createBackup, which goes through the restorable wrapper.
    database.backup(path);
  }

  @Override
  public final void dropTable(@Nonnull final String name) {
    Objects.requireNonNull(name, "name must not be null");

    database.dropTable(name);
  }

  @Nonnull
  @Override
  public final Table getTable(@Nonnull final String name, @Nonnull final Column... columns) {
    Objects.requireNonNull(name, "name must not be null");
    Objects.requireNonNull(columns, "columns must not be null");

    // Arrays.asList wraps the varargs array without copying, so the null check and the table call
    // both see the caller's elements.
    final List<Column> columnList = Arrays.asList(columns);
    // Null elements are rejected here, before anything reaches the database.
    if (columnList.contains(null)) {
      throw new NullPointerException("'columns' must not contain null");
    }

    return database.getTable(name, columnList);
  }

  @Nonnull
  @Override
  public final Table getTable(@Nonnull final String name,
      @Nonnull final Collection<Column> columns) {
    Objects.requireNonNull(name, "name must not be null");
    Objects.requireNonNull(columns, "columns must not be null");

    // This applies the same null-element rule as the varargs overload, to the collection exactly
    // as passed.
    if (columns.contains(null)) {
      throw new NullPointerException("'columns' must not contain null");
    }

    return database.getTable(name, columns);
  }

  @Nonnull
  @Override
  public final DatabaseBackup createBackup(final int backupsToKeep)
      throws ConnectionException, DeleteBackupException, CreateBackupException {
    // backupsToKeep is passed through unchanged. The wrapper decides which older backups to
    // remove.
    return restorableDatabase.createBackup(backupsToKeep);
  }

  @Override
  public final void delete() throws DeleteBackupException {
    // Deletion goes through the restorable wrapper rather than databaseFile, and failures surface
    // as DeleteBackupException.
    restorableDatabase.delete();
  }

  @Nonnull
  @Override
  public final List<DatabaseBackup> getBackups() {
    // The backup list comes only from the wrapper.
    return restorableDatabase.getBackups();
  }

  @Override
  public final String toString() {
    // The text includes the locator's description and the resolved database file.
    return String.format("%s{fileLocator=%s, database=%s, databaseFile=%s}",
        this.getClass().getSimpleName(), fileLocator, database, databaseFile);
  }

}
