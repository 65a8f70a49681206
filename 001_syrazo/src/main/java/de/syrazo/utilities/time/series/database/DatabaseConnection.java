package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.database.sql.PooledConnection;

/**
 * A database connection represents an active connection from which external
 * entities can query a database and receive all kinds of results from it. A
 * database connection has a life cycle and has to be connected as well as
 * disconnected by a controlling entity.
 */
public interface DatabaseConnection {
    /**
     * Connects to the database system that is represented through this database
     * connection instance.
     *
     * @throws ConnectionException
     *             Thrown when a connection error occured.
     */
    void connect() throws ConnectionException;

    /**
     * Disconnects all database connections.
     */
    void disconnect();

    /**
     * Commits the pending changes of the connection.
     */
    void commit();

    /**
     * Returns the {@link PooledConnection} that can be normally
     * used for all required purposes.
     *
     * @return The database connection used to query an underlying database.
     * @throws ConnectionException
     *             Thrown when a connection error occured.
     */
    PooledConnection getConnection() throws ConnectionException;
}
