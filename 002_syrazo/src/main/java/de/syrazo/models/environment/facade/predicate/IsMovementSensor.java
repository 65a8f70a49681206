package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.function.Predicate;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device is a movement sensor.
 */
public class IsMovementSensor implements Predicate<DeviceElement> {
    @Override
    public synchronized boolean test(final DeviceElement device) {
        Validate.notNull(device, "'device' must not be null");
        // Checks only that the movement field exists, not its current value.
        return device.hasField("http://syrazo.de#movementDetected");
    }
}
