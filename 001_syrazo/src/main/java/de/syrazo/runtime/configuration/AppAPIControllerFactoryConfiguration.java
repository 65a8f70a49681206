package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZOAppAPIControllerFactoryConfiguration;

import java.util.Map;

/**
 * Represents the configuration of an App API controller factory.
 *
 * @see de.syrazo.runtime.api.resolver.SYRAZOAppAPIControllerFactoryResolver
 *      SYRAZOAppAPIControllerFactoryResolver
 *
 */
public class AppAPIControllerFactoryConfiguration extends RuntimeComponentConfiguration
        implements SYRAZOAppAPIControllerFactoryConfiguration {

    /**
     * Creates a new {@link AppAPIControllerFactoryConfiguration}.
     *
     * @param appAPIControllerFactoryClass
     *            the class implementing the App API controller factory
     * @param appAPIControllerFactoryConfiguration
     *            the configuration of the App API controller factory
     */
    public AppAPIControllerFactoryConfiguration(final Class<?> appAPIControllerFactoryClass,
            final Map<String, String> appAPIControllerFactoryConfiguration) {
        // Adds nothing to the base class; the separate type lets factory configurations be told
        // apart from service configurations through the interface it implements.
        super(appAPIControllerFactoryClass, appAPIControllerFactoryConfiguration);
    }

}
