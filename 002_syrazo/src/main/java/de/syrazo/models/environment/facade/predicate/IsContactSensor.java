package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.function.Predicate;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device is a contact sensor.
 */
public class IsContactSensor implements Predicate<DeviceElement> {
    /**
     * Checks only that the field exists, not its value.
     */
    @Override
    public synchronized boolean test(final DeviceElement device) {
        Validate.notNull(device, "'device' must not be null");
        // A device counts as a contact sensor whenever it has the contact field, whatever its
        // profile.
        return device.hasField("http://syrazo.de#contactDetected");
    }
}
