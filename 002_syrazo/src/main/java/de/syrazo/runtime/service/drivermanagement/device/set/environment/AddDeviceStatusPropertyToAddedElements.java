/*
 * Gives every device added to an observed element set a device status property through the shared
 * utility. Removal and disposal do nothing. A DeviceConfigurationException from the utility is
 * caught and logged with its stack trace, so onAdded does not propagate it and the device is left
 * without the property.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.device.status.DeviceStatusPropertyUtility;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observer that adds a device status property to every {@link Device} hold by its set.
 */
final class AddDeviceStatusPropertyToAddedElements extends AbstractDisposeable implements ElementSetObserver<Device> {

    /**
     * Logger for this class.
     */
    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(AddDeviceStatusPropertyToAddedElements.class);

    @Override
    public void onAdded(final @Nonnull Device element, final @Nonnull String identifier) {

        Validate.notNull(element, "'element' must not be null");
        // Both arguments are required, so a null identifier fails before the device is touched.
        Validate.notNull(identifier, "'identifier' must not be null");

        try {

            // The property is added directly to the device model; the try is needed because the
            // utility declares DeviceConfigurationException.
            DeviceStatusPropertyUtility.addDeviceStatusProperty(element);

        } catch (final DeviceConfigurationException e) {

            // this should never happen
            LOGGER.error("Failed to add device status property to device '{}' with identifier '{}' due to"
                            + " unexpected error: {}", element, identifier, e.getMessage(), e);
        }
    }

    /**
     * Removal does not strip the property from the device.
     */
    @Override
    public void onRemoved(final @Nonnull Device element, final @Nonnull String identifier) {

        // ignore, no work necessary
    }

    /**
     * No listeners or resources are held, so there is nothing to release.
     */
    @Override
    protected void disposeHook() {

        // nothing to dispose
    }
}
