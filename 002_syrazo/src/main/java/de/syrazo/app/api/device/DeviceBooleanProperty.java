/*
 * Boolean specialization of DeviceProperty, pairing Boolean values with boolean time series
 * entries.
 */
package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceBooleanProperty extends DeviceProperty<Boolean, DataEntries.BooleanEntry> {

	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";

}
