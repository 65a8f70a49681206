/*
 * Handles a bulk add on a many-valued feature by reporting each element of the added collection to
 * the adapter as a separate add, at consecutive positions.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

enum AddMany implements ManyFeatureNotificationStrategy {
	INSTANCE;

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		final Collection<?> addedValues = (Collection<?>) msg.getNewValue();
		int index = msg.getPosition();
		// EMF uses -1 to mean no index was given; here that counts as the start of the list.
		if (index == -1) {
			index = 0;
		}
		for (final Object addedValue : addedValues) {
			if (addedValue == null) {
				throw new IllegalArgumentException(String.format("Added value at index %d is null in notification '%s'", index, msg));
			}
			// Positions count up from the first one; for example, three values added at position 4
			// are reported at 4, 5 and 6.
			adapter.added(addedValue, index++);
		}
	}
}
