package de.syrazo.models.hccui.common.notification;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.common.UIElementObserver;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports UI element container removals from the dashboard.
 *
 * A container is removed from the dashboard when a dashboard container whose {@code dashboardContainerFor} reference is set
 * is removed from a level. In that case, the originating container (group of items) is reported as removed along with its
 * items. Items without a dashboard item are ignored.
 */
@Immutable
public final class ContainerRemovedFromDashboard extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ContainerRemovedFromDashboard.class);


    public ContainerRemovedFromDashboard(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    /**
     * Mirror of ContainerAddedToDashboard for REMOVE: the represented container and its
     * dashboard-backed items are reported as removed.
     */
    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        final Object feature = notification.getFeature();
        if (feature != HCCUIPackage.Literals.LEVEL__CONTAINERS) {
            return false;
        }

        if (notification.getEventType() != Notification.REMOVE) {
            return false;
        }

        final Container dashboardContainer;
        try {
            dashboardContainer = cast(notification.getOldValue(), Container.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("Old value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
            return false;
        }

        // Unlike the add case, a missing dashboardContainerFor is logged only at debug level
        // before the notification is left unhandled.
        final Container originalContainer = dashboardContainer.getDashboardContainerFor();
        if (originalContainer == null) {
            LOGGER.debug("'{}' not set in dashboard container '{}'. Notification will be ignored.", HCCUIPackage.Literals.CONTAINER__DASHBOARD_CONTAINER_FOR.getName(), dashboardContainer.getIdentifier());
            return false;
        }

        LOGGER.trace("Reporting '{}' as removed from dashboard", originalContainer.getIdentifier());

        // Same filter as on add, so the items reported removed match those reported added while
        // the item set is unchanged.
        HCCUIElementEventHelper.reportRemovedContainerAndItems(originalContainer, HCCUIElementEventHelper.getItemsWithDashboardItem(originalContainer.getItems()), observer);

        return true;
    }
}
