/*
 * Fixes DeviceProperty to String values with StringEntry history records, and narrows the observer
 * type to match them.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceStringProperty extends
    DeviceProperty<String, DataEntries.StringEntry> {
  public interface DeviceStringPropertyObserver extends
      DeviceProperty.DevicePropertyObserver<String, DataEntries.StringEntry> {
  }

  void setObserver(DeviceStringProperty.DeviceStringPropertyObserver observer);
}
