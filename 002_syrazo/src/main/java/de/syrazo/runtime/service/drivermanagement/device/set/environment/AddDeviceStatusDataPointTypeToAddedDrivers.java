/*
 * Makes sure the descriptor of each driver added to an observed element set carries the device
 * status data point type. Only additions do work; removal and disposal are no-ops, so nothing is
 * undone when a driver leaves the set.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.environment.device.status.DeviceStatusPropertyUtility;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observer that adds the device status data point type to the descriptor of every driver added to its observed
 * set.
 */
final class AddDeviceStatusDataPointTypeToAddedDrivers extends AbstractDisposeable implements ElementSetObserver<Driver> {

    /**
     * Logger for this class.
     */
    private static final @Nonnull Logger LOGGER =
            LoggerFactory.getLogger(AddDeviceStatusDataPointTypeToAddedDrivers.class);

    @Override
    public void onAdded(final @Nonnull Driver element, final @Nonnull String identifier) {

        // Only the element is validated; the identifier is used just in log messages.
        Validate.notNull(element, "'element' must not be null");

        final SYRAZODriverDescriptor descriptor = element.getDescriptor();

        // A missing descriptor ends the call with an error log instead of an exception, leaving
        // the driver unchanged.
        if (descriptor == null) {

            LOGGER.error("Encountered null descriptor in driver model element '{}' with identifier '{}'", element,
                    identifier);

            return;
        }

        // A true result means the type was newly added; false is logged as the descriptor already
        // holding it, so adding the same driver again only yields a trace entry.
        if (DeviceStatusPropertyUtility.addDeviceStatusDataPointType(descriptor)) {

            LOGGER.debug("Added device status data point type to descriptor of driver '{}'", identifier);

        } else {

            LOGGER.trace("Descriptor of driver '{}' already holds device status data point type", identifier);
        }
    }

    @Override
    public void onRemoved(final @Nonnull Driver element, final @Nonnull String identifier) {

        // ignore
    }

    @Override
    protected void disposeHook() {

        // nothing to dispose
    }
}
