/*
 * Shows on its badge how many elements are not of the sensor category.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.hccui.controller.devices.DevicesAreaControllerUtils;
import de.syrazo.models.properties.ElementWithProperties;

import javax.annotation.Nonnull;

public final class NumberOfDevicesBadge extends AbstractBadgeManager<ElementWithProperties> {
	private static final String NAME = "device-small-white";
	
	protected NumberOfDevicesBadge() {
		super(NAME, true);
	}

	/**
	 * The count depends only on which elements are applicable, so it is written here whenever that
	 * set changes.
	 */
	@Override
	protected void applicableElementsUpdated() {
		getBadge().setText(Integer.toString(getApplicableElements().size()));
	}

	@Override
	protected boolean isApplicable(@Nonnull ElementWithProperties element) {
		return !DevicesAreaControllerUtils.isOfSensorCategory(element);
	}

	/**
	 * Property value changes cannot alter the element count, so there is nothing to refresh.
	 */
	@Override
	protected void updateHook() {
	}
}
