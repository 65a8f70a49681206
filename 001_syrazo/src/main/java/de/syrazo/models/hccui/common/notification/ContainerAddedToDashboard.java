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
 * Reports UI element container additions to the dashboard.
 *
 * A container is added to the dashboard when a dashboard container whose {@code dashboardContainerFor} reference is set
 * is added to a level. In that case, the originating container (group of items) is reported as added along with its
 * items. Items without a dashboard item are ignored.
 */
@Immutable
public final class ContainerAddedToDashboard extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ContainerAddedToDashboard.class);


    public ContainerAddedToDashboard(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    /**
     * Claims ADD on a level's containers, but reports the container that the added dashboard
     * container stands for, not the dashboard container itself.
     */
    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        final Object feature = notification.getFeature();
        if (feature != HCCUIPackage.Literals.LEVEL__CONTAINERS) {
            return false;
        }

        if (notification.getEventType() != Notification.ADD) {
            return false;
        }

        final Container dashboardContainer;
        try {
            dashboardContainer = cast(notification.getNewValue(), Container.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
            return false;
        }

        // A dashboard container without dashboardContainerFor has nothing to report; it is logged
        // at warn level and left unhandled.
        final Container originalContainer = dashboardContainer.getDashboardContainerFor();
        if (originalContainer == null) {
            LOGGER.warn("'{}' not set in dashboard container '{}'. Notification will be ignored.", HCCUIPackage.Literals.CONTAINER__DASHBOARD_CONTAINER_FOR.getName(), dashboardContainer.getIdentifier());
            return false;
        }

        LOGGER.trace("Reporting '{}' as added to dashboard", originalContainer.getIdentifier());

        // Only items that have a dashboard item are reported, e.g. a container with three items of
        // which one has a dashboard item reports the container plus that one item.
        HCCUIElementEventHelper.reportAddedContainerAndItems(originalContainer, HCCUIElementEventHelper.getItemsWithDashboardItem(originalContainer.getItems()), observer);

        return true;
    }
}
