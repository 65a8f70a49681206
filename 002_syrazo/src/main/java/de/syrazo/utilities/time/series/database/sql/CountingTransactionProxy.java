package de.syrazo.utilities.time.series.database.sql;

import java.sql.SQLException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A proxy for a {@link Transaction} which waits for all requests to close the database transaction
 * and only forwards the last request to close the transaction. This prevents multiple clients in parallel
 * committing and requiring various clients have rw access to the database connection.
 */
class CountingTransactionProxy implements Transaction {

  /**
   * The logger of the proxy.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(CountingTransactionProxy.class);

  /**
   * The {@link Transaction} the proxy delegates to.
   */
  @Nonnull
  private final Transaction delegate;

  /**
   * The counter holding the number of times the counter has been increased minus the number of times close
   * has been called.
   */
  private int counter = 0;

  /**
   * Creates a new proxy for a {@link Transaction} that actually closes the underlying transaction only after
   * as many {@link #close()} calls were performed as {@link #increaseCounter()} calls were made.
   *
   * @param delegateTransaction The transaction to delegate to when closing this one.
   */
  CountingTransactionProxy(@Nonnull Transaction delegateTransaction) {
    this.delegate = Objects.requireNonNull(delegateTransaction, "'delegateTransaction' must not be null");
  }

  /**
   * Increases the counter by 1 to increase the number of clients that started a transaction.
   */
  public final synchronized void increaseCounter() {
    // Each beginTransaction must be matched by exactly one close, or the delegate is never closed.
    this.counter++;
    LOGGER.trace("Transaction counter increased to '{}'", this.counter);
  }

  @Override
  public final void close() throws SQLException {
    synchronized (this) {
      this.counter--;
      LOGGER.trace("Transaction counter decreased to '{}'", this.counter);
      // Other clients still hold the transaction open, so the commit waits for the last one.
      if (this.counter > 0) {
        return;
      }
      // A close without a matching increase is ignored and the counter reset to 0, so an extra
      // close never triggers a commit.
      if (this.counter < 0) {
        this.counter = 0;
        LOGGER.warn("Invalid transaction counter: The counter was below 0!");
        return;
      }
    }
    // Closed outside the lock so a slow commit does not block increaseCounter for other clients.
    this.delegate.close();
    LOGGER.trace("Transaction counter reached 0: Connection committed.");
  }

  @Override
  public final String toString() {
    return String.format("%s{delegate=%s, counter=%s}",
        this.getClass().getSimpleName(),
        this.delegate,
        this.counter);
  }
}
