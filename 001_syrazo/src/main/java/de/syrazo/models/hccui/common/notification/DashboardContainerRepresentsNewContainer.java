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
 * A container is added to the dashboard when the dashboard container represents a new originating container,
 * i.e., the {@code dashboardContainerFor} reference is set.
 * In that case, the originating container (group of items) is reported as added along with its items. Items without
 * a dashboard item are ignored.
 */
@Immutable
public final class DashboardContainerRepresentsNewContainer extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardContainerRepresentsNewContainer.class);


    public DashboardContainerRepresentsNewContainer(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    /**
     * Claims SET of dashboardContainerFor when the new value is non-null and reports that
     * container as added to the dashboard.
     */
    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        final Object feature = notification.getFeature();

        if (feature != HCCUIPackage.Literals.CONTAINER__DASHBOARD_CONTAINER_FOR) {
            return false;
        }

        if (notification.getEventType() != Notification.SET) {
            return false;
        }

        final Object newValue = notification.getNewValue();
        // Clearing the reference yields a null new value; that case is a removal and is not
        // claimed here.
        if (newValue == null) {
            return false;
        }

        final Container originalContainer;
        try {
            originalContainer = cast(newValue, Container.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
            return false;
        }

        LOGGER.trace("Reporting '{}' as added to dashboard", originalContainer.getIdentifier());

        // The container comes first, then only its items that have a dashboard item.
        HCCUIElementEventHelper.reportAddedContainerAndItems(originalContainer, HCCUIElementEventHelper.getItemsWithDashboardItem(originalContainer.getItems()), observer);

        return true;

    }
}
