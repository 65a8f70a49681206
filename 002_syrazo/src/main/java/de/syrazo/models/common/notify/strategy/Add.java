/*
 * Handles a single-element add on a many-valued feature by passing the new value and its list
 * position to the adapter.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

enum Add implements ManyFeatureNotificationStrategy {
	INSTANCE;

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		final Object addedValue = msg.getNewValue();
		// A null element is rejected with an exception, so the adapter never receives null.
		if (addedValue == null) {
			throw new IllegalArgumentException(String.format("New (added) value is null in notification '%s'", msg));
		}
		adapter.added(addedValue, msg.getPosition());
	}
}
