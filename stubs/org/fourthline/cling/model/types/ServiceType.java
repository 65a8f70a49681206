/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

import java.util.Objects;

/** Service type "urn:NAMESPACE:service:TYPE:VERSION". */
public class ServiceType {

    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type) {
        this(namespace, type, 1);
    }

    public ServiceType(String namespace, String type, int version) {
        this.namespace = Objects.requireNonNull(namespace, "namespace");
        this.type = Objects.requireNonNull(type, "type");
        this.version = version;
    }

    /** Parses "urn:NAMESPACE:service:TYPE:VERSION" (version 1 if it is missing or no number). */
    public static ServiceType valueOf(String s) {
        final String[] parts = s.trim().split(":");
        if (parts.length >= 4 && "urn".equals(parts[0]) && "service".equals(parts[2])) {
            int version = 1;
            if (parts.length > 4) {
                try {
                    version = Integer.parseInt(parts[4]);
                } catch (NumberFormatException e) {
                    version = 1;
                }
            }
            return new ServiceType(parts[1], parts[3], version);
        }
        // Other strings get an empty namespace and version 1 here; Cling throws
        // InvalidValueException.
        return new ServiceType("", s.trim());
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    /** True if {@code other} names this type in the same or a lower version. */
    public boolean implementsVersion(ServiceType other) {
        return other != null && namespace.equals(other.namespace) && type.equals(other.type) && version >= other.version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceType && ((ServiceType) o).namespace.equals(namespace) && ((ServiceType) o).type.equals(type)
                && ((ServiceType) o).version == version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, type, version);
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
