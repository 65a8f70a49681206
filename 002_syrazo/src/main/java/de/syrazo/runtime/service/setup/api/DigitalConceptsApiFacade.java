/*
 * Moves the admin end point between external and local-only access through the shared scheduler.
 * exposeExternally checks its arguments on the caller's thread, then queues a close, reconfigure
 * and reopen of the end point. exposeLocally queues only a close. The end point changes when the
 * scheduler runs the task, not necessarily before the call returns.
 */
package de.syrazo.runtime.service.setup.api;

import de.syrazo.runtime.service.setup.api.util.ImmutableApiEndPointConfiguration;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DigitalConceptsApiFacade {

    public static final int DEFAULT_API_PORT = 8090;

    @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(DigitalConceptsApiFacade.class);

    /**
     * Ports below this are rejected, so 80 or 1024 fail validation, while 1025 and 65535 pass.
     */
    private static final int MIN_ALLOWED_PORT = 1025;

    private static final int MAX_ALLOWED_PORT = 65535;

    @Nonnull private final Scheduler scheduler;

    @Nonnull private final ApiEndPoint adminEndPoint;

    /**
     *
     * @param endPoint The admin end point which gets reconfigured, opened and closed by this facade.
     */
    public DigitalConceptsApiFacade(@Nonnull final Scheduler sharedScheduler, @Nonnull final ApiEndPoint endPoint) {
        this.scheduler = Objects.requireNonNull(sharedScheduler, "'sharedScheduler' must not be null");
        this.adminEndPoint = Objects.requireNonNull(endPoint, "'endPoint' must not be null");
    }

    public final void exposeExternally(final int port, @Nonnull final String password) {
        Objects.requireNonNull(password, "'password' must not be null");
        // Validate throws IllegalArgumentException here, before anything is scheduled, so a bad
        // port never reaches the end point.
        Validate.inclusiveBetween(MIN_ALLOWED_PORT, MAX_ALLOWED_PORT, port);
        this.scheduler.execute(() -> expose(port, password));
    }

    private void expose(final int port, @Nonnull final String password) {
        // Closing first means the new password and port only take effect through the reopen below.
        if (this.adminEndPoint.isOpen()) {
            this.adminEndPoint.close();
            LOGGER.debug("Admin endpoint closed for reconfiguration");
        }

        // Seeds the builder with the current configuration, then overrides only password and port.
        final ImmutableApiEndPointConfiguration.ImmutableConfigurationBuilder configurationBuilder = new ImmutableApiEndPointConfiguration.ImmutableConfigurationBuilder(
            this.adminEndPoint.getConfiguration()
        );
        final ApiEndPointConfiguration configuration = configurationBuilder.withPassword(password).withPort(port).build();
        this.adminEndPoint.setConfiguration(configuration);
        LOGGER.debug("Reconfigured admin endpoint.");
        this.adminEndPoint.open();

        LOGGER.info("Remote commissioning endpoint exposed on port '{}'", port);
    }

    public final void exposeLocally() {
        // Local exposure is reached purely by closing the admin end point, and its configuration
        // is left unchanged.
        this.scheduler.execute(this.adminEndPoint::close);
    }

    @Override
    public final String toString() {
        return String.format("%s{adminEndPoint=%s}", this.getClass().getSimpleName(), this.adminEndPoint);
    }
}
