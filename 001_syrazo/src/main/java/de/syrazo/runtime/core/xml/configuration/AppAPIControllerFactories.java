/*
 * JAXB binding target holding one optional ComponentXMLConfiguration per API controller factory,
 * each filled from the XML element named in its annotation and left null when that element is
 * absent.
 */
package de.syrazo.runtime.core.xml.configuration;

import javax.xml.bind.annotation.XmlElement;

/**
 * {@code AppAPIControllerFactories} is a container class for configuration of app API controllers.
 *
 * @see RuntimeXMLConfiguration
 */
public final class AppAPIControllerFactories {

	/**
	 * RuntimeXMLConfigurations collects every field of this type reflectively and drops null ones,
	 * so a new factory needs only a new annotated field here.
	 */
	@XmlElement(name = "frontend-api-controller-factory")
	public ComponentXMLConfiguration frontend;

	@XmlElement(name = "permission-api-controller-factory")
	public ComponentXMLConfiguration permission;

	@XmlElement(name = "user-api-controller-factory")
	public ComponentXMLConfiguration user;

	@XmlElement(name = "storage-api-controller-factory")
	public ComponentXMLConfiguration storage;

	@XmlElement(name = "environment-api-controller-factory")
	public ComponentXMLConfiguration environment;

	@XmlElement(name = "rule-api-controller-factory")
	public ComponentXMLConfiguration rule;

	@XmlElement(name = "device-api-controller-factory")
	public ComponentXMLConfiguration device;

	@XmlElement(name = "network-api-controller-factory")
	public ComponentXMLConfiguration network;

	@XmlElement(name = "situation-api-controller-factory")
	public ComponentXMLConfiguration situation;

	@XmlElement(name = "heating-api-controller-factory")
	public ComponentXMLConfiguration heating;
	
}
