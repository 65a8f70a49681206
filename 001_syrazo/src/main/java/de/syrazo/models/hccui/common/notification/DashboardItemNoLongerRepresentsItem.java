/*
 * Reports an original item as removed when a dashboard item stops standing for it. Only a SET of
 * an item's dashboardItemFor reference with a non-null old value qualifies. The previous target is
 * wrapped in an item adapter and passed to the observer's removed callback.
 * DashboardItemRepresentsNewItem looks at the new value of the same notification, so a switch from
 * item A to item B reports A removed here and B added there.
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
 * Reports UI element item removals from the dashboard.
 *
 * An item is removed from the dashboard when the {@code dashboardItemFor} reference of a dashboard item is changed
 * from a previous value.
 */
@Immutable
public final class DashboardItemNoLongerRepresentsItem extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardItemNoLongerRepresentsItem.class);


    public DashboardItemNoLongerRepresentsItem(@Nonnull final NotificationAdapter successorHandler) {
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

        // A SET from null means nothing was represented before, so there is nothing to remove and
        // false is returned. For example, null to X is ignored here, while X to null reports X
        // removed.
        final Object oldValue = notification.getOldValue();
        if (oldValue == null) {
            return false;
        }

        final Item originalItem;
        try {
            originalItem = cast(oldValue, Item.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn("Old value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Item.class.getName(), e);
            return false;
        }

        LOGGER.debug("Dashboard item no longer represents '{}'. Reporting the formely represented item as removed from dashboard.", originalItem);

        final UIElement element = new HCCUIItemAdapter(originalItem);

        LOGGER.trace("Reporting '{}' as removed from dashboard", element.getIdentifier());

        observer.removed(element);

        return true;
    }
}
