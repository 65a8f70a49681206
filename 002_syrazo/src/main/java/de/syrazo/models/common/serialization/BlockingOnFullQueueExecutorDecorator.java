/*
 * Limits how many tasks passed through this decorator may be waiting or running in the wrapped
 * executor at once, using a semaphore with one permit per slot. A permit is taken before a task is
 * handed over. It is given back when the task ends, whether it completes or throws, or at once if
 * the wrapped executor does not take the task.
 */
package de.syrazo.models.common.serialization;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * {@link Executor} that bounds the number of tasks handed to the decorated executor and not yet
 * finished. When that many tasks are pending, {@link #execute(Runnable)} waits for one to finish, at
 * most for the given time, and then rejects the task with a {@link RejectedExecutionException}.
 */
final class BlockingOnFullQueueExecutorDecorator implements Executor {

  @Nonnull
  private final Executor delegate;

  @Nonnull
  private final Semaphore pendingTasks;

  @Nonnegative
  private final int maximumPendingTasks;

  @Nonnull
  private final Duration maximumWait;

  BlockingOnFullQueueExecutorDecorator(@Nonnull final Executor executorToDecorate,
                                       @Nonnegative final int maximumQueueLength,
                                       @Nonnull final Duration maximumQueueWait) {
    this.delegate = Objects.requireNonNull(executorToDecorate, "'executorToDecorate' must not be null");
    this.maximumWait = Objects.requireNonNull(maximumQueueWait, "'maximumQueueWait' must not be null");
    // Zero would create a semaphore with no permits, so every call would wait the full time and
    // then be rejected.
    if (maximumQueueLength < 1) {
      throw new IllegalArgumentException(String.format("'maximumQueueLength' must be positive but is %d", maximumQueueLength));
    }
    this.maximumPendingTasks = maximumQueueLength;
    this.pendingTasks = new Semaphore(maximumQueueLength);
  }

  @Override
  public void execute(@Nonnull final Runnable command) {
    Objects.requireNonNull(command, "'command' must not be null");
    try {
      // The wait is cut to whole milliseconds, so a wait of 500 microseconds becomes 0 and the
      // permit is tried once without waiting.
      if (!pendingTasks.tryAcquire(maximumWait.toMillis(), TimeUnit.MILLISECONDS)) {
        throw new RejectedExecutionException(String.format("%d tasks still pending after waiting %s", maximumPendingTasks, maximumWait));
      }
    } catch (final InterruptedException e) {
      // Sets the interrupt flag again, since tryAcquire cleared it when it threw, so code up the
      // stack still sees the interrupt.
      Thread.currentThread().interrupt();
      throw new RejectedExecutionException("Interrupted while waiting for a pending task to finish", e);
    }
    try {
      delegate.execute(() -> {
        try {
          command.run();
        } finally {
          // Released in finally so a task that throws still frees its slot; otherwise each failing
          // task would lower the limit by one for good.
          pendingTasks.release();
        }
      });
    } catch (final RuntimeException e) {
      // The wrapped executor did not take the task, so the wrapper never runs and the permit must
      // be given back here.
      pendingTasks.release();
      throw e;
    }
  }

  @Override
  public String toString() {
    return String.format("%s[delegate='%s',maximumPendingTasks='%d']", getClass().getSimpleName(), delegate, maximumPendingTasks);
  }
}
