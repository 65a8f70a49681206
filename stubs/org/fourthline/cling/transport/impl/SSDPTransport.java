/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.transport.impl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.registry.RegistryImpl;
import org.fourthline.cling.transport.spi.NetworkAddressFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SSDP side of a control point: listens to the multicast announcements (ssdp:alive, ssdp:byebye) on every bind
 * address, sends M-SEARCH requests, and reads the description of each device newly announced into the registry.
 */
public final class SSDPTransport {

    private static final Logger LOGGER = LoggerFactory.getLogger(SSDPTransport.class);

    public static final String GROUP = "239.255.255.250";
    public static final int PORT = 1900;
    private static final int DEFAULT_MAX_AGE = 1800;
    private static final int SEARCH_MX = 1;

    private final NetworkAddressFactory addressFactory;
    private final RegistryImpl registry;
    private final ExecutorService executor;
    private final List<MulticastSocket> sockets = new ArrayList<>();
    private final List<MulticastSocket> searchSockets = new ArrayList<>();
    private final Set<String> pendingLocations = ConcurrentHashMap.newKeySet();
    private volatile boolean running;

    public SSDPTransport(NetworkAddressFactory addressFactory, RegistryImpl registry, ExecutorService executor) {
        this.addressFactory = addressFactory;
        this.registry = registry;
        this.executor = executor;
    }

    public synchronized void start() {
        running = true;
        final InetSocketAddress group = new InetSocketAddress(GROUP, PORT);
        for (Iterator<InetAddress> it = addressFactory.getBindAddresses(); it.hasNext();) {
            final InetAddress address = it.next();
            final NetworkInterface networkInterface = addressFactory.getNetworkInterface(address);
            try {
                final MulticastSocket listener = new MulticastSocket(PORT);
                listener.joinGroup(group, networkInterface);
                sockets.add(listener);
                receive(listener, "ssdp-listen-" + address.getHostAddress());

                final MulticastSocket search = new MulticastSocket(new InetSocketAddress(address, 0));
                search.setNetworkInterface(networkInterface);
                sockets.add(search);
                searchSockets.add(search);
                receive(search, "ssdp-search-" + address.getHostAddress());
                LOGGER.debug("SSDP started on {} ({})", address, networkInterface == null ? null : networkInterface.getName());
            } catch (IOException e) {
                LOGGER.warn("Unable to use {} for SSDP: {}", address, e.getMessage());
            }
        }
    }

    public synchronized void stop() {
        running = false;
        for (MulticastSocket socket : sockets) {
            socket.close();
        }
        sockets.clear();
        searchSockets.clear();
    }

    /** Sends an M-SEARCH for the given search target on every bind address. */
    public synchronized void search(String searchTarget) {
        final byte[] message = ("M-SEARCH * HTTP/1.1\r\nHOST: " + GROUP + ":" + PORT + "\r\nMAN: \"ssdp:discover\"\r\nMX: " + SEARCH_MX
                + "\r\nST: " + searchTarget + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
        for (MulticastSocket socket : searchSockets) {
            try {
                socket.send(new DatagramPacket(message, message.length, new InetSocketAddress(GROUP, PORT)));
                LOGGER.trace("Sent M-SEARCH for '{}' from {}", searchTarget, socket.getLocalSocketAddress());
            } catch (IOException e) {
                LOGGER.warn("Unable to send M-SEARCH from {}: {}", socket.getLocalSocketAddress(), e.getMessage());
            }
        }
    }

    private void receive(MulticastSocket socket, String name) {
        final Thread thread = new Thread(() -> {
            final byte[] buffer = new byte[8192];
            while (running && !socket.isClosed()) {
                final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    handle(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    if (running && !socket.isClosed()) {
                        LOGGER.warn("SSDP receive failed: {}", e.getMessage());
                    }
                } catch (RuntimeException e) {
                    LOGGER.warn("Ignoring malformed SSDP message: {}", e.getMessage(), e);
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(String message) {
        final String[] lines = message.split("\r?\n");
        final String startLine = lines[0].trim();
        final Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            final int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        final String usn = headers.get("USN");
        if (usn == null) {
            return;
        }
        final UDN udn = UDN.valueOf(usn.split("::")[0]);
        if (startLine.startsWith("NOTIFY")) {
            final String nts = headers.get("NTS");
            if ("ssdp:byebye".equalsIgnoreCase(nts)) {
                LOGGER.debug("Device {} said byebye", udn);
                registry.removeDevice(udn);
            } else if ("ssdp:alive".equalsIgnoreCase(nts)) {
                alive(udn, headers);
            }
        } else if (startLine.startsWith("HTTP/") && startLine.contains(" 200")) {
            alive(udn, headers);
        }
    }

    private void alive(UDN udn, Map<String, String> headers) {
        final int maxAge = maxAge(headers.get("CACHE-CONTROL"));
        if (registry.refresh(udn, maxAge)) {
            return;
        }
        final String location = headers.get("LOCATION");
        if (location == null || !pendingLocations.add(location)) {
            return;
        }
        executor.execute(() -> {
            try {
                final RemoteDevice device = DescriptorReader.read(new URL(location), maxAge);
                if (running && registry.getRemoteDevice(device.getIdentity().getUdn()) == null) {
                    registry.addDevice(device);
                }
            } catch (IOException | RuntimeException e) {
                LOGGER.warn("Unable to read the description of device {} at {}: {}", udn, location, e.getMessage());
            } finally {
                pendingLocations.remove(location);
            }
        });
    }

    private static int maxAge(String cacheControl) {
        if (cacheControl != null) {
            final int index = cacheControl.toLowerCase(Locale.ROOT).indexOf("max-age");
            if (index >= 0) {
                final String value = cacheControl.substring(cacheControl.indexOf('=', index) + 1).trim().split("[,\\s]")[0];
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return DEFAULT_MAX_AGE;
                }
            }
        }
        return DEFAULT_MAX_AGE;
    }
}
