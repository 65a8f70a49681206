/*
 * Contract for handlers that read an EMF notification and report the resulting UI element changes
 * to an observer.
 */
package de.syrazo.models.hccui.common.notification;

import de.syrazo.models.hccui.common.UIElementObserver;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

public interface NotificationAdapter {
	
	public void handle(final @Nonnull Notification notification, final @Nonnull UIElementObserver observer);
	
}
