package de.syrazo.models.common.serialization;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/// Proxies all calls to an optional queue. If no queue is present
/// calls are forwarded to a default queue, if the queue is present all calls will go to the queue, even if the queue is
/// set after a call has gone to the default queue.
/// This enables a long term holder of the proxy to update the queue.
class MutableNotificationQueueProxy implements NotificationQueue {
  /**
   * State pattern: Unresolved asks the supplier on each add until it returns a queue, after which
   * Resolved forwards straight to it.
   */
  private interface State {
    /// Will add the notification to a queue.
    /// @param context never {@code null}
    /// @param notification never {@code null}
    /// @param adapters never {@code null} or contain {@code null}
    void add(@Nonnull final MutableNotificationQueueProxy context, @Nonnull final Notification notification,
             @Nonnull final Adapter[] adapters);

    /// An optional that contains the value of the underlying queue if present.
    /// @return never `null` but can be empty
    @Nonnull
    Optional<NotificationQueue> getValue();

    /// @param context never {@code null}
    /// @param newValue never {@code null}
    void setValue(@Nonnull final MutableNotificationQueueProxy context, @Nonnull final NotificationQueue newValue);
  }

  private static final class Resolved implements State {

    @Nonnull
    private final NotificationQueue queue;

    private Resolved(@Nonnull final NotificationQueue newQueue) {
      this.queue = newQueue;
    }

    @Override
    public void add(@Nonnull final MutableNotificationQueueProxy context, @Nonnull final Notification notification,
                    @Nonnull final Adapter[] adapters) {
      queue.add(notification, adapters);
    }

    @Nonnull
    @Override
    public Optional<NotificationQueue> getValue() {
      return Optional.of(queue);
    }

    @Override
    public void setValue(@Nonnull final MutableNotificationQueueProxy context,
                         @Nonnull final NotificationQueue newValue) {
      // Replacing the queue keeps the state Resolved, and later adds go to the new queue.
      context.setState(new Resolved(newValue));
    }

    @Override
    public String toString() {
      return String.format("%s[queue='%s']", this.getClass().getSimpleName(), queue);
    }
  }

  private static final class Unresolved implements State {

    @Nonnull
    private final NotificationQueue defaultQueue;

    @Nonnull
    private final Supplier<NotificationQueue> supplier;

    private Unresolved(@Nonnull final NotificationQueue defaultNotificationQueue,
                       @Nonnull final Supplier<NotificationQueue> queueSupplier) {
      this.defaultQueue = defaultNotificationQueue;
      this.supplier = queueSupplier;
    }

    @Override
    public void add(@Nonnull final MutableNotificationQueueProxy context, @Nonnull final Notification notification,
                    @Nonnull final Adapter[] adapters) {
      // The supplier is asked on every add while unresolved; a null result sends this notification
      // to the default queue.
      final NotificationQueue queue = supplier.get();
      if (queue == null) {
        defaultQueue.add(notification, adapters);
      } else {
        // Switch state before forwarding so later adds skip the supplier; once resolved, the proxy
        // never returns to the default queue.
        final Resolved resolved = new Resolved(queue);
        context.setState(resolved);
        resolved.add(context, notification, adapters);
      }
    }

    @Nonnull
    @Override
    public Optional<NotificationQueue> getValue() {
      return Optional.empty();
    }

    @Override
    public void setValue(@Nonnull final MutableNotificationQueueProxy context,
                         @Nonnull final NotificationQueue newValue) {
      // An explicit value wins over the supplier, which is not asked again.
      context.setState(new Resolved(newValue));
    }

    @Override
    public String toString() {
      return String.format("%s[defaultQueue='%s',supplier='%s']", this.getClass().getSimpleName(), defaultQueue,
        supplier);
    }
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(MutableNotificationQueueProxy.class);

  /**
   * Not volatile or synchronized, so changes made on one thread have no visibility guarantee for
   * adds on another.
   */
  @Nonnull
  private State state;

  /// @param defaultQueue never `null`
  /// @param queueSupplier never `null`, can suddenly start returning queue
  MutableNotificationQueueProxy(@Nonnull final NotificationQueue defaultQueue,
                                @Nonnull final Supplier<NotificationQueue> queueSupplier) {
    Objects.requireNonNull(defaultQueue, "'defaultQueue' must not be null");
    Objects.requireNonNull(queueSupplier, "'queueSupplier' must not be null");
    this.state = new Unresolved(defaultQueue, queueSupplier);
  }

  @Override
  public void add(@Nonnull final Notification notification, @Nonnull final Adapter... adapters) {
    state.add(this, notification, adapters);
  }

  @Override
  public String toString() {
    return String.format("%s[state='%s']", this.getClass().getSimpleName(), state);
  }

  /// An optional that contains the value of the underlying queue if present.
  /// @return never `null` but can be empty
  @Nonnull
  Optional<NotificationQueue> getValue() {
    return state.getValue();
  }

  /// @param newValue never {@code null}
  void setValue(@Nonnull final NotificationQueue newValue) {
    state.setValue(this, newValue);
  }

  private void setState(@Nonnull final State newState) {
    state = newState;
    LOGGER.trace("Changed state to: '{}'", newState);
  }
}
