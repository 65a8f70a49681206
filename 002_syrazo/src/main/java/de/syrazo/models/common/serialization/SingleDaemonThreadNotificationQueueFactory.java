/*
 * Each constant creates a notification queue that runs on a fresh single-thread daemon executor
 * with a logging uncaught-exception handler, wrapped in `BlockingOnFullQueueExecutorDecorator`
 * with the length and wait limits below. The constants differ only in the queue type built on top
 * of that executor.
 */
package de.syrazo.models.common.serialization;

import de.syrazo.utilities.concurrency.LoggingUncaughtExceptionHandler;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public enum SingleDaemonThreadNotificationQueueFactory {
  NON_MONITORED(ExecutorBasedNotificationQueue::new),

  /**
   * With a 10 s interval, a slow call that is still running is first reported between about 4 and
   * 14 seconds after it starts.
   */
  MONITORED(executor -> new MonitoredExecutorBasedNotificationQueue(executor, Duration.ofSeconds(10)));

  @Nonnull
  private static final Duration MAXIMUM_NOTIFICATION_QUEUE_WAIT = Duration.ofSeconds(3);

  @Nonnegative
  private static final int MAXIMUM_NOTIFICATION_QUEUE_LENGTH = 10000;

  @Nonnull
  private final Function<Executor, NotificationQueue> queueFactory;

  SingleDaemonThreadNotificationQueueFactory(@Nonnull final Function<Executor, NotificationQueue> factory) {
    this.queueFactory = factory;
  }

  @Nonnull
  public final NotificationQueue create(@Nonnull final String threadName) {
    Objects.requireNonNull(threadName, "'threadName' must not be null");
    final DaemonThreadFactory threadFactory = new DaemonThreadFactory(threadName,
      new LoggingUncaughtExceptionHandler());
    // A single-thread executor runs submitted tasks one at a time in submission order, so
    // notifications reach adapters in the order they were added.
    Executor executor = Executors.newSingleThreadExecutor(threadFactory);
    executor = new BlockingOnFullQueueExecutorDecorator(executor, MAXIMUM_NOTIFICATION_QUEUE_LENGTH,
      MAXIMUM_NOTIFICATION_QUEUE_WAIT);
    return queueFactory.apply(executor);
  }
}
