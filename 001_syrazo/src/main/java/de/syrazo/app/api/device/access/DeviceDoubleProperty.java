/*
 * Fixes DeviceProperty to Double values with DoubleEntry history records, and narrows the observer
 * type to match them.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceDoubleProperty extends
    DeviceProperty<Double, DataEntries.DoubleEntry> {
  public interface DeviceDoublePropertyObserver extends
      DeviceProperty.DevicePropertyObserver<Double, DataEntries.DoubleEntry> {
  }

  void setObserver(DeviceDoubleProperty.DeviceDoublePropertyObserver observer);
}
