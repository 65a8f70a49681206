/*
 * Delivers each notification at once on the caller's thread to the given adapters in array order.
 * An exception from one adapter stops delivery to the rest and reaches the caller.
 */
package de.syrazo.models.common.serialization;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;

public class BlockingNotificationQueue implements NotificationQueue {
	@Override
	public final void add(final @Nonnull Notification notification, final @Nonnull Adapter... adapters) {
		for (final Adapter adapter : adapters) {
			adapter.notifyChanged(notification);
		}
	}

	@Override
	public final String toString() {
		return this.getClass().getSimpleName();
	}
}
