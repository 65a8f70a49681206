/*
 * Handles a single-element removal from a many-valued feature by passing the removed value, taken
 * from the old value, and its former position to the adapter.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

enum Remove implements ManyFeatureNotificationStrategy {
	INSTANCE;

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		final Object removedValue = msg.getOldValue();
		// A null removed value is rejected with an exception, not forwarded.
		if (removedValue == null) {
			throw new IllegalArgumentException(String.format("Old (removed) value is null in notification '%s'", msg));
		}
		adapter.removed(removedValue, msg.getPosition());
	}
}
