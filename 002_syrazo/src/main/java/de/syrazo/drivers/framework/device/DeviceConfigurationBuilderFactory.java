package de.syrazo.drivers.framework.device;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;

import javax.annotation.Nonnull;

/**
 * Being a functional interface, this can be supplied as a lambda taking the two identifiers.
 */
@FunctionalInterface
public interface DeviceConfigurationBuilderFactory {

    /**
     * @param persistentIdentifier persistent device identifier
     * @param profileIdentifier device profile identifier
     * @return builder for configuring the device
     */
    @Nonnull
    public DeviceConfigurationBuilder create(@Nonnull String persistentIdentifier, @Nonnull String profileIdentifier) throws DeviceConfigurationException;
}
