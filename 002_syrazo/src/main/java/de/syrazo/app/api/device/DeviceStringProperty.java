/*
 * String specialization of DeviceProperty, pairing String values with string time series entries.
 */
package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceStringProperty extends DeviceProperty<String, DataEntries.StringEntry> {

	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";

}
