/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

/** Device type "urn:NAMESPACE:device:TYPE:VERSION". */
public class DeviceType {

    private final String namespace;
    private final String type;
    private final int version;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Parses "urn:NAMESPACE:device:TYPE:VERSION"; anything else is taken as the type itself. */
    public static DeviceType valueOf(String s) {
        final String[] parts = s.trim().split(":");
        if (parts.length >= 4 && "urn".equals(parts[0]) && "device".equals(parts[2])) {
            int version = 1;
            if (parts.length > 4) {
                try {
                    version = Integer.parseInt(parts[4]);
                } catch (NumberFormatException e) {
                    version = 1;
                }
            }
            return new DeviceType(parts[1], parts[3], version);
        }
        // Other strings become a bare type here; Cling throws InvalidValueException.
        return new DeviceType("", s.trim(), 1);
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

    @Override
    public String toString() {
        return "urn:" + namespace + ":device:" + type + ":" + version;
    }
}
