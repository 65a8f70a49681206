package de.syrazo.runtime.core.xml.configuration;

import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * {@code ComponentXMLConfiguration} represents the configuration of a component (an SYRAZO runtime service or
 * an API controller factory).
 *
 * @see AppAPIControllerFactories
 * @see RuntimeServices
 */
public final class ComponentXMLConfiguration {

	/**
	 * Both attributes are required by the XML binding; className is whitespace-trimmed on
	 * unmarshalling, so surrounding spaces in the attribute are ignored.
	 */
	private Map<String, String> configuration;
	private String className;
	private Integer runLevel;

	public Map<String, String> getConfiguration() {
		return this.configuration;
	}

	public void setConfiguration(final Map<String, String> newConfiguration) {
		this.configuration = newConfiguration;
	}

	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
	public String getClassName() {
		return this.className;
	}

	public void setClassName(final String newClassName) {
		this.className = newClassName;
	}

	@XmlAttribute(required = true)
	public Integer getRunLevel() {
		return this.runLevel;
	}

	public void setRunLevel(final Integer newRunLevel) {
		this.runLevel = newRunLevel;
	}

}
