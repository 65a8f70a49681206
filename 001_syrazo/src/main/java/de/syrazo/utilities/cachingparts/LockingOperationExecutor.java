package de.syrazo.utilities.cachingparts;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Provides an interface for executing operations in a locked context.
 */
@ThreadSafe
public interface LockingOperationExecutor {

  /**
   * Executes the passed {@link Runnable} in a context ensuring that the
   * execution is thread safe. There is no requirement that operations are
   * always executed in the sequence of their call with respect to concurrent
   * operations. Note that the feature of re-entrant locking is not defined.
   *
   * @param operation
   *          the operation to be executed, never {@code null}
   * @throws IllegalArgumentException
   *           if {@code operation} is {@code null}
   */
  void execute(@Nonnull Runnable operation);

  /**
   * Executes the passed {@link AtomicOperation} in a context ensuring that the
   * execution is thread safe. There is no requirement that operations are
   * always executed in the sequence of their call with respect to concurrent
   * operations. Note that the feature of re-entrant locking is not defined.
   *
   * @param <R>
   *          the type of the result of the passed {@link AtomicOperation}
   * @param operation
   *          the operation to be executed, never {@code null}
   * @return the result of the given atomic operation
   * @throws IllegalArgumentException
   *           if {@code operation} is {@code null}
   */
  @Nonnull
  <R> R execute(@Nonnull AtomicOperation<R> operation);

}
