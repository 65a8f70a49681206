/*
 * Handles an in-place replacement in a many-valued feature by reporting it as a removal of the old
 * element followed by an add of the new one at the same position.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.eclipse.emf.common.notify.Notification;

@Immutable
enum Set implements ManyFeatureNotificationStrategy {
	@Nonnull INSTANCE;

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		final Object oldValue = msg.getOldValue();
		// A many-valued SET must carry both values; a null on either side throws instead of being
		// reported.
		if (oldValue == null) {
			throw new IllegalArgumentException(String.format("Old value of notification '%s' is null. Not a valid SET event for a 'many' feature.", msg));
		}

		final Object newValue = msg.getNewValue();
		if (newValue == null) {
			throw new IllegalArgumentException(String.format("New value of notification '%s' is null. Not a valid SET event for a 'many' feature.", msg));
		}

		// The removal comes first, so the adapter sees the slot emptied before it is refilled with
		// the new element.
		adapter.removed(oldValue, msg.getPosition());
		adapter.added(newValue, msg.getPosition());
	}
}
