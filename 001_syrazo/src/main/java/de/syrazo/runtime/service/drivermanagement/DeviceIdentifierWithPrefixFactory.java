/*
 * Namespaces device identifiers reported by a driver by putting a fixed prefix in front of them,
 * and strips the prefix again to get the driver's own identifier back. Before stripping,
 * getOriginalDeviceIdentifierFromDriver checks the identifier through isCreatedByThisFactory.
 */
package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.runtime.identifier.DeviceIdentifier;

public final class DeviceIdentifierWithPrefixFactory implements DriverDeviceIdentifierFactory {

    /**
     * Fixed at construction and may be empty; with an empty prefix every identifier counts as
     * created here and is returned unchanged.
     */
    private final String prefix;

    public DeviceIdentifierWithPrefixFactory(String identifierPrefix) {
        if (identifierPrefix == null) {
            throw new IllegalArgumentException("'identifierPrefix' argument must not be null");
        }
        this.prefix = identifierPrefix;
    }

    @Override
    public DeviceIdentifier createDeviceIdentifier(String deviceIdentifier) {
        if (deviceIdentifier == null) {
            throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
        }
        
        // Use prefix as a namespace for the device identifier.
        // All device identifiers originating from this factory will start with this prefix!
        return DeviceIdentifier.create(this.prefix + deviceIdentifier);
    }

    @Override
    public String getOriginalDeviceIdentifierFromDriver(String deviceIdentifier) {
        // A null identifier is rejected inside isCreatedByThisFactory. Example: prefix "zw:" and
        // "zw:42" pass the check, and substring(3) returns "42".
        if (!this.isCreatedByThisFactory(deviceIdentifier)) {
            throw new IllegalArgumentException(String.format("Device identifier '%s' has not been produced by this factory.", deviceIdentifier));
        }
        
        // Simply remove prefix to get an original device identifier
        return deviceIdentifier.substring(this.prefix.length());
    }

    @Override
    public boolean isCreatedByThisFactory(String deviceIdentifier) {
        if (deviceIdentifier == null) {
            throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
        }
        // The prefix alone decides, so any string that begins with it is accepted.
        return deviceIdentifier.startsWith(this.prefix);
    }
}
