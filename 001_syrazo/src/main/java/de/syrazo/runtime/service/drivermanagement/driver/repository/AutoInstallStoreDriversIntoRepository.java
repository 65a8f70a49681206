/*
 * Passes driver store install and uninstall notices on to a binary repository, copying driver
 * binaries in or out under their DriverIdentifier. I/O failures are logged and swallowed, so the
 * handler call returns normally even when the repository was not updated and no longer matches the
 * store.
 */
package de.syrazo.runtime.service.drivermanagement.driver.repository;

import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.runtime.service.drivermanagement.impl.DriverConfiguration;
import de.syrazo.runtime.service.drivermanagement.impl.store.DriverFileHandler;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AutoInstallStoreDriversIntoRepository implements DriverFileHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AutoInstallStoreDriversIntoRepository.class);

    @Nonnull
    private final BinaryRepository<DriverIdentifier, DriverConfiguration> repository;

    public AutoInstallStoreDriversIntoRepository(@Nonnull final BinaryRepository<DriverIdentifier, DriverConfiguration> binaryRepository) {
        repository = Validate.notNull(binaryRepository, "'binaryRepository' must not be null");
    }

    @Override
    public void install(final DriverIdentifier identifier, final byte[] binary) {
        // Validate throws NullPointerException for null arguments before the repository is
        // touched.
        Validate.notNull(identifier, "'identifier' must not be null");
        Validate.notNull(binary, "'binary' must not be null");

        try {
            repository.install(identifier, binary);
        } catch (final IOException ex) {
            LOGGER.error(String.format("Failed to install driver from store into binary repository due to an I/O error: '%s'",
                    ex.getMessage()),
                    ex);
        }
    }

    @Override
    public void uninstall(final DriverIdentifier identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");

        try {
            // Same handling as install: an I/O failure is only logged, so the binary may remain in
            // the repository.
            repository.uninstall(identifier);
        } catch (final IOException ex) {
            LOGGER.error(String.format("Failed to uninstall driver from binary repository due to an I/O error: '%s'",
                    ex.getMessage()),
                    ex);
        }
    }

}
