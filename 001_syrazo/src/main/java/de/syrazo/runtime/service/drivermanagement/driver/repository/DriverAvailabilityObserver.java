/*
 * Callback pair for drivers. The first reports that a driver has become usable, along with its
 * descriptor and an optional property profile. The second reports that it is gone, identified only
 * by a string.
 */
package de.syrazo.runtime.service.drivermanagement.driver.repository;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.models.properties.PropertyProfileModel;

import java.util.Optional;

import javax.annotation.Nonnull;

public interface DriverAvailabilityObserver {

    void onDriverAvailable(@Nonnull final Driver driver,
                           @Nonnull final SYRAZODriverDescriptor descriptor,
                           @Nonnull final Optional<PropertyProfileModel> propertyProfile);

    void onDriverUnavailable(@Nonnull final String driverIdentifier);

}
