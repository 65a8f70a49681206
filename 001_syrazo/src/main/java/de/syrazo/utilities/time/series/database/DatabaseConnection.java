package de.syrazo.utilities.time.series.database;

import java.sql.Connection;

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
     * Returns the default java {@link java.sql.Connection} that can be normally
     * used for all required purposes.
     *
     * @return The database connection used to query an underlying database.
     * @throws ConnectionException
     *             Thrown when a connection error occured.
     */
    Connection getConnection() throws ConnectionException;
}
