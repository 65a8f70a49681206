/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.message.header;

/** Search target for all devices and services. */
public class STAllHeader extends UpnpHeader<String> {

    /**
     * Cling's STAllHeader holds NotificationSubtype.ALL here, not a string.
     */
    public STAllHeader() {
        super("ssdp:all");
    }

    @Override
    public String getString() {
        return getValue();
    }
}
