/*
 * JAXB binding target holding one optional ComponentXMLConfiguration per runtime service, read
 * reflectively by RuntimeXMLConfigurations, which skips fields left null.
 */
package de.syrazo.runtime.core.xml.configuration;

import javax.xml.bind.annotation.XmlElement;

/**
 * {@code RuntimeServices} is a container class for the configurations of the SYRAZO runtime services.
 *
 * @see RuntimeXMLConfiguration
 * @see ComponentXMLConfiguration
 */
public class RuntimeServices {

	public ComponentXMLConfiguration bus;
	public ComponentXMLConfiguration permission;
	public ComponentXMLConfiguration storage;
	public ComponentXMLConfiguration http;
	public ComponentXMLConfiguration update;

	/**
	 * Hyphenated element names need the explicit annotation because they cannot be Java field
	 * names.
	 */
	@XmlElement(name = "storage-preparation")
	public ComponentXMLConfiguration storagePreparation;

	@XmlElement(name = "app-management")
	public ComponentXMLConfiguration appManagement;

	@XmlElement(name = "driver-management")
	public ComponentXMLConfiguration driverManagement;

	@XmlElement(name = "user-management")
	public ComponentXMLConfiguration userManagement;

	public ComponentXMLConfiguration hcc;
	public ComponentXMLConfiguration discovery;
	public ComponentXMLConfiguration notification;

	@XmlElement(name = "remote-access")
	public ComponentXMLConfiguration remoteAccess;

	@XmlElement(name = "settings")
	public ComponentXMLConfiguration settings;

	@XmlElement(name = "situation-profiles")
	public ComponentXMLConfiguration situationProfiles;

}
