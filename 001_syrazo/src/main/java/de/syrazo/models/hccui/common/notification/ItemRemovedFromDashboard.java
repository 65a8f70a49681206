/*
 * Turns an EMF notification that an item was removed from a container's items list into a removed
 * call on the observer, reporting the original item that the removed dashboard item points to. It
 * is one link in a notification handler chain: handleHook returns false whenever the notification
 * is not its case, and the base class then hands it to the successor. Cases it passes on are
 * another feature, another event type, an old value that is not an Item, and a dashboard item with
 * no original item.
 */
package de.syrazo.models.hccui.common.notification;

import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.common.UIElement;
import de.syrazo.models.hccui.common.UIElementObserver;
import de.syrazo.models.hccui.controller.dashboard.HCCUIItemAdapter;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Immutable
public final class ItemRemovedFromDashboard extends NotificationAdapterChainOfResponsibilityTemplate {
	
	@Nonnull
	private static final Logger LOGGER =
			LoggerFactory.getLogger(ItemRemovedFromDashboard.class);
	
	public ItemRemovedFromDashboard(final @Nonnull NotificationAdapter successorHandler) {
		super(successorHandler);
	}
	
	@Override
	boolean handleHook(
			final @Nonnull Notification notification,
			final @Nonnull UIElementObserver observer) {
		// Only handle the container items feature
		final Object feature = notification.getFeature();
		// The feature is compared by reference with the package literal, not by name.
		if (feature != HCCUIPackage.Literals.CONTAINER__ITEMS) {
			return false;
		}
		
		// Only handle removal from items
		if (notification.getEventType() != Notification.REMOVE) {
			return false;
		}
		
		// Old value must be an item
		final Item dashboardItem;
		try {
			// The cast throws IllegalArgumentException both for a null old value and for a value
			// of another type.
			dashboardItem = NotificationAdapterChainOfResponsibilityTemplate.cast(
					notification.getOldValue(),
					Item.class);
		} catch (final IllegalArgumentException e) {
			LOGGER.error(
					"Old value of notification '{}' is not an '{}'. Notification will be ignored.",
					notification,
					Item.class.getName(),
					e);
			// Returning false does not drop the notification; the successor still gets it.
			return false;
		}
		
		// Item needs to be dashboard item
		final Item originalItem = dashboardItem.getDashboardItemFor();
		if (originalItem == null) {
			LOGGER.debug(
					"'{}' not set in dashboard item '{}'. Notification will be ignored.",
					HCCUIPackage.Literals.ITEM__DASHBOARD_ITEM_FOR.getName(),
					dashboardItem.getIdentifier());
			return false;
		}
		
		// The observer receives the original item wrapped as a UI element, not the dashboard copy
		// that left the container.
		final UIElement element = new HCCUIItemAdapter(originalItem);
		LOGGER.trace("Reporting '{}' as removed from dashboard", element.getIdentifier());
		observer.removed(element);
		// True ends the chain here, so the successor never sees this notification.
		return true;
	}
	
}
