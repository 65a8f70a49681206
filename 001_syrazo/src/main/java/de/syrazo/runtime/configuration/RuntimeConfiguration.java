/*
 * Top-level runtime configuration holding two ordered lists: App API controller factory
 * configurations and runtime service configurations. The constructor requires both lists, copies
 * them and logs them at debug level; the getters hand out read-only views of those copies.
 */
package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZOAppAPIControllerFactoryConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents the configuration of an SYRAZO Runtime.
 *
 */
public class RuntimeConfiguration implements SYRAZORuntimeConfiguration {

    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeConfiguration.class);

    private final List<SYRAZOAppAPIControllerFactoryConfiguration> factories;
    private final List<SYRAZORuntimeServiceConfiguration> services;

    /**
     * Creates a new {@link RuntimeConfiguration}.
     *
     * @param appAPIControllerFactories
     *            the configured App API controller factories
     * @param runtimeServices
     *            the configured SYRAZO Runtime services
     */
    public RuntimeConfiguration(
            final List<SYRAZOAppAPIControllerFactoryConfiguration> appAPIControllerFactories,
            final List<SYRAZORuntimeServiceConfiguration> runtimeServices) {
        super();

        // Validate.notNull throws NullPointerException with the given message; an empty list is
        // accepted, and elements are not checked for null.
        Validate.notNull(appAPIControllerFactories, "appAPIControllerFactories must not be null");
        Validate.notNull(runtimeServices, "runtimeServices must not be null");

        // Shallow copies: list order is kept and later changes to the caller's lists are not seen,
        // but the element objects are shared.
        factories = new ArrayList<SYRAZOAppAPIControllerFactoryConfiguration>(appAPIControllerFactories);
        services = new ArrayList<SYRAZORuntimeServiceConfiguration>(runtimeServices);

        // Lists print through each element's toString, which for RuntimeComponentConfiguration
        // subclasses is the class name.
        LOGGER.debug("Configured App API factories are: {}", factories);
        LOGGER.debug("Configured SYRAZO Runtime services are: {}", services);
    }

    @Override
    public final List<SYRAZOAppAPIControllerFactoryConfiguration> getAppAPIControllerFactories() {
        // Adding or removing entries through the returned list throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(factories);
    }

    @Override
    public final List<SYRAZORuntimeServiceConfiguration> getServices() {
        return Collections.unmodifiableList(services);
    }

}
