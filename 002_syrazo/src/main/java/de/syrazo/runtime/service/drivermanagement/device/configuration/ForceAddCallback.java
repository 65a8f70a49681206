/*
 * Hook that receives the identifier of a device whose configuration was force-added.
 */
package de.syrazo.runtime.service.drivermanagement.device.configuration;

import javax.annotation.Nonnull;

@FunctionalInterface
interface ForceAddCallback {

	void onForceAdd(@Nonnull String deviceIdentifier);

}
