package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observer that sets a given device status to every {@link Device} hold by its set.
 */
final class SetDeviceStatusToAddedElements extends AbstractDisposeable implements ElementSetObserver<Device> {

    /**
     * Logger for this class.
     */
    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(SetDeviceStatusToAddedElements.class);

    /**
     * Device status to set to every added device.
     */
    private final @Nonnull DriverConstants.DeviceStatus status;

    /**
     * Create a new setter that assigns <code>statusToSet</code> together with a timestamp to every device added
     * to its set.
     * 
     * @param statusToSet status to be assigned
     */
    SetDeviceStatusToAddedElements(final @Nonnull DriverConstants.DeviceStatus statusToSet) {

        this.status = Validate.notNull(statusToSet, "'statusToSet' must not be null");
    }

    @Override
    public void onAdded(final @Nonnull Device element, final @Nonnull String identifier) {

        Validate.notNull(element, "'element' must not be null");
        Validate.notNull(identifier, "'identifier' must not be null");

        // The status property is looked up by this fixed identifier, so it must match the
        // identifier of the property added to devices elsewhere.
        final Optional<Property<?, ?>> deviceStatusOptional = element.getPropertyByIdentifier(
                "http://syrazo.de#deviceStatus");

        // Devices that have no status property are logged and left unchanged; this observer does
        // not create the property.
        if (!deviceStatusOptional.isPresent()) {

            LOGGER.error("Device '{}' with identifier '{}' has no device status property."
                    + " Cannot set device status.", element, identifier);

            // cannot proceed with status update
            return;
        }

        final Property<?, ?> deviceStatusProperty = deviceStatusOptional.get();

        // Any property type other than text is rejected, because the status is stored as its
        // string form.
        if (!(deviceStatusProperty instanceof TextProperty)) {

            LOGGER.error("Device status property is not a text property but '{}'", deviceStatusProperty);

            // the device status string can only be assigned to a text property
            return;
        }

        final TextProperty deviceStatusTextProperty = (TextProperty) deviceStatusProperty;

        // Value and timestamp are set in two separate calls, so observers of the property may see
        // the new value before the timestamp is updated.
        deviceStatusTextProperty.setValue(this.status.toString());
        deviceStatusTextProperty.setTimestamp(System.currentTimeMillis());

        LOGGER.trace("Set device status '{}' in device '{}'", this.status, identifier);
    }

    @Override
    public void onRemoved(final @Nonnull Device element, final @Nonnull String identifier) {

        // nothing to do, device gets removed
    }

    @Override
    protected void disposeHook() {

        // nothing to dispose
    }
}
