package de.syrazo.runtime.app.xml.configuration;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This class represents the app configuration's XML definition.
 * 
 */
@XmlRootElement(name = "syrazo-app-configuration", namespace = "www.syrazo.de/syrazo-app-configuration")
public final class AppXMLConfiguration {

  /**
   * Contains all permissions requested for APIs.
   */
  private List<AppXMLPermission> apiPermissions = null;
  /**
   * Contains the class's name of the SYRAZO AppActivator class.
   */
  private String className = null;
  /**
   * Contains all permission requested for read access of device properties.
   */
  private List<AppXMLPermission> devicePropertyPermissions = null;
  /**
   * Contains the icon's URL.
   */
  private String iconUrl = null;
  /**
   * Contains the app's name.
   */
  private String name = null;
  /**
   * Contain the app's preferred height.
   */
  private int preferredHeight = 0;
  /**
   * Contains the app's preferred width.
   */
  private int preferredWidth = 0;
  /**
   * Contains the app's identifier at remote accessed clients.
   */
  private String remoteClientIdentifier;

  /**
   * Gets the list of permissions for APIs.
   * 
   * @return list of permissions
   */
  @XmlElement(name = "api-permission")
  public List<AppXMLPermission> getAPIPermissions() {
    // Stays null when the XML has no api-permission elements, unless the utility's null-to-empty
    // conversion has run.
    return this.apiPermissions;
  }

  /**
   * Gets the app activator's class name as it appears in the xml DOM element node.
   * 
   * @return app's class name
   */
  @XmlAttribute(required = true)
  @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
  public String getClassName() {
    // Surrounding whitespace is trimmed by the adapter when read from XML, so the value can be
    // used directly for class loading.
    return this.className;
  }

  /**
   * Gets all read permission on device properties.
   * 
   * @return list of permissions
   */
  @XmlElement(name = "device-property-permission")
  public List<AppXMLPermission> getDevicePropertyPermissions() {
    return this.devicePropertyPermissions;
  }

  /**
   * Gets the icon's URL or an empty string if not set.
   * 
   * @return icon's URL
   */
  @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
  @XmlElement(name = "icon-url")
  public String getIconUrl() {
    // A missing icon yields "" instead of null, so callers need no null check.
    if (this.iconUrl == null) {
      return "";
    }

    // Only one leading slash is stripped, so "/img/icon.png" becomes "img/icon.png", a path
    // relative to the archive root; "//x" becomes "/x".
    if (this.iconUrl.startsWith("/")) {
      return this.iconUrl.substring(1);
    }

    return this.iconUrl;
  }

  /**
   * Gets the app's name.
   * 
   * @return app's name
   */
  @XmlAttribute(required = true)
  @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
  public String getName() {
    return this.name;
  }

  /**
   * Gets the app's preferred height.
   * 
   * @return preferred height
   */
  @XmlElement(name = "preferred-height")
  public int getPreferredHeight() {
    // Stays 0 when the preferred-height element is absent.
    return this.preferredHeight;
  }

  /**
   * Gets the app's preferred width.
   * 
   * @return preferred width
   */
  @XmlElement(name = "preferred-width")
  public int getPreferredWidth() {
    return this.preferredWidth;
  }

  /**
   * Gets the app identifier at clients when accessing remotely.
   * 
   * @return remote app identifier
   */
  @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
  @XmlElement(name = "remote-client-id")
  public String getRemoteClientIdentifier() {
    return this.remoteClientIdentifier;
  }

  /**
   * Sets the list of permissions for APIs.
   * 
   * @param newPermissions
   *          list of permissions
   */
  public void setAPIPermissions(final List<AppXMLPermission> newPermissions) {
    this.apiPermissions = newPermissions;
  }

  /**
   * Sets the app activator's class name as it appears in the xml DOM element node.
   * 
   * @param newClassName
   *          app's class name
   */
  public void setClassName(final String newClassName) {
    this.className = newClassName;
  }

  /**
   * Sets all read permission on device properties.
   * 
   * @param newPermissions
   *          list of permissions
   */
  public void setDevicePropertyPermissions(final List<AppXMLPermission> newPermissions) {
    this.devicePropertyPermissions = newPermissions;
  }

  /**
   * Stores the value unchanged; the leading-slash stripping happens only when the value is read.
   */
  public void setIconUrl(final String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
   * Sets the app's name.
   * 
   * @param newName
   *          app's name
   */
  public void setName(final String newName) {
    this.name = newName;
  }

  public void setPreferredHeight(final int preferredHeight) {
    this.preferredHeight = preferredHeight;
  }

  public void setPreferredWidth(final int preferredWidth) {
    this.preferredWidth = preferredWidth;
  }

  /**
   * Sets the app identifier at clients when accessing the app via remote mechanisms.
   * 
   * @param newIdentifier
   *          remote app identifier
   */
  public final void setRemoteClientIdentifier(final String newIdentifier) {
    // This setter is final, unlike the other setters, so subclasses cannot override it.
    this.remoteClientIdentifier = newIdentifier;
  }

}
