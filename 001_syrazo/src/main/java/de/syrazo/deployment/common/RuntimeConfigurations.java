/*
 * Turns the parsed runtime XML into the framework's runtime configuration. Every listed app API
 * controller factory and every runtime service is resolved to a loaded class. Its key/value
 * settings then pass through ConfigurationSyntaxValidator together with that class, and the
 * results are collected into one RuntimeConfiguration. createRuntimeConfiguration is the only
 * public entry point and drives the two private builders. Both builders share getConfigurationMap,
 * so the validator never receives a null settings map.
 */
package de.syrazo.deployment.common;

import de.syrazo.framework.api.SYRAZOAppAPIControllerFactoryConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;
import de.syrazo.runtime.configuration.AppAPIControllerFactoryConfiguration;
import de.syrazo.runtime.configuration.RuntimeConfiguration;
import de.syrazo.runtime.configuration.RuntimeServiceConfiguration;
import de.syrazo.runtime.core.xml.configuration.ComponentXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;
import de.syrazo.utilities.configurationentry.ConfigurationEntryMissingException;
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;
import de.syrazo.utilities.configurationentry.ConfigurationSyntaxValidator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuntimeConfigurations
{
    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeConfigurations.class);

    /**
     * A component with no configuration block gets a fresh empty HashMap; otherwise whatever
     * getConfiguration returns is passed on.
     */
    private static Map<String, String> getConfigurationMap(ComponentXMLConfiguration xmlComponentConfiguration) {
        if(xmlComponentConfiguration.getConfiguration() != null) {
            return xmlComponentConfiguration.getConfiguration();
        }
        return new HashMap<String, String>();
    }

    /**
     * Builds a service entry. Unlike factories, services must declare a run level, and a missing
     * one fails with IllegalArgumentException before any class loading is attempted.
     */
    private static RuntimeServiceConfiguration getRuntimeServiceConfiguration(ComponentXMLConfiguration xmlComponentConfiguration) throws ClassNotFoundException,
            ConfigurationEntryMissingException, ConfigurationEntryValueException
    {
        String componentClassName = xmlComponentConfiguration.getClassName();

        LOGGER.debug("Processing configuration for {}", componentClassName);

        Integer componentRunLevel = xmlComponentConfiguration.getRunLevel();
        if (componentRunLevel == null)
        {
            throw new IllegalArgumentException(MessageFormat.format("Run level not configured for {0}", componentClassName));
        }

        Class<?> componentClass;
        try
        {
            // Classes are resolved through the class loader that loaded RuntimeConfiguration, so
            // component classes must be visible to it. A missing class is rethrown as
            // IllegalArgumentException carrying the class name, so ClassNotFoundException does not
            // leave this method from this step.
            componentClass = RuntimeConfiguration.class.getClassLoader().loadClass(componentClassName);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException(MessageFormat.format("Component class ''{0}'' not found", componentClassName), e);
        }

        Map<String, String> configuration = getConfigurationMap(xmlComponentConfiguration);
        // The map returned by the validator, not the raw XML map, is what the built configuration
        // keeps.
        Map<String, String> configurationCopy = ConfigurationSyntaxValidator.validateSyntax(componentClass, configuration);

        return new RuntimeServiceConfiguration(componentClass, componentRunLevel, configurationCopy);
    }

    /**
     * Follows the same steps as the service builder, but no run level is read. A class that cannot
     * be loaded propagates as ClassNotFoundException instead of being wrapped in
     * IllegalArgumentException.
     */
    private static AppAPIControllerFactoryConfiguration getAppAPIControllerFactoryConfiguration(ComponentXMLConfiguration xmlComponentConfiguration)
            throws ClassNotFoundException, ConfigurationEntryMissingException, ConfigurationEntryValueException
    {
        String componentClassName = xmlComponentConfiguration.getClassName();

        LOGGER.debug("Processing configuration for {}", componentClassName);

        Class<?> componentClass = RuntimeConfiguration.class.getClassLoader().loadClass(componentClassName);
        Map<String, String> configuration = getConfigurationMap(xmlComponentConfiguration);
        Map<String, String> configurationCopy = ConfigurationSyntaxValidator.validateSyntax(componentClass, configuration);

        return new AppAPIControllerFactoryConfiguration(componentClass, configurationCopy);
    }

    public static SYRAZORuntimeConfiguration createRuntimeConfiguration(RuntimeXMLConfiguration xmlConfiguration) throws ClassNotFoundException,
            ConfigurationEntryMissingException, ConfigurationEntryValueException
    {
        List<SYRAZOAppAPIControllerFactoryConfiguration> appAPIControllerFactories = new ArrayList<SYRAZOAppAPIControllerFactoryConfiguration>();
        List<SYRAZORuntimeServiceConfiguration> runtimeServices = new ArrayList<SYRAZORuntimeServiceConfiguration>();

        // All factories are built before any service. The first component that throws aborts the
        // whole build, so no partial configuration is returned. List order follows the order
        // RuntimeXMLConfigurations returns.
        for (ComponentXMLConfiguration xmlComponentConfiguration : RuntimeXMLConfigurations.getAppAPIControllerFactories(xmlConfiguration))
        {
            appAPIControllerFactories.add(getAppAPIControllerFactoryConfiguration(xmlComponentConfiguration));
        }

        for (ComponentXMLConfiguration xmlComponentConfiguration : RuntimeXMLConfigurations.getRuntimeServices(xmlConfiguration))
        {
            runtimeServices.add(getRuntimeServiceConfiguration(xmlComponentConfiguration));
        }

        return new RuntimeConfiguration(appAPIControllerFactories, runtimeServices);
    }
}
