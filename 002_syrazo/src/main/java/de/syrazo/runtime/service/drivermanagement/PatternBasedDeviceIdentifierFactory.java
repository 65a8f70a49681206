package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.runtime.identifier.DeviceIdentifier;

/**
 * Creates {@link DeviceIdentifier}s based on a pattern. The pattern might contain a standard Java
 * pattern that is filled with the device-specific identifier information such as
 * "SYRAZO_HUE.%s.device".
 *
 */
public final class PatternBasedDeviceIdentifierFactory
        implements DeviceIdentifierFactory {

    private final String pattern;

    /**
     * Creates a new {@link PatternBasedDeviceIdentifierFactory} from a given pattern such as
     * "SYRAZO_HUE.%s.device".
     *
     * @param deviceIdentifierPattern the pattern
     */
    public PatternBasedDeviceIdentifierFactory(String deviceIdentifierPattern) {
        if (deviceIdentifierPattern == null) {
            throw new IllegalArgumentException("'deviceIdentifierPattern' argument must not be null");
        }
        pattern = deviceIdentifierPattern;
    }

    /**
     * The identifier fills the pattern's placeholder, so "SYRAZO_HUE.%s.device" with "lamp1" gives
     * "SYRAZO_HUE.lamp1.device". A pattern with more placeholders than one makes String.format
     * throw.
     */
    public DeviceIdentifier createDeviceIdentifier(String deviceIdentifier) {
        if (deviceIdentifier == null) {
            throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
        }
        return DeviceIdentifier.create(String.format(pattern, deviceIdentifier));
    }
}
