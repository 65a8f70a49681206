/*
 * Reports the original item behind a dashboard item as added when that dashboard item is added to
 * a container. The new value of an ADD on a container's items feature is cast to an item and its
 * dashboardItemFor reference is followed. The referenced original item, not the added dashboard
 * item, is wrapped and reported to the observer. The feature is checked before the event type, the
 * reverse of ItemAdded, with the same outcome.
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

/**
 * Reports UI element item additions to the dashboard.
 *
 * An item is added to the dashboard when a dashboard item whose {@code dashboardItemFor} reference is set
 * is added to a container. In that case, the originating item (UI element) is reported as added.
 */
@Immutable
public final class ItemAddedToDashboard extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ItemAddedToDashboard.class);


    public ItemAddedToDashboard(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        final Object feature = notification.getFeature();
        if (feature != HCCUIPackage.Literals.CONTAINER__ITEMS) {
            return false;
        }

        if (notification.getEventType() != Notification.ADD) {
            return false;
        }

        final Item dashboardItem;
        try {
            dashboardItem = cast(notification.getNewValue(), Item.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Item.class.getName(), e);
            return false;
        }

        // An added item whose dashboardItemFor is null represents nothing, so a warning is logged
        // and false is returned without calling the observer.
        final Item originalItem = dashboardItem.getDashboardItemFor();
        if (originalItem == null) {
            LOGGER.warn("'{}' not set in dashboard item '{}'. Notification will be ignored.", HCCUIPackage.Literals.ITEM__DASHBOARD_ITEM_FOR.getName(), dashboardItem.getIdentifier());
            return false;
        }

        final UIElement element = new HCCUIItemAdapter(originalItem);

        LOGGER.trace("Reporting '{}' as added to dashboard", element.getIdentifier());

        // Example: adding dashboard item D with dashboardItemFor set to X to a container calls
        // observer.added once, with an adapter for X rather than D.
        observer.added(element);

        return true;
    }

}
