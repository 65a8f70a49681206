/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

/** Service identifier in the namespace of the UPnP forum. */
public class UDAServiceId extends ServiceId {

    public static final String DEFAULT_NAMESPACE = "upnp-org";

    public UDAServiceId(String id) {
        super(DEFAULT_NAMESPACE, id);
    }
}
