/*
 * Delivers notifications asynchronously by wrapping each one, together with its target adapters,
 * into a task and submitting it to an executor. Inside a task, the adapters are called in order,
 * and a RuntimeException from one is logged so the others still run. If the executor rejects the
 * task, it runs at once on the caller's thread instead, so the notification is still delivered.
 */
package de.syrazo.models.common.serialization;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExecutorBasedNotificationQueue implements NotificationQueue {
	/**
	 * One task per notification: it holds the notification and the adapter array given to add,
	 * without copying the array.
	 */
	private final static class NotificationTask implements Runnable {
		private final @Nonnull Notification notification;
		private final @Nonnull Adapter[] adapters;

		private NotificationTask(final @Nonnull Notification notificationToSend, final @Nonnull Adapter[] adaptersToNotify) {
			this.notification = notificationToSend;
			this.adapters = adaptersToNotify;
		}

		@Override
		public void run() {
			for (final Adapter adapter : this.adapters) {
				try {
					adapter.notifyChanged(this.notification);
				} catch (final RuntimeException e) {
					LOGGER.warn("Adapter '{}' failed to process '{}' due to unexpected {}: {}", adapter, this.notification, e.getClass().getSimpleName(), e.getMessage());
				}
			}
		}

		@Override
		public String toString() {
			return String.format("%s[notification='%s',adapters='%d']",
					this.getClass().getSimpleName(),
					this.notification,
					this.adapters.length);
		}
	}

	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(ExecutorBasedNotificationQueue.class);
	private final @Nonnull Executor executor;

	public ExecutorBasedNotificationQueue(final @Nonnull Executor executorToUse) {
		this.executor = Objects.requireNonNull(executorToUse, "'executorToUse' must not be null");
	}

	@Override
	public final void add(final @Nonnull Notification notification, final @Nonnull Adapter... adapters) {
		final NotificationTask task = new NotificationTask(notification, adapters);
		try {
			this.executor.execute(task);
		} catch (final RejectedExecutionException e) {
			LOGGER.error("Executing notification task synchronously after executor '{}' rejected '{}' due to '{}'", this.executor, task, e.getMessage());
			task.run();
			LOGGER.debug("Finished synchronous execution of notification task '{}'", task);
		}
	}

	@Override
	public final String toString() {
		return String.format("%s[executor='%s']",
				this.getClass().getSimpleName(),
				this.executor);
	}
}
