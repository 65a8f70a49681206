/*
 * No-op strategy: any notification routed here is dropped without reaching the adapter.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

enum Empty implements ManyFeatureNotificationStrategy {
	INSTANCE;

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		// ignore
	}
}
