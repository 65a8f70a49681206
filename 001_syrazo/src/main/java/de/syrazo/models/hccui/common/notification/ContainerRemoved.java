/*
 * Turns a REMOVE notification on a level's containers feature into UI element removal events. The
 * removed container is taken from the notification's old value and reported together with all of
 * its current items. No dashboard reference or dashboard item filter is applied here.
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
 * Reports UI element container removals.
 *
 * Observing the {@code containers} of {@link de.syrazo.models.hccui.Level Level} objects for removals.
 * If a container has been removed, it is reported along with its items to the
 * {@link de.syrazo.models.hccui.common.UIElementObserver UIElementObserver}.
 */
@Immutable
public final class ContainerRemoved extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ContainerRemoved.class);


    public ContainerRemoved(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        if (notification.getEventType() != Notification.REMOVE) {
            return false;
        }

        if (notification.getFeature() != HCCUIPackage.Literals.LEVEL__CONTAINERS) {
            return false;
        }

        final Container container;
        try {
            // A removal carries the container in the old value. If cast rejects it with
            // IllegalArgumentException, the error is logged and the notification is ignored by
            // returning false.
            container = cast(notification.getOldValue(), Container.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("Old value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
            return false;
        }

        LOGGER.trace("Reporting '{}' as removed", container);

        // Items are reported before the container, the reverse of the add order, so observers drop
        // children before their parent.
        HCCUIElementEventHelper.reportRemovedContainerAndItems(container, container.getItems(), observer);

        return true;
    }

}
