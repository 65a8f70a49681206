package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

/**
 * <p>
 * A property containing String values.
 * </p>
 * 
 */
public interface DeviceStringProperty extends
		DeviceProperty<String, DataEntries.StringEntry> {

	/**
	 * This type only fixes String values with StringEntry history and adds nothing else.
	 */
	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";
}
