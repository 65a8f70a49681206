package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.ElementWithProperties;

import javax.annotation.Nonnull;

/**
 * Badge that maintains the current number of devices.
 * 
 * @ingroup HCCUI
 */
public final class NumberOfDevicesBadge extends AbstractBadgeManager<ElementWithProperties> {

    // Private constants

    private static final String NAME = "device-small-white";

    // Constructors

    protected NumberOfDevicesBadge() {
        super(NAME, true);
    }

    // Override (AbstractBadgeManager)

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element) {
        // This is the exact complement of the sensor badge's test, so each element is counted by
        // only one of the two badges.
        return !DevicesAreaControllerUtils.isOfSensorCategory(element);
    }

    @Override
    protected void applicableElementsUpdated() {
        // Number of all applicable elements
        getBadge().setText(Integer.toString(this.getApplicableElements().size()));

    }

    @Override
    protected void updateHook() {
    }

}
