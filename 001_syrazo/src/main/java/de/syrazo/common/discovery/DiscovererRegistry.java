/*
 * Gives access to the UPnP and DNS-SD discoverers; either getter may return null, so callers must
 * check before use.
 */
package de.syrazo.common.discovery;

import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;

import javax.annotation.Nullable;

public interface DiscovererRegistry {
	public @Nullable UPnPControlPoint getUPnPDiscoverer();
	public @Nullable DNSServiceDiscoverer getDNSServiceDiscoverer();
}
