/*
 * Fixes DeviceProperty to Integer values whose history queries return IntEntry records.
 */
package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

public interface DeviceIntegerProperty extends
		DeviceProperty<Integer, DataEntries.IntEntry> {

	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";
}
