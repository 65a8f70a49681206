/*
 * Turns a REMOVE notification on a container's items feature into a single removed event for that
 * item. The item is taken from the notification's old value, cast, wrapped in an item adapter and
 * passed to the observer's removed callback. No dashboard reference is consulted, so removing a
 * dashboard item reports the dashboard item itself.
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
 * Reports UI element item removals.
 */
@Immutable
public final class ItemRemoved extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ItemRemoved.class);


    public ItemRemoved(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        if (notification.getEventType() != Notification.REMOVE) {
            return false;
        }

        if (notification.getFeature() != HCCUIPackage.Literals.CONTAINER__ITEMS) {
            return false;
        }

        final Item item;
        try {
            // A removal carries the item in the old value. If cast rejects it with
            // IllegalArgumentException, the error is logged and false is returned.
            item = cast(notification.getOldValue(), Item.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("Old value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Item.class.getName(), e);
            return false;
        }

        final UIElement element = new HCCUIItemAdapter(item);

        LOGGER.trace("Reporting '{}' as removed", element.getIdentifier());

        observer.removed(element);

        return true;
    }
}
