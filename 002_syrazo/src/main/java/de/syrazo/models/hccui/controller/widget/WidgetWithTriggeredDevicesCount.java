package de.syrazo.models.hccui.controller.widget;

/**
 * A widget that keeps track of the number of triggered devices compared to the total number of
 * devices.
 */
public interface WidgetWithTriggeredDevicesCount {
  /**
   * Set the total number of devices.
   *
   * @param allDevicesCount the total number of devices
   */
  void updateAllDevicesCount(int allDevicesCount);

  /**
   * Set the number of devices that are triggered.
   *
   * @param triggeredDevicesCount the number of devices that are triggered
   */
  void updateTriggeredDevicesCount(int triggeredDevicesCount);

  /**
   * Update the timestamp when the latest device got triggered.
   *
   * @param timestamp timestamp containing when the latest device got triggered
   */
  void updateLatestTriggeredTimestamp(long timestamp);
}
