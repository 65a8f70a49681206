package de.syrazo.utilities.time.series.database;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;

/**
 * This interface represents one database with all it's tables and other
 * entities.
 */
public interface Database {
    /**
     * This method creates a connection to the database.
     *
     * @throws ConnectionException
     *             Thrown when a connection error occures.
     */
    void connect() throws ConnectionException;

    /**
     * Disconnects the database connection.
     */
    void disconnect();

    /**
     * Commits the pending changes to the database.
     */
    void commit();

    /**
     * Backs the database up into the given file.
     *
     * @param path
     *            The destination file of the backup.
     * @throws ConnectionException
     *             Thrown when a connection error occures.
     * @throws IOException
     *             Thrown when the destination cannot be written.
     */
    void backup(final Path path) throws ConnectionException, IOException;

    /**
     * Returns a table for the given name as well as it's columns.
     *
     * @param tableName
     *            The name of the table.
     * @param columns
     *            The collection of columns.
     * @return The table handle.
     */
    Table getTable(
        final String tableName,
        final Collection<Column> columns);

    /**
     * Returns a table for the given name as well as it's columns.
     *
     * @param tableName
     *            The name of the table.
     * @param columns
     *            An array of columns that belongs to the table.
     * @return The table handle.
     */
    Table getTable(final String tableName, final Column... columns);

    /**
     * Drops a table on the database.
     *
     * @param tableName
     *            The name of the table that should be dropped.
     */
    void dropTable(final String tableName);
}
