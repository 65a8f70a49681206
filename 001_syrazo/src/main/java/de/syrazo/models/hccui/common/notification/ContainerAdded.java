/*
 * Turns an ADD notification on a level's containers feature into UI element added events. The new
 * value is cast to a container, and the helper reports it and then each of its items to the
 * observer. Every added container is reported with all of its items. Unlike
 * ContainerAddedToDashboard, no dashboardContainerFor reference or dashboard item filter is
 * applied.
 */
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
 * Reports UI element container additions.
 *
 * Observing the {@code containers} of {@link de.syrazo.models.hccui.Level Level} objects for additions.
 * If a new container has been added, it is reported along with its items to the
 * {@link de.syrazo.models.hccui.common.UIElementObserver UIElementObserver}.
 */
@Immutable
public final class ContainerAdded extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ContainerAdded.class);


    public ContainerAdded(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    /**
     * Returns true only after reporting. A mismatched event type or feature, or a new value that
     * cast rejects, returns false without calling the observer.
     */
    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        if (notification.getEventType() != Notification.ADD) {
            return false;
        }

        if (notification.getFeature() != HCCUIPackage.Literals.LEVEL__CONTAINERS) {
            return false;
        }

        final Container container;
        try {
            container = cast(notification.getNewValue(), Container.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
            return false;
        }

        LOGGER.trace("Reporting '{}' as added", container);

        // The helper reports the container before its items, so observers see the parent first.
        HCCUIElementEventHelper.reportAddedContainerAndItems(container, container.getItems(), observer);

        return true;
    }
}
