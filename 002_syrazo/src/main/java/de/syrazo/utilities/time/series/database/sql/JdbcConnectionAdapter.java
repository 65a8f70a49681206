package de.syrazo.utilities.time.series.database.sql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An class which decorates a {@link Connection} via the {@link PooledConnection} interface making it fit for a parallelized environment.
 */
public class JdbcConnectionAdapter implements PooledConnection {

  /**
   * The logger of the pooled connection adapter.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(JdbcConnectionAdapter.class);

  /**
   * The minimum interval between two commits of the connection.
   */
  @Nonnull
  private static final Duration COMMIT_INTERVAL = Duration.ofMinutes(1);

  /**
   * The database transaction object which is shared by all clients interested in the connection.
   */
  @Nonnull
  private final CountingTransactionProxy databaseTransaction;

  /**
   * The real connection to the database this adapter adapts.
   */
  @Nonnull
  private final Connection adaptee;

  /**
   * Creates a new connection adapter for a regular {@link Connection} regarding such connection thread-safe.
   *
   * @param connection The connection to adapt.
   */
  public JdbcConnectionAdapter(@Nonnull Connection connection) {
    this.adaptee = Objects.requireNonNull(connection, "'connection' must not be null");

    // Chain: the counting proxy closes the committing transaction, which calls the deferring
    // connection, which calls back this.commit at most once per interval. Passing this before
    // adaptee is set would fail, so the assignment must stay first.
    PooledConnection decoratedConnection = new CommitDeferringPooledConnection(this, COMMIT_INTERVAL);
    this.databaseTransaction = new CountingTransactionProxy(new ConnectionCommittingTransaction(decoratedConnection));
  }

  @Nonnull
  @Override
  public final Transaction beginTransaction() {
    // All callers share one proxy; counting the begin here pairs it with the caller's later close.
    this.databaseTransaction.increaseCounter();
    return this.databaseTransaction;
  }

  @Nonnull
  @Override
  public final Statement createStatement() throws SQLException {
    return this.adaptee.createStatement();
  }

  @Nonnull
  @Override
  public final PreparedStatement prepareStatement(@Nonnull String statement, int resultSetType, int resultSetConcurrency) throws SQLException {
    return this.adaptee.prepareStatement(statement, resultSetType, resultSetConcurrency);
  }

  @Nonnull
  @Override
  public final PreparedStatement prepareStatement(@Nonnull String statement) throws SQLException {
    return this.adaptee.prepareStatement(statement);
  }

  @Nonnull
  @Override
  public final DatabaseMetaData getMetaData() throws SQLException {
    return this.adaptee.getMetaData();
  }

  /**
   * Commit happens only on an open connection with auto-commit off; otherwise the call is a no-op
   * rather than an error.
   */
  @Override
  public final void commit() throws SQLException {
    // Ask if changes need to be committed
    if (!this.adaptee.isClosed() && !this.adaptee.getAutoCommit()) {

      // Commit the underlying connection
      this.adaptee.commit();
      LOGGER.trace("Database connection '{}' commited.", this.adaptee);
    }
  }

  @Override
  public final String toString() {
    return String.format("%s{adaptee=%s}",
        this.getClass().getSimpleName(),
        this.adaptee);
  }
}
