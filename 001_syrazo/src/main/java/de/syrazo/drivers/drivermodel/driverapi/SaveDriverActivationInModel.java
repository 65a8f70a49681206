/*
 * Wraps another activation processor so that a successful activation or deactivation is also
 * recorded on a Driver model object. Each call forwards to the delegate first and only then
 * updates the driver's active flag, so an exception from the delegate leaves the model untouched.
 */
package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.drivermodel.Driver;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SaveDriverActivationInModel implements DriverActivationRequestProcessor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SaveDriverActivationInModel.class);

    @Nonnull
    private final DriverActivationRequestProcessor delegateProcessor;
    @Nonnull
    private final Driver driver;

    public SaveDriverActivationInModel(@Nonnull final DriverActivationRequestProcessor requestProcessorDelegate,
            @Nonnull final Driver driverElement) {
        this.delegateProcessor = Validate.notNull(requestProcessorDelegate,
                "'requestProcessorDelegate' must not be null");
        this.driver = Validate.notNull(driverElement, "'driverElement' must not be null");
    }

    @Override
    public void activate() throws DriverActivationException {
        this.delegateProcessor.activate();

        this.driver.setActive(true);
        // The start time is wall-clock milliseconds since the epoch, taken after the delegate
        // returned; deactivate clears only the active flag and leaves this timestamp as it was.
        this.driver.setStartedAt(System.currentTimeMillis());

        // When the driver has no identifier, the log shows the literal text null instead.
        LOGGER.debug("Driver activation worked, marked driver '{}' as active in model", this.driver.getIdentifier()
                .orElse("null"));
    }

    @Override
    public void deactivate() throws DriverActivationException {
        this.delegateProcessor.deactivate();

        this.driver.setActive(false);

        LOGGER.debug("Driver inactivation worked, marked driver '{}' as inactive in model", this.driver.getIdentifier()
                .orElse("null"));
    }

}
