package de.syrazo.app.api.device;

import de.syrazo.utilities.time.series.DataEntries;

/**
 * <p>
 * A property containing boolean values.
 * </p>
 */
public interface DeviceBooleanProperty extends
		DeviceProperty<Boolean, DataEntries.BooleanEntry> {

	/**
	 * This type only fixes Boolean values with BooleanEntry history and adds nothing else.
	 */
	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";
}
