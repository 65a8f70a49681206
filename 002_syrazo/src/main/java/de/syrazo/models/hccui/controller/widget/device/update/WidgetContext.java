package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Device widget context type.
 */
public interface WidgetContext {

	/**
	 * Gets all devices to be considered for widget update.
	 * 
	 * @return devices to be considered for widget update.
	 */
	@Nonnull
	Set<DeviceElement> getDevices();
}
