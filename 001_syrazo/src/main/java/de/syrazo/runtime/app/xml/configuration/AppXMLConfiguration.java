/*
 * JAXB-bound model of an App deployment descriptor, the root element syrazo-app-configuration in
 * its own namespace. The annotations sit on the getters, so JAXB reads and writes through each
 * getter/setter pair, and any logic in a getter, as in getIconUrl, also shapes marshalled output.
 * AppXMLConfigurationUtils unmarshals it from a jar entry and then replaces null permission lists
 * with empty ones.
 */
package de.syrazo.runtime.app.xml.configuration;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents an App deployment descriptor file.
 *
 */
@XmlRootElement(name = "syrazo-app-configuration", namespace = "www.syrazo.de/syrazo-app-configuration")
public final class AppXMLConfiguration {

    /**
     * Both lists start null and stay null until a setter is called; code that reads them outside
     * the jar loader must allow for null.
     */
    private List<AppXMLPermission> apiPermissions = null;
    private List<AppXMLPermission> devicePropertyPermissions = null;
    private String className = null;
    private String name = null;
    private String iconUrl = null;
    /**
     * Width and height stay 0 when the descriptor has no preferred-width or preferred-height
     * element.
     */
    private int preferredWidth = 0;
    private int preferredHeight = 0;

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        name = newName;
    }

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
    public String getClassName() {
        return className;
    }

    public void setClassName(final String newClassName) {
        className = newClassName;
    }

    @XmlElement(name = "api-permission")
    public List<AppXMLPermission> getAPIPermissions() {
        return apiPermissions;
    }

    public void setAPIPermissions(final List<AppXMLPermission> newPermissions) {
        apiPermissions = newPermissions;
    }

    @XmlElement(name = "device-property-permission")
    public List<AppXMLPermission> getDevicePropertyPermissions() {
        return devicePropertyPermissions;
    }

    public void setDevicePropertyPermissions(final List<AppXMLPermission> newPermissions) {
        devicePropertyPermissions = newPermissions;
    }

    @XmlJavaTypeAdapter(TrimWhiteSpaceXMLAdapter.class)
    @XmlElement(name = "icon-url")
    public String getIconUrl() {
        // A missing icon URL comes back as an empty string, never null.
        if (iconUrl == null) {
            return "";
        }
        // At most one leading slash is removed: "/img/icon.png" becomes "img/icon.png", and "//x"
        // becomes "/x".
        return iconUrl.startsWith("/") ? iconUrl.substring(1) : iconUrl;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @XmlElement(name = "preferred-width")
    public int getPreferredWidth() {
        return preferredWidth;
    }

    public void setPreferredWidth(int preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    @XmlElement(name = "preferred-height")
    public int getPreferredHeight() {
        return preferredHeight;
    }

    public void setPreferredHeight(int preferredHeight) {
        this.preferredHeight = preferredHeight;
    }

}
