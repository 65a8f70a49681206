/*
 * Adapts a SQLite database file to the Database interface by building a JDBC URL from the file's
 * absolute path. Every operation is handed to an SQLDatabase using the SQLite dialect. That
 * delegate runs on an auto-connecting connection built from credentials holding the driver class
 * name and the URL. The wrapper keeps no state of its own besides the delegate.
 */
package de.syrazo.runtime.service.storage.database.sqlite;

import de.syrazo.runtime.service.storage.database.backup.DatabaseCredentialsBuilder;
import de.syrazo.runtime.service.storage.database.file.DatabaseFile;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Objects;

import javax.annotation.Nonnull;

public class SqliteDatabase implements Database {
    @Nonnull
    private static final String DRIVER_CLASS_NAME = "org.sqlite.JDBC";
    @Nonnull
    private static final String URL_PATTERN = "jdbc:sqlite:%s";
    @Nonnull
    private final Database database;

    public SqliteDatabase(@Nonnull final DatabaseFile sqliteDatabaseFile) {
        Objects.requireNonNull(sqliteDatabaseFile, "'sqliteDatabaseFile' must not be null");
        // The path is made absolute so the URL does not depend on the working directory; data/x.db
        // under /srv becomes jdbc:sqlite:/srv/data/x.db.
        final String databaseURL = String.format(URL_PATTERN, sqliteDatabaseFile.getPath().toAbsolutePath());
        database = new SQLDatabase(new AutoConnectingDatabaseConnection(new DatabaseCredentialsBuilder(DRIVER_CLASS_NAME, databaseURL).build()), SQLDatabase.Dialect.SQLite);
    }

    @Override
    public final void connect() throws ConnectionException {
        database.connect();
    }

    @Override
    public final void commit() {
        database.commit();
    }

    @Override
    public final void disconnect() {
        database.disconnect();
    }

    @Override
    public final void backup(@Nonnull final Path path) throws IOException, ConnectionException {
        Objects.requireNonNull(path, "'path' must not be null");
        database.backup(path);
    }

    @Nonnull
    @Override
    public final Table getTable(@Nonnull final String tableName, @Nonnull final Collection<Column> columns) {
        Objects.requireNonNull(tableName, "'tableName' must not be null");
        Objects.requireNonNull(columns, "'columns' must not be null");
        return database.getTable(tableName, columns);
    }

    @Nonnull
    @Override
    public final Table getTable(@Nonnull final String tableName, @Nonnull final Column... columns) {
        // Unlike the collection overload, no null checks are done here and the arguments go to the
        // delegate as given.
        return database.getTable(tableName, columns);
    }

    @Override
    public final void dropTable(@Nonnull final String tableName) {
        Objects.requireNonNull(tableName, "'tableName' must not be null");
        database.dropTable(tableName);
    }

    @Override
    public final String toString() {
        return String.format("%s{database=%s}",
                getClass().getSimpleName(),
                database
        );
    }
}
