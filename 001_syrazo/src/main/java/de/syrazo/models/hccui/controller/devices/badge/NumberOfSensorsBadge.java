/*
 * Shows on its badge how many elements are of the sensor category, mirroring the device count
 * badge with the opposite test.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.hccui.controller.devices.DevicesAreaControllerUtils;
import de.syrazo.models.properties.ElementWithProperties;

import javax.annotation.Nonnull;

public final class NumberOfSensorsBadge extends AbstractBadgeManager<ElementWithProperties> {
	private static final String NAME = "sensor-small-white";
	
	protected NumberOfSensorsBadge() {
		super(NAME, true);
	}

	/**
	 * The text is the size of the applicable set, so it is written here and never in updateHook.
	 */
	@Override
	protected void applicableElementsUpdated() {
		getBadge().setText(Integer.toString(getApplicableElements().size()));
	}

	@Override
	protected boolean isApplicable(@Nonnull ElementWithProperties element) {
		return DevicesAreaControllerUtils.isOfSensorCategory(element);
	}

	@Override
	protected void updateHook() {
	}
}
