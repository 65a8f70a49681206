/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling;

import org.fourthline.cling.transport.impl.NetworkAddressFactoryImpl;
import org.fourthline.cling.transport.spi.NetworkAddressFactory;

/** The default configuration: all usable IPv4 addresses of this machine. */
public class DefaultUpnpServiceConfiguration implements UpnpServiceConfiguration {

    @Override
    public NetworkAddressFactory createNetworkAddressFactory() {
        return new NetworkAddressFactoryImpl();
    }
}
