package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.database.sql.JdbcConnectionAdapter;
import de.syrazo.utilities.time.series.database.sql.PooledConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code AutoConnectingDatabaseConnection} serves as a wrapper around an SQL database like <a
 * href='http://www.mysql.com'>MySQL</a>. The connection to the database is only made lazy. After
 * the first call of {@link #getConnection()} a connection to the database will be made automatically
 * via the passed {@link DatabaseCredentials}. Subsequent calls to {@code getConnection()} will then
 * return the previous instance of the database connection. The same holds for manually calling
 * {@link #connect()} without a subsequent call to {@link #disconnect()}. After the first connection
 * has been established repetitive calls to this method will be ignored. In order to make a
 * reconnection to a database it is necessary to disconnect for the current connection first.
 */
public class AutoConnectingDatabaseConnection implements DatabaseConnection {

    /**
     * Each state receives the owning connection so it can swap itself out via setConnectionState;
     * the outer class holds the lock for every transition except commit.
     */
    private interface ConnectionState {

        void connect(@Nonnull AutoConnectingDatabaseConnection connection,
                @Nonnull DatabaseCredentials credentials) throws ConnectionException;

        void disconnect(@Nonnull AutoConnectingDatabaseConnection connection);

        @Nonnull
        PooledConnection getConnection(@Nonnull AutoConnectingDatabaseConnection connection) throws ConnectionException;

        void commit();

    }

    /**
     * {@code DisconnectedState} represents state of the {@code DatabaseConnection} where the
     * database connection has not been established.
     */
    private static enum DisconnectedState implements ConnectionState {

        INSTANCE;

        @Override
        public final void connect(@Nonnull AutoConnectingDatabaseConnection connection,
                @Nonnull DatabaseCredentials credentials) throws ConnectionException {
            try {
                // The state only changes once the driver is loaded and the JDBC connection opened,
                // so a failure leaves this instance disconnected and the next call retries.
                connection.setConnectionState(new ConnectedState(credentials));
            } catch (ClassNotFoundException | SQLException e) {
                // Driver-loading and SQL failures are wrapped so callers handle only
                // ConnectionException.
                throw new ConnectionException(e.getMessage(), e);
            }

            LOGGER.trace("Connection to database established.");
        }

        @Override
        public final void disconnect(@Nonnull AutoConnectingDatabaseConnection connection) {
            LOGGER.trace("Already disconnected");
        }

        @Override
        @Nonnull
        public final PooledConnection getConnection(
                @Nonnull AutoConnectingDatabaseConnection connection) throws ConnectionException {
            LOGGER.trace("Not connected to database. Trying to connect in order to return a "
                    + "connection.");
            // Connects first and then asks again, so the call is answered by whichever state is
            // current afterwards; the lock is reentrant because the outer method is synchronized.
            connection.connect();
            return connection.getConnection();
        }

        @Override
        public void commit() {
            LOGGER.debug("The database is unconnected. Nothing to commit.");
        }

        @Override
        public final String toString() {
            return "DISCONNECTED";
        }
    }

    private static final class ConnectedState implements ConnectionState {

        @Nonnull
        private final Connection databaseConnection;

        @Nonnull
        private final PooledConnection pooledConnection;

        /**
         * Opening the connection in the constructor means a ConnectedState never exists without a
         * live JDBC connection.
         */
        private ConnectedState(DatabaseCredentials credentials) throws ClassNotFoundException,
                SQLException {
            Class.forName(credentials.getDriverClassName());
            this.databaseConnection = DriverManager.getConnection(credentials.getDatabaseURL(),
                    credentials.getUsername(), credentials.getPassword());
            // Auto-commit is off, so writes become durable only through commit(), which
            // disconnect() also calls before closing.
            this.databaseConnection.setAutoCommit(false);
            this.pooledConnection = new JdbcConnectionAdapter(databaseConnection);
        }

        @Override
        public void connect(@Nonnull AutoConnectingDatabaseConnection connection,
                @Nonnull DatabaseCredentials credentials) {
            LOGGER.trace("Already connected");
        }

        @Override
        public void disconnect(@Nonnull AutoConnectingDatabaseConnection connection) {
            // Pending work is committed before closing; a failed commit is only logged and the
            // close still happens.
            try {
                commit();
            } catch (IllegalStateException e) {
                LOGGER.warn(e.getMessage(), e);
            }

            try {
                databaseConnection.close();
            } catch (SQLException e) {
                LOGGER.warn(e.getMessage(), e);
            }

            // The state is reset even if close() threw, so a later connect() opens a fresh
            // connection.
            connection.setConnectionState(DisconnectedState.INSTANCE);
            LOGGER.trace("Disconnected from database.");
        }

        @Override
        public String toString() {
            return "CONNECTED";
        }

        @Override
        @Nonnull
        public PooledConnection getConnection(@Nonnull AutoConnectingDatabaseConnection connection)
                throws ConnectionException {
            try {
                // A connection closed underneath us, or one whose state cannot be read, is
                // discarded and a new one is opened transparently.
                if (!this.databaseConnection.isClosed()) {
                    return pooledConnection;
                }
            } catch (SQLException e) {
                LOGGER.warn("Unable to get connection connectionState: {}", e.getMessage(), e);
            }
            // The state must be reset first because connect() is ignored while in ConnectedState.
            connection.setConnectionState(DisconnectedState.INSTANCE);
            connection.connect();
            return connection.getConnection();
        }

        @Override
        public void commit() {
            try {
                pooledConnection.commit();
            } catch (SQLException e) {
                throw new IllegalStateException("Unable to commit database: " + e.getMessage(), e);
            }
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AutoConnectingDatabaseConnection.class);

    @Nonnull
    private final DatabaseCredentials databaseCredentials;

    /**
     * Starts disconnected; the first getConnection() or connect() opens the database.
     */
    @Nonnull
    private ConnectionState connectionState = DisconnectedState.INSTANCE;

    /**
     * Creates a new {@code AutoConnectingDatabaseConnection} for the database described by the
     * given credentials.
     *
     * @param credentials
     *            the credentials which are used to connect to the database, must not be null
     */
    public AutoConnectingDatabaseConnection(@Nonnull DatabaseCredentials credentials) {
        this.databaseCredentials = Objects.requireNonNull(credentials, "credentials must not be "
                + "null");
    }

    @Override
    public final synchronized void connect() throws ConnectionException {
        connectionState.connect(this, databaseCredentials);
        LOGGER.debug("Connection successfully established.");
    }

    @Override
    public final synchronized void disconnect() {
        connectionState.disconnect(this);
        LOGGER.debug("Disconnected from the database.");
    }

    @Override
    @Nonnull
    public final synchronized PooledConnection getConnection() throws ConnectionException {
        LOGGER.trace("Attempting to get a connection in state '{}'.", connectionState);
        return connectionState.getConnection(this);
    }

    /**
     * Unlike the other operations this is not synchronized, so it may run against a state that is
     * being replaced concurrently.
     */
    @Override
    public final void commit() {
        connectionState.commit();
    }

    /**
     * Sets the connection state of this connection.
     *
     * @param state
     *            {@link ConnectionState} object to be set
     */
    private synchronized void setConnectionState(@Nonnull ConnectionState state) {
        LOGGER.trace("Changing state from '{}' to '{}'.", this.connectionState, state);
        this.connectionState = Objects.requireNonNull(state, "state must not be null");
    }

    @Override
    public final String toString() {
        return String.format("%s{connectionState=%s}", this.getClass().getSimpleName(),
                connectionState);
    }
}
