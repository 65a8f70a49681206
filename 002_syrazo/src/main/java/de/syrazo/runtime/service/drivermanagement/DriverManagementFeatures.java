/*
 * Declares a single feature flag, SKIP_ENOCEAN_USB_AUTOSTART, as a Feature constant.
 */
package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.runtime.features.Feature;

public enum DriverManagementFeatures implements Feature {

	SKIP_ENOCEAN_USB_AUTOSTART

}
