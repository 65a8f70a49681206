/*
 * Holds a fixed pair of discoverers given at construction; neither can be replaced afterwards.
 */
package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;

public final class ImmutableDiscovererRegistry implements DiscovererRegistry {

	private final UPnPControlPoint upnpControlPoint;
	private final DNSServiceDiscoverer dnssd;

	/**
	 * Arguments are stored without null checks, so getUPnPDiscoverer returns null when null was
	 * passed.
	 */
	public ImmutableDiscovererRegistry(UPnPControlPoint upnpDiscoverer, DNSServiceDiscoverer dnsServiceDiscoverer) {
		this.upnpControlPoint = upnpDiscoverer;
		this.dnssd = dnsServiceDiscoverer;
	}

	@Override
	public UPnPControlPoint getUPnPDiscoverer() {
		return upnpControlPoint;
	}

	@Override
	public DNSServiceDiscoverer getDNSServiceDiscoverer() {
		// the stored DNS-SD discoverer is not exposed
		return null;
	}

}
