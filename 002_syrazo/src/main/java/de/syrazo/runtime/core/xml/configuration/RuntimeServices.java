/*
 * Describes one component configuration per runtime service, filled by JAXB from the matching
 * child elements; an element missing from the XML leaves its field null. Public fields without an
 * annotation bind to an element named after the field, such as bus or tls.
 */
package de.syrazo.runtime.core.xml.configuration;

import javax.xml.bind.annotation.XmlElement;

/**
 * Runtime services configuration.
 */
public class RuntimeServices {

	public ComponentXMLConfiguration bus;
	public ComponentXMLConfiguration permission;
	public ComponentXMLConfiguration storage;
	public ComponentXMLConfiguration tls;
	public ComponentXMLConfiguration http;
	public ComponentXMLConfiguration update;

	/**
	 * The annotated fields map hyphenated XML element names, which cannot be Java identifiers,
	 * onto camel-case fields.
	 */
	@XmlElement(name = "storage-preparation")
	public ComponentXMLConfiguration storagePreparation;
	@XmlElement(name = "app-management")
	public ComponentXMLConfiguration appManagement;
	@XmlElement(name = "driver-management")
	public ComponentXMLConfiguration driverManagement;
	@XmlElement(name = "user-management")
	public ComponentXMLConfiguration userManagement;
	/**
	 * The XML element is heating, but the field is heatingService, so renaming the field keeps the
	 * binding while removing the annotation would not.
	 */
	@XmlElement(name = "heating")
	public ComponentXMLConfiguration heatingService;
	public ComponentXMLConfiguration hcc;
	public ComponentXMLConfiguration analytics;
	@XmlElement(name = "resident-ui")
	public ComponentXMLConfiguration residentUiService;
	public ComponentXMLConfiguration discovery;
	public ComponentXMLConfiguration notification;
	@XmlElement(name = "remote-access")
	public ComponentXMLConfiguration remoteAccess;
	@XmlElement(name = "settings")
	public ComponentXMLConfiguration settings;
	public ComponentXMLConfiguration network;
	public ComponentXMLConfiguration setup;
	@XmlElement(name = "situation-profiles")
	public ComponentXMLConfiguration situationProfiles;

}
