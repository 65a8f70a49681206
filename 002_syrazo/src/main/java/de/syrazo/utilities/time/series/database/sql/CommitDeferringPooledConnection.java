package de.syrazo.utilities.time.series.database.sql;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * A pooled connection decorator which defers transaction commit calls resulting in potentially faster writes.
 */
class CommitDeferringPooledConnection implements PooledConnection {

  /**
   * The pooled connection which is decorated by this class.
   */
  @Nonnull
  private final PooledConnection delegate;

  /**
   * The interval between two commit calls to the delegated {@link PooledConnection}.
   */
  @Nonnull
  private final Duration commitInterval;

  /**
   * The timestamp when the last commit was performed.
   */
  @Nonnull
  private Instant lastCommitTime = Instant.EPOCH;

  /**
   * Whether a commit call within the interval is already deferred to the interval's end.
   */
  private boolean commitDeferred = false;

  /**
   * Creates a new pooled connection decorator.
   *
   * @param delegateConnection The pooled connection to be decorated by this connection.
   * @param interval The interval between two commit calls to the {@link PooledConnection delegate}.
   */
  CommitDeferringPooledConnection(@Nonnull PooledConnection delegateConnection, @Nonnull Duration interval) {
    this.delegate = Objects.requireNonNull(delegateConnection, "'delegateConnection' must not be null");
    this.commitInterval = Objects.requireNonNull(interval, "'interval' must not be null");
    // A zero interval passes, and then every commit is forwarded; only negative intervals are
    // rejected.
    if (interval.isNegative()) {
      throw new IllegalArgumentException("'interval' must be positive.");
    }
  }

  @Nonnull
  @Override
  public final Transaction beginTransaction() {
    return this.delegate.beginTransaction();
  }

  @Nonnull
  @Override
  public final Statement createStatement() throws SQLException {
    return this.delegate.createStatement();
  }

  @Nonnull
  @Override
  public final PreparedStatement prepareStatement(@Nonnull String statement, int resultSetType, int resultSetConcurrency) throws SQLException {
    return this.delegate.prepareStatement(statement, resultSetType, resultSetConcurrency);
  }

  @Nonnull
  @Override
  public final PreparedStatement prepareStatement(@Nonnull String statement) throws SQLException {
    return this.delegate.prepareStatement(statement);
  }

  @Nonnull
  @Override
  public final DatabaseMetaData getMetaData() throws SQLException {
    return this.delegate.getMetaData();
  }

  @Override
  public final void commit() throws SQLException {
    Instant currentTime = Instant.now();
    // Locks on the interval object, which is final and private to this instance, so the check and
    // update of lastCommitTime are atomic.
    synchronized (this.commitInterval) {
      Duration timeSinceLastCommit = Duration.between(this.lastCommitTime, currentTime);
      // Defers the commit while less than the interval has passed; e.g. with one minute, commits at
      // 0s and 30s forward the first at once and the second at 60s, when its interval ends.
      // Starting from EPOCH makes the first call always commit.
      if (timeSinceLastCommit.minus(this.commitInterval).isNegative()) {
        if (!this.commitDeferred) {
          this.commitDeferred = true;
          CompletableFuture.delayedExecutor(this.commitInterval.minus(timeSinceLastCommit).toNanos(), TimeUnit.NANOSECONDS)
              .execute(this::commitDeferred);
        }
        return;
      }

      this.lastCommitTime = currentTime;
    }
    // Called outside the lock so a slow database commit does not block other callers; two commits
    // may therefore overlap.
    this.delegate.commit();
  }

  /**
   * Forwards the commit that {@link #commit()} deferred to the end of its interval.
   */
  private void commitDeferred() {
    synchronized (this.commitInterval) {
      this.commitDeferred = false;
    }
    try {
      this.commit();
    } catch (SQLException e) {
      throw new IllegalStateException("Unable to commit the deferred transactions: " + e.getMessage(), e);
    }
  }

  @Override
  public final String toString() {
    return String.format("%s{delegate=%s, commitInterval=%s, lastCommitTime=%s}",
        this.getClass().getSimpleName(),
        this.delegate,
        this.commitInterval,
        this.lastCommitTime);
  }
}
