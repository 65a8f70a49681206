/*
 * Sends each notification to its adapters on an executor thread, one adapter call after another,
 * while a daemon thread started in the constructor wakes every check interval and logs adapter
 * calls that have already been running for more than three seconds. `add` wraps the notification
 * in a task and publishes it in `ongoingTask` while it runs. The task publishes the adapter call
 * in progress in its own reference, and that call records the start and end instants the monitor
 * reads. A finished slow call logs itself. If the executor rejects a task, the task runs on the
 * caller's thread.
 */
package de.syrazo.models.common.serialization;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/// Notification queue that uses an [Executor] to process notifications on a separate thread from the
/// changing thread. Furthermore, it monitors the execution of the notification process and logs {@link
/// org.eclipse.emf.common.notify.Adapter#notifyChanged(Notification)} calls that take too long but does not add an
/// upper bound for said execution.
///
/// Adapters that take too long to process a notification block the queue, so the pace of other notifications is
/// diminished while such a call runs.
class MonitoredExecutorBasedNotificationQueue implements NotificationQueue {
  /**
   * Runs one adapter's `notifyChanged` and records when it started and ended, so the monitor
   * thread can tell whether it is still running.
   */
  private static final class MonitoredNotifyChangedCall implements Runnable {

    @Nonnull
    private final Adapter adapter;

    @Nonnull
    private final Notification notification;

    /**
     * Volatile so the monitor thread sees what the executor thread writes: a null `start` means
     * not started yet, and a set `start` with a null `end` means still running.
     */
    @Nullable
    private volatile Instant start;

    @Nullable
    private volatile Instant end;

    private MonitoredNotifyChangedCall(@Nonnull final Adapter adapterToNotify,
                                       @Nonnull final Notification notificationToPass) {
      this.adapter = adapterToNotify;
      this.notification = notificationToPass;
    }

    @Override
    public void run() {
      start = Instant.now();
      adapter.notifyChanged(notification);
      end = Instant.now();
      final Duration notifyDuration = Duration.between(start, end);
      // `getSeconds` truncates, so a 3.9 s call is not logged but a 4.2 s call is.
      if (notifyDuration.getSeconds() > 3) {
        LOGGER.warn("Adapter '{}' needed {} to process '{}'", adapter, notifyDuration, notification);
      }
    }

    /**
     * Called from the monitor thread, it reads each volatile field once into a local. It stays
     * silent for calls not yet started or already finished, because a finished call reports itself
     * in `run`.
     */
    private void check() {
      final Instant startReference = start;
      if (startReference == null) {
        return;
      }
      final Instant endReference = end;
      if (endReference != null) {
        return;
      }
      // Measured up to now, so a call still running is logged again at every later check for as
      // long as it exceeds three seconds.
      final Duration notifyDuration = Duration.between(startReference, Instant.now());
      if (notifyDuration.getSeconds() > 3) {
        LOGGER.warn("Adapter '{}' needs {} to process '{}'", adapter, notifyDuration, notification);
      }
    }
  }

  /**
   * Delivers one notification to every adapter in array order on the current thread and exposes
   * the call in progress to `check`.
   */
  private static final class MonitoredNotificationTask implements Runnable {

    @Nonnull
    private final Notification notification;

    @Nonnull
    private final Adapter[] adapters;

    @Nonnull
    private final AtomicReference<MonitoredNotifyChangedCall> currentNotify = new AtomicReference<>();

    private MonitoredNotificationTask(@Nonnull final Notification notificationToSend,
                                      @Nonnull final Adapter[] adaptersToNotify) {
      this.notification = notificationToSend;
      this.adapters = adaptersToNotify;
    }

    @Override
    public void run() {
      for (final Adapter adapter : adapters) {
        final MonitoredNotifyChangedCall notifyChangedCall = new MonitoredNotifyChangedCall(adapter,
          notification);
        // Set before the call runs so that a monitor check made during the call finds it.
        currentNotify.set(notifyChangedCall);
        notifyChangedCall.run();
      }
      currentNotify.set(null);
    }

    private void check() {
      final MonitoredNotifyChangedCall current = currentNotify.get();
      if (current == null) {
        return;
      }
      current.check();
    }

    @Override
    public String toString() {
      return String.format("%s[notification='%s',adapters='%d']", this.getClass().getSimpleName(), notification,
        adapters.length);
    }
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(MonitoredExecutorBasedNotificationQueue.class);

  @Nonnull
  private final Executor executor;

  @Nonnull
  private final Thread monitorThread;

  /**
   * @param executorToUse never {@code null}
   * @param checkInterval never {@code null}
   */
  MonitoredExecutorBasedNotificationQueue(@Nonnull final Executor executorToUse,
                                          @Nonnull final Duration checkInterval) {
    this.executor = Objects.requireNonNull(executorToUse, "'executorToUse' must not be null");
    Objects.requireNonNull(checkInterval, "'checkInterval' must not be null");
    monitorThread = new Thread(() -> checkEvery(checkInterval), String.format("Monitor of %s", executorToUse));
    // A daemon thread does not keep the JVM alive, and it loops until it is interrupted.
    monitorThread.setDaemon(true);
    monitorThread.start();
  }

  @SuppressWarnings("squid:S2276")
  private void checkEvery(@Nonnull final Duration checkInterval) {
    while (!Thread.currentThread().isInterrupted()) {
      try {
        Thread.sleep(checkInterval.toMillis());
      } catch (final InterruptedException e) {
        Thread.currentThread().interrupt();
        LOGGER.warn(e.getMessage());
        return;
      }
      // Reads whichever task the executor thread has published. A null value means that no task is
      // running, so this check is skipped.
      final MonitoredNotificationTask current = ongoingTask.get();
      if (current == null) {
        continue;
      }
      current.check();
    }
  }

  @Nonnull
  private final AtomicReference<MonitoredNotificationTask> ongoingTask = new AtomicReference<>();

  @Override
  public final void add(@Nonnull final Notification notification, @Nonnull final Adapter... adapters) {
    final MonitoredNotificationTask task = new MonitoredNotificationTask(notification, adapters);
    try {
      executor.execute(() -> {
        // Set inside the lambda, on the executor thread, so a task counts as ongoing only while it
        // runs and not while it waits in the executor's queue.
        ongoingTask.set(task);
        task.run();
        ongoingTask.set(null);
      });
    } catch (final RejectedExecutionException e) {
      LOGGER.error("Executing notification task synchronously after executor '{}' rejected '{}' due to '{}'",
        executor, task, e.getMessage());
      task.run();
      LOGGER.debug("Finished synchronous execution of notification task '{}'", task);
    }
  }

  @Override
  public final String toString() {
    return String.format("%s[executor='%s']", this.getClass().getSimpleName(), executor);
  }
}
