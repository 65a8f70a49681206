package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;

import java.util.Map;

import org.apache.commons.lang3.Validate;

/**
 * Represents the configuration of an SYRAZO Runtime service.
 *
 */
public class RuntimeServiceConfiguration extends RuntimeComponentConfiguration implements SYRAZORuntimeServiceConfiguration {

    private final int runLevel;

    /**
     * Creates a new {@link RuntimeServiceConfiguration}.
     *
     * @param serviceClass
     *            the class implementing the SYRAZO Runtime service
     * @param serviceRunLevel
     *            the run level of the service
     * @param serviceConfiguration
     *            the configuration of the service
     *
     * @throws IllegalArgumentException
     *             if the run level is {@code < 0}
     */
    public RuntimeServiceConfiguration(
            final Class<?> serviceClass,
            final int serviceRunLevel,
            final Map<String, String> serviceConfiguration) {
        super(serviceClass, serviceConfiguration);

        // These checks repeat the ones in the base constructor, which has already thrown on null
        // by this point.
        Validate.notNull(serviceClass, "serviceClass must not be null");
        Validate.notNull(serviceConfiguration, "serviceConfiguration must not be null");

        runLevel = serviceRunLevel;

        // Zero is a valid run level; only negative values are rejected, and this check runs after
        // the base constructor has already validated and copied the arguments.
        if (runLevel < 0) {
            throw new IllegalArgumentException("The service run level must be 0 or greater!");
        }
    }

    @Override
    public final int getRunLevel() {
        return runLevel;
    }

}
