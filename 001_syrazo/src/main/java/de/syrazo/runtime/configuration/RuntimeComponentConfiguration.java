/*
 * Immutable pairing of a component implementation class with its string key/value settings,
 * extended by AppAPIControllerFactoryConfiguration and RuntimeServiceConfiguration. The
 * constructor rejects null arguments and keeps a private copy of the map, so callers may reuse or
 * change theirs afterwards; the getters and toString are final, so subclasses can add data but
 * cannot change these.
 */
package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZORuntimeComponentConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents the configuration of an SYRAZO Runtime component.
 *
 */
class RuntimeComponentConfiguration implements SYRAZORuntimeComponentConfiguration {

    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeComponentConfiguration.class);

    private final Class<?> clazz;
    private final Map<String, String> configuration;

    /**
     * Creates a new {@link RuntimeComponentConfiguration}.
     *
     * @param componentClass
     *            the class implementing this SYRAZO Runtime component
     * @param componentConfiguration
     *            the configuration for this SYRAZO Runtime component
     */
    public RuntimeComponentConfiguration(final Class<?> componentClass,
            final Map<String, String> componentConfiguration) {
        super();

        Validate.notNull(componentClass, "componentClass must not be null");
        Validate.notNull(componentConfiguration, "componentConfiguration must not be null");

        clazz = componentClass;
        configuration = new HashMap<String, String>(componentConfiguration);
        LOGGER.trace("New RuntimeComponentConfiguration created for class '{}' with the configuration '{}'",
                clazz, configuration);
    }

    @Override
    public final Class<?> getComponentClass() {
        return clazz;
    }

    @Override
    public final Map<String, String> getConfiguration() {
        // The returned view is read-only; any put or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(configuration);
    }

    @Override
    public final String toString() {
        // Only the class name is printed, so logged lists of configurations, as in
        // RuntimeConfiguration, show class names without their settings.
        return clazz.getName();
    }

}
