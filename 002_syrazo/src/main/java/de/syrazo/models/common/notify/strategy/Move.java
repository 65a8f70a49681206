/*
 * Handles a move within a many-valued feature by reporting the moved element, its previous index
 * and its new index to the adapter.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

enum Move implements ManyFeatureNotificationStrategy {
	INSTANCE;

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		final Object movedValue = msg.getNewValue();
		if (movedValue == null) {
			throw new IllegalArgumentException(String.format("New (moved) value is null in notification '%s'", msg));
		}
		// The previous index arrives boxed in the old value and the new index in the position. A
		// non-Integer old value fails with ClassCastException, and a null one fails on unboxing.
		adapter.moved(movedValue, (Integer) msg.getOldValue(), msg.getPosition());
	}
}
