package de.syrazo.models.hccui.controller.widget;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Set;

import javax.annotation.Nonnull;

/** A widget that contains a list of triggered devices. */
public interface WidgetWithTriggeredDevices extends WidgetWithTriggeredDevicesCount {
  /**
   * Update the widget with a set of triggered devices.
   *
   * @param triggeredDevices the set of triggered devices to be displayed
   */
  void updateTriggeredDevices(@Nonnull Set<DeviceElement> triggeredDevices);
}
