/*
 * Builds the admin API end point from a core configuration, in which external access is switched
 * by whether an admin password is stored. create makes two stateful end points sharing one
 * configuration: username admin, the stored or fallback password, and the JSON port. It opens
 * exactly one of them and wraps both in an AlternatingEndPointDecorator. Their open and close
 * callbacks write back to the core configuration. Opening external access stores port and
 * password, while closing external or opening localhost clears the password if one is set.
 */
package de.syrazo.runtime.service.setup.api.dc;

import de.syrazo.runtime.service.setup.api.ApiEndPoint;
import de.syrazo.runtime.service.setup.api.ApiEndPointConfiguration;
import de.syrazo.runtime.service.setup.api.ApiEndPointFactory;
import de.syrazo.runtime.service.setup.api.dc.config.CoreConfiguration;
import de.syrazo.runtime.service.setup.api.dc.config.ScriptBasedConfiguration;
import de.syrazo.runtime.service.setup.api.util.AlternatingEndPointDecorator;
import de.syrazo.runtime.service.setup.api.util.ImmutableApiEndPointConfiguration;
import de.syrazo.runtime.service.setup.api.util.StatefulApiEndPoint;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DigitalConceptsAdminApiFactory implements ApiEndPointFactory {

    @Nonnull private static final String USERNAME = "admin";

    @Nonnull private static final String ID_EXTERNAL_API = "external-admin";

    @Nonnull private static final String ID_LOCALHOST_API = "localhost-admin";

    @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(DigitalConceptsAdminApiFactory.class);

    @Nonnull private final CoreConfiguration configuration;

    /**
     * Without an argument, settings come from a ScriptBasedConfiguration.
     */
    public DigitalConceptsAdminApiFactory() {
        this.configuration = new ScriptBasedConfiguration();
    }

    public DigitalConceptsAdminApiFactory(@Nonnull final CoreConfiguration coreConfiguration) {
        this.configuration = Objects.requireNonNull(coreConfiguration, "'coreConfiguration' must not be null");
    }

    @Override
    @Nonnull
    public final ApiEndPoint create() {
        // Read once here; the same Optional decides both the password value and which end point
        // starts opened.
        final Optional<String> adminPassword = this.configuration.getAdminPassword();
        final ApiEndPointConfiguration endPointConfiguration = new ImmutableApiEndPointConfiguration.ImmutableConfigurationBuilder(
            USERNAME,
            // Falls back to "admin" if no admin password is configured
            adminPassword.orElse(USERNAME),
            this.configuration.getJsonPort()
        ).build();

        /*
         * Only one of the two end points starts opened: the external one if an
         * admin password is configured, otherwise the localhost one.
         */
        final ApiEndPoint localhostEndPoint;
        final ApiEndPoint externalEndPoint;

        if (adminPassword.isPresent()) {
            LOGGER.trace("Initializing admin API end-point with open external access based on '{}'", this.configuration);
            localhostEndPoint = StatefulApiEndPoint.createClosed(ID_LOCALHOST_API, endPointConfiguration, this::openLocalhostApi, this::closeLocalhostApi);
            externalEndPoint = StatefulApiEndPoint.createOpened(ID_EXTERNAL_API, endPointConfiguration, this::openExternalApi, this::closeExternalApi);
        } else {
            LOGGER.trace("Initializing admin API end-point with closed external access based on '{}'", this.configuration);
            localhostEndPoint = StatefulApiEndPoint.createOpened(ID_LOCALHOST_API, endPointConfiguration, this::openLocalhostApi, this::closeLocalhostApi);
            externalEndPoint = StatefulApiEndPoint.createClosed(ID_EXTERNAL_API, endPointConfiguration, this::openExternalApi, this::closeExternalApi);
        }

        LOGGER.debug("Constructed API end-point based on DC core configuration '{}'", this.configuration);
        // The external end point is passed first and the localhost one second.
        return new AlternatingEndPointDecorator(externalEndPoint, localhostEndPoint);
    }

    @Override
    public final String toString() {
        return String.format("%s[configuration='%s']", this.getClass().getSimpleName(), this.configuration);
    }

    private void closeExternalApi() {
        // Acts only when a password is set. The port passed is the core configuration's JSON port,
        // not the end point's.
        if (this.configuration.getAdminPassword().isPresent()) {
            this.configuration.setNoAdminPassword(this.configuration.getJsonPort());
            LOGGER.debug("Closed external admin API access by removing password");
        }
    }

    private void closeLocalhostApi() {
        // Noop, the localhost API can not be closed
        LOGGER.debug("Closing localhost DC admin API impossible, ignoring call");
    }

    private void openExternalApi(@Nonnull final ApiEndPointConfiguration endPointConfiguration) {
        // Stores the end point's port and password in the core configuration. In this class, this
        // is the only call that writes a password.
        this.configuration.setAdminPassword(endPointConfiguration.getPort(), endPointConfiguration.getPassword());

        LOGGER.debug("Opened external admin API access on port '{}'", endPointConfiguration.getPort());
    }

    private void openLocalhostApi(@Nonnull final ApiEndPointConfiguration endPointConfiguration) {
        // With no password stored, opening localhost access needs no change, so nothing is written
        // or logged.
        if (this.configuration.getAdminPassword().isPresent()) {
            // Here the port comes from the end point configuration rather than from getJsonPort().
            this.configuration.setNoAdminPassword(endPointConfiguration.getPort());

            LOGGER.debug("Opened localhost admin API access on port '{}'", endPointConfiguration.getPort());
        }
    }
}
