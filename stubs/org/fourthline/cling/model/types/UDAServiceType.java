/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

/** Service type in the schema namespace of the UPnP forum. */
public class UDAServiceType extends ServiceType {

    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDAServiceType(String type) {
        super(DEFAULT_NAMESPACE, type);
    }

    public UDAServiceType(String type, int version) {
        super(DEFAULT_NAMESPACE, type, version);
    }
}
