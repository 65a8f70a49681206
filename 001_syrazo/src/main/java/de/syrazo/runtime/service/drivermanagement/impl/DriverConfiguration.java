/*
 * Binary configuration keyed by a driver identifier that also supplies the driver's descriptor.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;

public interface DriverConfiguration extends BinaryConfiguration<DriverIdentifier> {

	SYRAZODriverDescriptor getDriverDescriptor();

}
