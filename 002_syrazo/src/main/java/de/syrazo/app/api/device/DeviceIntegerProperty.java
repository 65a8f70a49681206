/*
 * Integer specialization of DeviceProperty, pairing Integer values with int time series entries.
 */
package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceIntegerProperty extends DeviceProperty<Integer, DataEntries.IntEntry> {

	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";

}
