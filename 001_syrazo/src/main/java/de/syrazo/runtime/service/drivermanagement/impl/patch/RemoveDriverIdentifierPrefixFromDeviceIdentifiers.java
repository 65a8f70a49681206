package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Removes a driver identifier or driver name prefix from the device ids.
 */
final class RemoveDriverIdentifierPrefixFromDeviceIdentifiers implements Runnable {

    /**
     * Logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoveDriverIdentifierPrefixFromDeviceIdentifiers.class);

    /**
     * Environment model of the SYRAZO gateway.
     */
    @Nonnull
    private final Environment environment;

    /**
     * Constructs a new instance of RemoveDriverIdentifierPrefixFromDeviceIdentifiers.
     * @param environmentModel Environment model of the SYRAZO gateway.
     */
    RemoveDriverIdentifierPrefixFromDeviceIdentifiers(@Nonnull Environment environmentModel) {
        this.environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
    }

    @Override
    public void run() {
        // Prefixes are collected once before the loop, so renaming devices does not change the set
        // being matched.
        Set<String> driverIdentifierPrefixes = getDriverIdentifierPrefixes();

        // Find all device ids starting with a driver id prefix and remove the prefix in this case.
        // If several prefixes match a device id, any one of them is removed.
        for (Device device : this.environment.getDevices()) {
            String deviceID = device.getId();

            // Only one prefix is stripped per device; for example with prefixes "drv/" and
            // "Driver/" an id "drv/Driver/lamp" may become "Driver/lamp" and keeps the second
            // prefix.
            driverIdentifierPrefixes.stream()
                    .filter(prefix -> deviceID.startsWith(prefix)).findAny()
                    .ifPresent(prefix -> {
                // The original id is captured before setId so the log shows both the old and the
                // new value.
                device.setId(deviceID.substring(prefix.length()));
                LOGGER.info("Removing driver prefix '{}' from id of device '{}'. New device id is: '{}'",
                        prefix, deviceID, device.getId());
            });
        }
    }

    /**
     * Collects the prefixes of all drivers (identifier and descriptor name) in the environment model.
     * @return Set with all driver identifier prefixes.
     */
    private Set<String> getDriverIdentifierPrefixes() {
        Set<String> driverIdentifierPrefixes = new HashSet<>();

        for (Driver driver : this.environment.getDrivers()) {
            Optional<String> identifier = driver.getIdentifier();
            if (!identifier.isPresent()) {
                LOGGER.warn("Driver model element '{}' has no identifier", driver);
                continue;
            }

            // The trailing slash ensures "abc" does not strip from an id like "abcdef"; only
            // "abc/..." matches.
            driverIdentifierPrefixes.add(String.format("%s/", identifier.get()));

            SYRAZODriverDescriptor descriptor = driver.getDescriptor();
            // A driver without descriptor still contributes its identifier prefix, which was
            // already added above.
            if (descriptor == null) {
                LOGGER.warn("Driver model element '{}' has null descriptor", driver);
                continue;
            }

            String name = descriptor.getName();
            if (name == null) {
                LOGGER.warn("Driver model element '{}' has descriptor with null name", driver);
                continue;
            }

            // The descriptor name is added as a second possible prefix, since ids may carry either
            // form.
            driverIdentifierPrefixes.add(String.format("%s/", name));
        }

        return driverIdentifierPrefixes;
    }
}
