package de.syrazo.runtime.core.xml.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB-bound description of one component: its class name and run level are required XML
 * attributes, and the configuration map stays null until it is set or the first put creates it.
 */
public final class ComponentXMLConfiguration {

	private Map<String, String> configuration;

	private String className;
	
	private Integer runLevel;

	/**
	 * @return the class name of the component
	 */
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
	public String getClassName() {
		return className;
	}
	
	/**
	 * @return the map of the component configuration
	 */
	public Map<String, String> getConfiguration() {
		return configuration;
	}
	
	/**
	 * @return the run level of the component
	 */
	@XmlAttribute(required = true)
	public Integer getRunLevel() {
		return runLevel;
	}

	/**
	 * Put a (key,value) entry into the configuration map.
	 * 
	 * @param key the key
	 * @param value the value
	 * @return the previous value for the key in the map if any
	 */
	@Nullable
	public String put(@Nonnull final String key, @Nonnull final String value) {
		Objects.requireNonNull(key, "'key' must not be null");
		Objects.requireNonNull(value, "'value' must not be null");

		// The map is created lazily, so a component with no entries keeps a null configuration
		// rather than an empty map.
		Map<String, String> configurationMap = configuration;
		if (configurationMap == null) {
			configurationMap = new HashMap<>();
			configuration = configurationMap;
		}

		return configurationMap.put(key, value);
	}

	/**
	 * Deletes an entry with the given key from the configuration map.
	 * 
	 * @param key the key whose mapping is to be removed from the map
	 * @return the previous value for the key in the map if any
	 */
	@Nullable
	public String remove(@Nonnull final String key) {
		Objects.requireNonNull(key, "'key' must not be null");

		// A null map means nothing was ever stored, so removal reports no previous value instead
		// of throwing.
		final Map<String, String> configurationMap = configuration;
		if (configurationMap == null) {
			return null;
		}

		return configurationMap.remove(key);
	}

	/**
	 * Sets the class name of the component. 
	 * @param newClassName the new class name
	 */
	public void setClassName(final String newClassName) {
		className = newClassName;
	}

	/**
	 * Sets the configuration map of the component. 
	 * @param newConfiguration the new configuration
	 */
	public void setConfiguration(final Map<String, String> newConfiguration) {
		// The given map is stored as is, so later changes through put or remove act on the
		// caller's map.
		configuration = newConfiguration;
	}

	/**
	 * Set the new run level of the component.
	 * @param newRunLevel the new run level 
	 */
	public void setRunLevel(final Integer newRunLevel) {
		runLevel = newRunLevel;
	}
}
