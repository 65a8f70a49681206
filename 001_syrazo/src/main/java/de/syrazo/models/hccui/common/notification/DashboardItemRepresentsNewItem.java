/*
 * Reports an original item as added when a dashboard item starts standing for it. Only a SET of an
 * item's dashboardItemFor reference with a non-null new value qualifies. The target is wrapped in
 * an item adapter and passed to the observer's added callback. ItemAddedToDashboard reacts to a
 * dashboard item being added to a container; this handler covers re-pointing an existing dashboard
 * item.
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
 * An item is added to the dashboard when the {@code dashboardItemFor} reference of a dashboard item is set to it.
 */
@Immutable
public final class DashboardItemRepresentsNewItem extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardItemRepresentsNewItem.class);


    public DashboardItemRepresentsNewItem(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        final Object feature = notification.getFeature();
        if (feature != HCCUIPackage.Literals.ITEM__DASHBOARD_ITEM_FOR) {
            return false;
        }

        if (notification.getEventType() != Notification.SET) {
            return false;
        }

        // Clearing the reference, which makes the new value null, is not an addition and returns
        // false. Reporting the old target as removed is left to
        // DashboardItemNoLongerRepresentsItem.
        final Object newValue = notification.getNewValue();
        if (newValue == null) {
            return false;
        }

        final Item originalItem;
        try {
            originalItem = cast(newValue, Item.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Item.class.getName(), e);
            return false;
        }

        final UIElement element = new HCCUIItemAdapter(originalItem);

        LOGGER.trace("Reporting '{}' as added to dashboard", element.getIdentifier());

        observer.added(element);

        return true;
    }
}
