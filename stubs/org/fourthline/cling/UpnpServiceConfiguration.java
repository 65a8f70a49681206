/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling;

import org.fourthline.cling.transport.spi.NetworkAddressFactory;

/** Configuration of a UPnP service. */
public interface UpnpServiceConfiguration {

    NetworkAddressFactory createNetworkAddressFactory();
}
