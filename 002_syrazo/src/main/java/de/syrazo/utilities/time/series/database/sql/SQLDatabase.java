/*
 * Adapts a DatabaseConnection to the Database interface, with an H2 or SQLite dialect fixed at
 * construction. connect, commit and disconnect delegate to the connection. backup checks the
 * destination path, takes a pooled connection and runs a backup statement on it. getTable and
 * dropTable build a new table object on every call, SQLTable for H2 and SQLiteTable otherwise, all
 * sharing the same connection.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.DatabaseConnection;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Table;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link Database} interface for SQL databases.
 */
public class SQLDatabase implements Database {
    /**
     * The dialect of the database.
     */
    public enum Dialect {
        /**
         * Chosen by the one-argument constructor when no dialect is given.
         */
        H2,
        SQLite
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLDatabase.class);

    /**
     * Backup query used to back up data into a database file.
     */
    @Nonnull
    private static final String BACKUP_QUERY = "backup to '%s'";

    /**
     * The DatabaseConnection used to access the database.
     */
    @Nonnull
    private final DatabaseConnection dbConnection;

    /**
     * The dialect of the database.
     */
    @Nonnull
    private final Dialect databaseDialect;

    /**
     * Constructor using {@link Dialect#H2}.
     *
     * @param connection A valid DatabaseConnection.
     */
    public SQLDatabase(@Nonnull final DatabaseConnection connection) {
        // Defaults to H2, so callers using SQLite must pass the dialect explicitly.
        this(connection, Dialect.H2);
    }

    /**
     * Constructor that creates a {@link Database} instance with a SQL dialect.
     *
     * @param connection A valid DatabaseConnection.
     * @param dialect    The dialect of the database.
     */
    public SQLDatabase(@Nonnull final DatabaseConnection connection, @Nonnull final Dialect dialect) {
        // Both arguments are checked here, so every later method can use the fields without null
        // checks.
        this.dbConnection = Objects.requireNonNull(connection, "connection must not be null");
        this.databaseDialect = Objects.requireNonNull(dialect, "'dialect' must not be null");
    }

    @Override
    public final void connect() throws ConnectionException {
        // A ConnectionException propagates, and the debug message is logged only after a
        // successful connect.
        this.dbConnection.connect();
        LOGGER.debug("Database connection established.");
    }

    @Override
    public final void commit() {
        LOGGER.trace("Started database commit.");
        this.dbConnection.commit();
        LOGGER.debug("Database committed.");
    }

    @Override
    public final void disconnect() {
        this.dbConnection.disconnect();
        LOGGER.debug("Database connection released.");
    }

    @Override
    public final void backup(@Nonnull final Path path) throws ConnectionException, IOException {
        Objects.requireNonNull(path, "'path' must not be null");
        // Relative paths resolve against the working directory and are normalized, e.g.
        // data/../b.db becomes an absolute path ending in b.db. The same normalized form is both
        // checked and written into the query.
        final Path normalizedAbsolutePath = path.toAbsolutePath().normalize();

        // Only an existing path is checked; a path that does not exist yet passes, and the
        // database decides whether it can be created. The error messages show the path as the
        // caller passed it.
        if (Files.exists(normalizedAbsolutePath)) {
            if (!Files.isWritable(normalizedAbsolutePath)) {
                throw new IOException(String.format("Destination path '%s' must be writable.", path));
            }
            if (Files.isDirectory(normalizedAbsolutePath)) {
                throw new IOException(String.format("Destination path '%s' must not be a directory.", path));
            }
        }

        // Only the Statement is closed by the try block; the connection itself is not closed here.
        final PooledConnection connection = this.dbConnection.getConnection();
        try (final Statement statement = connection.createStatement()) {
            // SQLite backs up only with no transaction open on the connection (auto-commit is off)
            if (this.databaseDialect.equals(Dialect.SQLite)) {
                connection.commit();
            }
            // single quotes are doubled so the path stays one SQL string literal
            statement.execute(String.format(BACKUP_QUERY, normalizedAbsolutePath.toString().replace("'", "''")));
        } catch (final SQLException sqlException) {
            // Any SQLException from creating the statement, committing, executing or closing is
            // rethrown as an unchecked IllegalStateException that keeps the original as its cause.
            throw new IllegalStateException(String.format("Unable to close connection after backup query '%s': %s",
                    BACKUP_QUERY, sqlException.getMessage()), sqlException);
        }
    }

    @Nonnull
    @Override
    public final Table getTable(@Nonnull final String name, @Nonnull final Column... columns) {
        Objects.requireNonNull(name, "'name' must not be null");
        Objects.requireNonNull(columns, "'columns' must not be null");
        // Arrays.asList wraps the array as a list so that the null check and the delegation below
        // can use the Collection overload.
        final List<Column> columnList = Arrays.asList(columns);
        if (columnList.contains(null)) {
            throw new NullPointerException("vararg argument 'columns' must not contain NULL.");
        }
        return getTable(name, columnList);
    }

    @Nonnull
    @Override
    public final Table getTable(@Nonnull final String name, @Nonnull final Collection<Column> columns) {
        Objects.requireNonNull(name, "'name' must not be null");
        Objects.requireNonNull(columns, "'columns' must not be null");
        // A null element is rejected before any table object is built.
        if (columns.contains(null)) {
            throw new NullPointerException("vararg argument 'columns' must not contain NULL.");
        }

        // No caching: each call creates a fresh table object over the shared connection.
        final Table table = createTable(name, columns);
        LOGGER.trace("Provided table for name '{}'", name);
        return table;
    }

    @Nonnull
    private Table createTable(@Nonnull final String name, @Nonnull final Collection<Column> columns) {
        // Any dialect other than H2 falls through to SQLiteTable.
        return this.databaseDialect.equals(Dialect.H2)
                ? new SQLTable(this.dbConnection, name, columns)
                : new SQLiteTable(this.dbConnection, name, columns);
    }

    @Override
    public final void dropTable(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        // An empty column list is enough because only drop is called on this object.
        final Table table = createTable(name, Collections.emptyList());
        try {
            table.drop();
        } catch (final QueryException queryException) {
            // The failure is logged and not rethrown, so the caller gets no signal that the drop
            // failed.
            LOGGER.error("Unable to drop table '{}': {}", table.getTableName(), queryException.getMessage(), queryException);
        }
    }
}
