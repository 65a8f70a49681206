package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;

import javax.annotation.Nonnull;

/**
 * Devices of a device widget.
 */
public interface WidgetDevices {

	/**
	 * Removes a device.
	 * 
	 * @param device device to remove.
	 */
	void removeDevice(@Nonnull DeviceElement device);
}
