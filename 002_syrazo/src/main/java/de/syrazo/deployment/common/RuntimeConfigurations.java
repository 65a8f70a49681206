/*
 * Converts a parsed XML runtime configuration into the framework's runtime configuration. Each
 * AppAPIControllerFactory component and each runtime service component becomes a configuration
 * object that pairs its loaded class with a syntax-validated key/value map, and services also
 * carry their run level. createRuntimeConfiguration drives the conversion, and one private helper
 * per kind handles a single component, both using getConfigurationMap for the null case. The
 * helpers report an unknown class differently: for factories the ClassNotFoundException escapes,
 * while for services it is rethrown as IllegalArgumentException.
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
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;
import de.syrazo.utilities.configurationentry.ConfigurationSyntaxValidator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides functionality to convert {@link RuntimeXMLConfiguration} to {@link SYRAZORuntimeConfiguration}.
 *
 */
public class RuntimeConfigurations {
	/**
	 * Used only for trace messages that name each component as it is processed.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeConfigurations.class);

	/**
	 * Provides a representation of the given {@link RuntimeXMLConfiguration} in the form of a new {@link SYRAZORuntimeConfiguration} instance.
	 *
	 * @param xmlConfiguration the {@link RuntimeXMLConfiguration} to convert
	 * @return an {@link SYRAZORuntimeConfiguration} instance that exactly corresponds to the given {@link RuntimeXMLConfiguration}
	 * @throws ConfigurationEntryValueException if {@code xmlConfiguration} contains a component configuration that fails syntax validation
	 * @throws ClassNotFoundException if a class declared in {@code xmlConfiguration}'s AppAPIControllerFactory component configuration cannot be found
	 */
	@Nonnull
	public static SYRAZORuntimeConfiguration createRuntimeConfiguration(@Nonnull RuntimeXMLConfiguration xmlConfiguration) throws ClassNotFoundException, ConfigurationEntryValueException {
		// Factories are converted fully before services, and the first component that fails aborts
		// the whole call, so no partially built configuration is returned.
		List<SYRAZOAppAPIControllerFactoryConfiguration> appAPIControllerFactories = new ArrayList<>();
		List<SYRAZORuntimeServiceConfiguration> runtimeServices = new ArrayList<>();

		for (ComponentXMLConfiguration xmlComponentConfiguration : RuntimeXMLConfigurations.getAppAPIControllerFactories(xmlConfiguration)) {
			appAPIControllerFactories.add(getAppAPIControllerFactoryConfiguration(xmlComponentConfiguration));
		}
		for (ComponentXMLConfiguration xmlComponentConfiguration : RuntimeXMLConfigurations.getRuntimeServices(xmlConfiguration)) {
			runtimeServices.add(getRuntimeServiceConfiguration(xmlComponentConfiguration));
		}

		// Both lists keep the order in which RuntimeXMLConfigurations yields the components.
		return new RuntimeConfiguration(appAPIControllerFactories, runtimeServices);
	}

	@Nonnull
	private static AppAPIControllerFactoryConfiguration getAppAPIControllerFactoryConfiguration(@Nonnull ComponentXMLConfiguration xmlComponentConfiguration) throws ClassNotFoundException, ConfigurationEntryValueException {
		String componentClassName = xmlComponentConfiguration.getClassName();
		LOGGER.trace("Processing configuration for {}", componentClassName);

		// The class is resolved through the class loader of RuntimeConfiguration, so the component
		// must be visible to that loader; no instance is created here.
		Class<?> componentClass = RuntimeConfiguration.class.getClassLoader().loadClass(componentClassName);

		Map<String, String> configuration = getConfigurationMap(xmlComponentConfiguration);
		// The map returned by the validator, not the one read from XML, goes into the result;
		// validation runs against the loaded class, which is why loading must come first.
		Map<String, String> configurationCopy = ConfigurationSyntaxValidator.validateSyntax(componentClass, configuration);
		return new AppAPIControllerFactoryConfiguration(componentClass, configurationCopy);
	}

	/**
	 * Returns the component's own map when present, otherwise a fresh empty HashMap, so a
	 * component without configuration entries is validated with an empty map instead of null.
	 */
	@Nonnull
	private static Map<String, String> getConfigurationMap(@Nonnull ComponentXMLConfiguration xmlComponentConfiguration) {
		Map<String, String> map = xmlComponentConfiguration.getConfiguration();
		if (map != null) {
			return map;
		}
		return new HashMap<>();
	}

	@Nonnull
	private static RuntimeServiceConfiguration getRuntimeServiceConfiguration(@Nonnull ComponentXMLConfiguration xmlComponentConfiguration) throws ClassNotFoundException, ConfigurationEntryValueException {
		String componentClassName = xmlComponentConfiguration.getClassName();
		LOGGER.trace("Processing configuration for {}", componentClassName);

		Integer componentRunLevel = xmlComponentConfiguration.getRunLevel();
		// A service without a run level is rejected before its class is loaded, so a wrong class
		// name is not reported while the run level is missing.
		if (componentRunLevel == null) {
			throw new IllegalArgumentException(MessageFormat.format("Run level not configured for {0}", componentClassName));
		}

		Class<?> componentClass;
		try {
			componentClass = RuntimeConfiguration.class.getClassLoader().loadClass(componentClassName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(MessageFormat.format("Component class ''{0}'' not found", componentClassName), e);
		}

		Map<String, String> configuration = getConfigurationMap(xmlComponentConfiguration);
		Map<String, String> configurationCopy = ConfigurationSyntaxValidator.validateSyntax(componentClass, configuration);
		return new RuntimeServiceConfiguration(componentClass, componentRunLevel, configurationCopy);
	}
}
