/*
 * Turns an ADD notification on a container's items feature into a single added event. The new
 * value is cast to an item, wrapped in an item adapter and handed to the observer. The added item
 * itself is reported whatever its dashboard reference. ItemAddedToDashboard matches the same
 * notification but reports the item it represents instead.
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
 * Reports UI element item additions.
 */
@Immutable
public final class ItemAdded extends NotificationAdapterChainOfResponsibilityTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ItemAdded.class);


    public ItemAdded(@Nonnull final NotificationAdapter successorHandler) {
        super(successorHandler);
    }

    /**
     * Returns true only when the observer was called. A wrong event type or feature, or a new
     * value that cast rejects, returns false.
     */
    @Override
    boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
        if (notification.getEventType() != Notification.ADD) {
            return false;
        }

        if (notification.getFeature() != HCCUIPackage.Literals.CONTAINER__ITEMS) {
            return false;
        }

        final Item item;
        try {
            item = cast(notification.getNewValue(), Item.class);
        } catch (final IllegalArgumentException e) {
            LOGGER.error("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Item.class.getName(), e);
            return false;
        }

        final UIElement element = new HCCUIItemAdapter(item);

        LOGGER.trace("Reporting '{}' as added", element.getIdentifier());

        observer.added(element);

        return true;
    }
}
