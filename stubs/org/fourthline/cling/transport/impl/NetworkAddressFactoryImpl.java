/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.transport.impl;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.transport.spi.NetworkAddressFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Uses every IPv4 address of an interface that is up and can multicast (or is the loopback interface). */
public class NetworkAddressFactoryImpl implements NetworkAddressFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkAddressFactoryImpl.class);

    private final Map<InetAddress, NetworkInterface> bindAddresses = new LinkedHashMap<>();

    public NetworkAddressFactoryImpl() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (isUsableAddress(networkInterface, address)) {
                        bindAddresses.put(address, networkInterface);
                    }
                }
            }
        } catch (SocketException e) {
            LOGGER.warn("Unable to list the network interfaces: {}", e.getMessage(), e);
        }
        // Cling's own factory throws here by default; this stub only logs.
        if (bindAddresses.isEmpty()) {
            LOGGER.warn("No usable network address found, UPnP discovery stays idle");
        }
    }

    protected boolean isUsableAddress(NetworkInterface networkInterface, InetAddress address) {
        try {
            // This stub accepts loopback interfaces, which Cling's own factory skips.
            return address instanceof Inet4Address && networkInterface.isUp()
                    && (networkInterface.isLoopback() || networkInterface.supportsMulticast());
        } catch (SocketException e) {
            return false;
        }
    }

    @Override
    public Iterator<InetAddress> getBindAddresses() {
        return Collections.unmodifiableSet(bindAddresses.keySet()).iterator();
    }

    @Override
    public NetworkInterface getNetworkInterface(InetAddress bindAddress) {
        return bindAddresses.get(bindAddress);
    }
}
