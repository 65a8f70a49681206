package de.syrazo.models.hccui.common.notification;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.common.UIElementObserver;
import de.syrazo.models.hccui.controller.dashboard.HCCUIContainerAdapter;
import de.syrazo.models.hccui.controller.dashboard.HCCUIItemAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * HCCUI-UI event helper.
 */
public final class HCCUIElementEventHelper {

    /**
     * Static helper only; the constructor throws so that no instance can ever be created.
     */
    private HCCUIElementEventHelper() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reports the given {@code container} as added. If there are items in the provided collection, they are also reported.
     *
     * @param container reports the given container as added
     * @param items optional collection of items that are belonging to the container
     * @param observer the observer to report to
     */
    static void reportAddedContainerAndItems(@Nonnull final Container container, @Nullable final Collection<Item> items, @Nonnull final UIElementObserver observer) {
        // The container is always reported, even when items is null or empty.
        observer.added(new HCCUIContainerAdapter(container));

        if (items != null && !items.isEmpty()) {
            for (final Item item : items) {
                // A null entry throws from Validate after the earlier items were already reported,
                // so observers may have received a partial set.
                Validate.notNull(item, "Encountered null in 'items'");
                observer.added(new HCCUIItemAdapter(item));
            }
        }
    }

    /**
     * Reports the given {@code container} as removed. If there are items in the provided collection, they are also reported.
     *
     * The order of removed items / container is reversed from {@link #reportAddedContainerAndItems}.
     * The container is removed after its items.
     *
     * @param container reports the given container as removed
     * @param items optional collection of items that are belonging to the container
     * @param observer the observer to report to
     */
    static void reportRemovedContainerAndItems(@Nonnull final Container container, @Nullable final Collection<Item> items, @Nonnull final UIElementObserver observer) {
        // Items are reported before the container, the reverse of reportAddedContainerAndItems.
        if (items != null && !items.isEmpty()) {
            for (final Item item : items) {
                Validate.notNull(item, "Encountered null in 'items'");
                observer.removed(new HCCUIItemAdapter(item));
            }
        }
        observer.removed(new HCCUIContainerAdapter(container));
    }

    /**
     * Filters the provided {@code Collection<Item>} for items that have a dashboard item. Those items are added
     * to an {@code List<Item>} and returned.
     *
     * @param items null-safe {@code Collection<Item>} to be filtered
     * @return {@code Collection<Item>} with items that have a dashboard item
     */
    @Nonnull
    static Collection<Item> getItemsWithDashboardItem(@Nullable final Collection<Item> items) {
        // The empty set returned here is shared and cannot be modified; callers must only read the
        // result.
        if (items == null || items.isEmpty()) {
            return Collections.emptySet();
        }

        final List<Item> itemsWithDashboardItem = new LinkedList<>();
        for (final Item item : items) {
            // Items without a dashboard item are dropped while the input order is kept; a null
            // element in items would throw here.
            if (item.getDashboardItem() != null) {
                itemsWithDashboardItem.add(item);
            }
        }

        return itemsWithDashboardItem;
    }

}
