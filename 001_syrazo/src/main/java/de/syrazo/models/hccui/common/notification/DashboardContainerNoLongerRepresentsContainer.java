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
 * A container is removed from the dashboard when the dashboard container does no longer represent the originating container,
 * i.e., the {@code dashboardContainerFor} reference is changed from a previous value.
 * In that case, the originating container (group of items) is reported as removed along with its items. Items without
 * a dashboard item are ignored.
 */
@Immutable
public final class DashboardContainerNoLongerRepresentsContainer extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardContainerNoLongerRepresentsContainer.class);


    public DashboardContainerNoLongerRepresentsContainer(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    /**
     * Claims SET of dashboardContainerFor only when a previous container existed; the previously
     * represented container is reported as removed.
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

        // A null old value means the reference was unset before, so there was nothing on the
        // dashboard to remove.
        final Object oldValue = notification.getOldValue();
        if (oldValue == null) {
            return false;
        }

        final Container oldContainer;
        try {
            oldContainer = cast(oldValue, Container.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn("Old value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
            return false;
        }

        LOGGER.debug("Dashboard container no longer represents '{}'. Reporting the formely represented container and its items as removed from dashboard.", oldContainer);

        LOGGER.trace("Reporting '{}' as removed from dashboard", oldContainer.getIdentifier());

        // Items go first, then the container; a SET that also has a new value is reported here
        // only as the removal.
        HCCUIElementEventHelper.reportRemovedContainerAndItems(oldContainer, HCCUIElementEventHelper.getItemsWithDashboardItem(oldContainer.getItems()), observer);

        return true;
    }
}
