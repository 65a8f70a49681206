/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.transport.spi;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Iterator;

/** Chooses the local addresses (and their interfaces) on which the control point searches and listens. */
public interface NetworkAddressFactory {

    /**
     * Cling's own interface declares more members.
     */
    Iterator<InetAddress> getBindAddresses();

    NetworkInterface getNetworkInterface(InetAddress bindAddress);
}
