/*
 * Adapts a container for dashboard placement. It adds the container through the HCCUI only when it
 * has no dashboard container yet, and otherwise returns false without changing anything.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;

import javax.annotation.Nonnull;

public final class HCCUIContainerAdapter extends HCCUIElementAdapter<Container> {

    public HCCUIContainerAdapter(@Nonnull Container container) {
        super(container);
    }

    @Override
    boolean addToDashboard(@Nonnull HCCUI hccUI) {
        final Container element = getElement();
        if (element.getDashboardContainer() != null) {
            return false;
        }
        hccUI.addContainerToDashboard(element);
        return true;
    }
}
