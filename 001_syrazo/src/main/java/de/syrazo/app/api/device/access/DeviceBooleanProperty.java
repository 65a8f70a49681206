/*
 * Fixes DeviceProperty to Boolean values with BooleanEntry history records, and narrows the
 * observer type to match them.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceBooleanProperty extends
    DeviceProperty<Boolean, DataEntries.BooleanEntry> {
  public interface DeviceBooleanPropertyObserver extends
      DeviceProperty.DevicePropertyObserver<Boolean, DataEntries.BooleanEntry> {
  }

  void setObserver(DeviceBooleanProperty.DeviceBooleanPropertyObserver observer);
}
