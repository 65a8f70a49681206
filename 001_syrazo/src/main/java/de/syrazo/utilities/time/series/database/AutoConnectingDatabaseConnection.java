package de.syrazo.utilities.time.series.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread-safe implementation of a {@link DatabaseConnection}. "Thread-safe" means that the implementation ensures that
 * only one thread a time is in one of the connection-related operations. The AutoConnectingDatabaseConnection allows to
 * create the actual JDBC connection just in time, when a user-class requests a connection through {@link #getConnection()}.
 * <p/>
 * All operations of a <i>connection-state</i> should be thread safe. This means that you do not have to fear that a
 * {@link ConnectedState} is transformed to a {@link DisconnectedState} in the middle of an operation.
 */
public class AutoConnectingDatabaseConnection implements DatabaseConnection {

    /** The logger. */
    private static final Logger LOGGER = LoggerFactory.getLogger(AutoConnectingDatabaseConnection.class);
    /** The initial state. */
    private ConnectionState connectionState = new ConnectionState.DisconnectedState();
    /** The credentials to be used when attempting to connect. */
    private final DatabaseCredentials databaseCredentials;

    /**
     * Creates a new {@code AutoConnectingDatabaseConnection} using the specified credentials.
     *
     * @param credentials the credentials to use when attempting to connect with the database
     */
    public AutoConnectingDatabaseConnection(final DatabaseCredentials credentials) {
        Validate.notNull(credentials, "credentials must not be null");
        this.databaseCredentials = credentials;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void connect() throws ConnectionException {
        // The state object does the work and may replace itself through setConnectionState; if it
        // throws, the debug line below is skipped and the state stays unchanged.
        this.connectionState.connect(this, this.databaseCredentials);
        LOGGER.debug("Connection successfully established.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void disconnect() {
        // Disconnecting while already disconnected is a no-op apart from a trace message, so
        // repeated calls are harmless.
        this.connectionState.disconnect(this);
        LOGGER.debug("Disconnected from the database.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized Connection getConnection() throws ConnectionException {
        // The monitor is held for the whole call, so a lazy connect triggered from here cannot
        // interleave with another thread's connect or disconnect.
        LOGGER.trace("Attempting to get a connection in state '{}'.", this.connectionState);
        // A disconnected state connects and then calls back into getConnection; this works because
        // Java monitors are reentrant for the thread already holding this lock.
        return this.connectionState.getConnection(this);
    }

    /**
     * A {@code ConnectionState} serves as state in a state-machine implementation of a database connection. The
     * possible state-changes are <i>from disconnected to connected</i> and <i>from connected to disconnected</i>.
     */
    private interface ConnectionState {

        /** Connects the owner of the state to the database. */
        void connect(AutoConnectingDatabaseConnection owner, DatabaseCredentials credentials) throws ConnectionException;

        /** Disconnects the owner of the state from the database. */
        void disconnect(AutoConnectingDatabaseConnection owner);

        /**
         * Returns the underlying JDBC connection.
         *
         * @return the underlying JDBC connection
         * @throws ConnectionException if an {@code SQLException} occurred while opening the database-connection
         */
        Connection getConnection(AutoConnectingDatabaseConnection owner) throws ConnectionException;

        /**
         * Implementation of a {@code ConnectionState} which is responsible for establishing a connection to the database.
         * It provides all methods defined in the {@code ConnectionState} interface.
         */
        static class DisconnectedState implements ConnectionState {

            /** The logger. */
            private static final Logger LOGGER_DISCONNECTED = LoggerFactory.getLogger(DisconnectedState.class);

            /**
             * {@inheritDoc}
             */
            @Override
            public final void connect(final AutoConnectingDatabaseConnection owner, final DatabaseCredentials credentials)
                    throws ConnectionException {
                try {
                    // Loading the driver class first registers it with DriverManager before the
                    // URL is resolved; a missing class surfaces as a ConnectionException.
                    Class.forName(credentials.getDriverClassName());
                    Connection jdbcConnection = DriverManager.getConnection(credentials.getDatabaseURL(), credentials.getUsername(), credentials.getPassword());

                    // The state only switches to connected after DriverManager returned a
                    // connection, so a failed attempt leaves the owner disconnected.
                    owner.setConnectionState(new ConnectedState(jdbcConnection));
                } catch (ClassNotFoundException e) {
                    // Both failure kinds are wrapped alike so callers only deal with
                    // ConnectionException.
                    throw new ConnectionException(e.getMessage(), e);
                } catch (SQLException e) {
                    throw new ConnectionException(e.getMessage(), e);
                }
                LOGGER_DISCONNECTED.trace("Connection to database established.");
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void disconnect(final AutoConnectingDatabaseConnection owner) {
                LOGGER_DISCONNECTED.trace("Already disconnected");
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final Connection getConnection(final AutoConnectingDatabaseConnection owner) throws ConnectionException {
                LOGGER_DISCONNECTED.trace("Not connected to database. Trying to connect in order to return a connection.");
                // Connecting replaces the owner's state, so the second call below is served by the
                // connected state rather than recursing here.
                owner.connect();

                return owner.getConnection();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final String toString() {
                return "DISCONNECTED";
            }
        }

        /**
         * Implementation of a {@code ConnectionState} which is responsible for closing the connection to the database.
         * It provides all methods defined in the {@code ConnectionState} interface.
         */
        static class ConnectedState implements ConnectionState {

            /** The logger. */
            private static final Logger LOGGER_CONNECTED = LoggerFactory.getLogger(ConnectedState.class);
            /** The current JDBC connection. */
            private final Connection jdbcConnection;

            /**
             * Creates a new connected state using the specified connection.
             *
             * @param connection the current JDBC connection
             */
            ConnectedState(final Connection connection) {
                Validate.notNull(connection, "connection must not be null");
                this.jdbcConnection = connection;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void connect(final AutoConnectingDatabaseConnection owner, final DatabaseCredentials credentials) {
                LOGGER_CONNECTED.trace("Already connected");
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void disconnect(final AutoConnectingDatabaseConnection owner) {
                try {
                    // Committing an already closed connection would throw, so the commit is only
                    // attempted while it is open.
                    if (!this.jdbcConnection.isClosed()) {
                        this.jdbcConnection.commit();
                    }
                } catch (SQLException e) {
                    // A failed commit is only logged; the finally block still closes the
                    // connection.
                    LOGGER_CONNECTED.warn(e.getMessage(), e);
                } finally {
                    try {
                        // Closing is attempted even when the commit failed, and its own failure is
                        // also only logged, so disconnect never throws.
                        this.jdbcConnection.close();
                    } catch (SQLException e) {
                        LOGGER_CONNECTED.warn(e.getMessage(), e);
                    }
                }
                // The state becomes disconnected whatever happened above, so the next
                // getConnection opens a fresh connection.
                owner.setConnectionState(new DisconnectedState());
                LOGGER_CONNECTED.trace("Disconnected from database.");
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final Connection getConnection(final AutoConnectingDatabaseConnection owner) throws ConnectionException {
                try {
                    // A connection closed outside this class is detected here and replaced instead
                    // of being handed out.
                    if (!this.jdbcConnection.isClosed()) {
                        return this.jdbcConnection;
                    }
                } catch (SQLException e) {
                    LOGGER_CONNECTED.warn("Unable to get connection connectionState: {}", e.getMessage(), e);
                }

                // On a closed connection, or when isClosed itself fails, the state is reset and a
                // new connection is opened and returned.
                owner.setConnectionState(new DisconnectedState());
                owner.connect();
                return owner.getConnection();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final String toString() {
                return "CONNECTED";
            }
        }
    }

    /**
     * Sets the state to the specified state. This method should be called inside a <i>synchronized</i> block to avoid
     * inconsistent states.
     */
    protected final synchronized void setConnectionState(final ConnectionState state) {
        LOGGER.trace("Changing state from '{}' to '{}'.", this.connectionState, state);
        // A null state is rejected before assignment, so the field never becomes null.
        this.connectionState = Validate.notNull(state, "state must not be null");
    }
}
