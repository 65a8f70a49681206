/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.message.header;

import org.fourthline.cling.model.types.UDN;

/** Search target naming one device. */
public class UDNHeader extends UpnpHeader<UDN> {

    public UDNHeader(UDN udn) {
        super(udn);
    }

    @Override
    public String getString() {
        return getValue().toString();
    }
}
