package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.ElementWithProperties;

import javax.annotation.Nonnull;

/**
 * Badge that maintains the current number of sensors.
 * 
 * @ingroup HCCUI
 */
public final class NumberOfSensorsBadge extends AbstractBadgeManager<ElementWithProperties> {

    // Private constants

    private static final String NAME = "sensor-small-white";

    // Constructors

    protected NumberOfSensorsBadge() {
        super(NAME, true);
    }

    // Override (AbstractBadgeManager)

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element) {
        // This is the exact complement of NumberOfDevicesBadge.isApplicable.
        return DevicesAreaControllerUtils.isOfSensorCategory(element);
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
