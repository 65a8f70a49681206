/*
 * Fixes DeviceProperty to Integer values with IntEntry history records, and narrows the observer
 * type to match them.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceIntegerProperty extends
    DeviceProperty<Integer, DataEntries.IntEntry> {
  public interface DeviceIntegerPropertyObserver extends
      DeviceProperty.DevicePropertyObserver<Integer, DataEntries.IntEntry> {
  }

  void setObserver(DeviceIntegerProperty.DeviceIntegerPropertyObserver observer);
}
