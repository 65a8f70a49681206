package de.syrazo.utilities.time.series.database.sql;

import java.sql.SQLException;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A connection transaction that simply commits updates on the pooled connection once it is closed.
 */
class ConnectionCommittingTransaction implements Transaction {

  @Nonnull
  private final PooledConnection adaptee;

  /**
   * Creates a new connection-committing transaction.
   *
   * @param connection The pooled connection to commit once this transaction is closed.
   */
  ConnectionCommittingTransaction(@Nonnull PooledConnection connection) {
    this.adaptee = Objects.requireNonNull(connection, "'connection' must not be null");
  }

  @Override
  public final void close() throws SQLException {
    // Closing commits rather than releasing anything, so this transaction can be closed
    // repeatedly.
    this.adaptee.commit();
  }

  @Override
  public final String toString() {
    return String.format("%s{adaptee=%s}",
        this.getClass().getSimpleName(),
        this.adaptee);
  }
}
