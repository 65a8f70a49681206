/*
 * Fixes DeviceProperty to Double values whose history queries return DoubleEntry records.
 */
package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceDoubleProperty extends
		DeviceProperty<Double, DataEntries.DoubleEntry> {

	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";
}
