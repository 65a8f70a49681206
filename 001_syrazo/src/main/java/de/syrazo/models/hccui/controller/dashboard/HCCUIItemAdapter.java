/*
 * Adapts an item for dashboard placement. It adds the item through the HCCUI only when it has no
 * dashboard item yet, and otherwise returns false without changing anything.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;

import javax.annotation.Nonnull;

public final class HCCUIItemAdapter extends HCCUIElementAdapter<Item> {

    public HCCUIItemAdapter(@Nonnull Item item) {
        super(item);
    }

    @Override
    boolean addToDashboard(@Nonnull HCCUI hccUI) {
        final Item element = getElement();
        if (element.getDashboardItem() != null) {
            return false;
        }
        hccUI.addItemToDashboard(element);
        return true;
    }
}
