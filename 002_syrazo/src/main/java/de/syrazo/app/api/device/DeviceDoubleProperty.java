/*
 * Double specialization of DeviceProperty, pairing Double values with double time series entries.
 */
package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceDoubleProperty extends DeviceProperty<Double, DataEntries.DoubleEntry> {

	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";

}
