/*
 * JAXB-bound entry for a single permission in the App deployment descriptor, used for both the
 * api-permission and the device-property-permission elements of AppXMLConfiguration.
 */
package de.syrazo.runtime.app.xml.configuration;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents a permission as configured in an App deployment descriptor.
 *
 */
public final class AppXMLPermission {

    private String name;
    private String type;

    /**
     * Name and type are both required attributes, each passed through TrimWhiteSpaceXMLAdapter.
     */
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
    public String getType() {
        return type;
    }

    public void setType(final String newType) {
        type = newType;
    }

}
