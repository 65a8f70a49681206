package de.syrazo.models.common.serialization;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;

/// Defines a queue for {@link Notification}s to be sent to {@link Adapter}s.
@FunctionalInterface
public interface NotificationQueue {
  /// Ensure to call all adapters with the notification.
  /// @param notification notification to distribute never null.
  /// @param adapters never null or contain null.
  void add(@Nonnull final Notification notification, @Nonnull final Adapter... adapters);
}
