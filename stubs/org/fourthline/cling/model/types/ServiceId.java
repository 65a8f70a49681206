/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

import java.util.Objects;

/** Service identifier "urn:NAMESPACE:serviceId:ID". */
public class ServiceId {

    private final String namespace;
    private final String id;

    public ServiceId(String namespace, String id) {
        this.namespace = Objects.requireNonNull(namespace, "namespace");
        this.id = Objects.requireNonNull(id, "id");
    }

    /** Parses "urn:NAMESPACE:serviceId:ID"; anything else is taken as an identifier without namespace. */
    public static ServiceId valueOf(String s) {
        final String[] parts = s.trim().split(":");
        if (parts.length == 4 && "urn".equals(parts[0]) && "serviceId".equals(parts[2])) {
            return new ServiceId(parts[1], parts[3]);
        }
        // Other strings get an empty namespace here; Cling throws InvalidValueException.
        return new ServiceId("", s.trim());
    }

    public String getNamespace() {
        return namespace;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceId && ((ServiceId) o).namespace.equals(namespace) && ((ServiceId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, id);
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":serviceId:" + id;
    }
}
