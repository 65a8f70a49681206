/*
 * Hands out a UPnP control point and a DNS-SD discoverer, each taken lazily from a shared
 * reference on first request and held until this registry is disposed.
 */
package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SharedDisposeableReference;

public final class DisposeableDiscovererRegistry extends AbstractDisposeable implements
		DiscovererRegistry {
	
	/**
	 * Either shared reference may be null, and the matching getter then returns null instead of a
	 * discoverer.
	 */
	private final SharedDisposeableReference<UPnPControlPoint> upnpControlPointReference;
	private final SharedDisposeableReference<DNSServiceDiscoverer> dnsServiceDiscovererReference;
	
	/**
	 * Set on the first getter call and then reused, so one registry takes at most one reference
	 * per discoverer; released in disposeHook.
	 */
	private DisposeableReference<UPnPControlPoint> upnpControlPoint;
	private DisposeableReference<DNSServiceDiscoverer> dnsServiceDiscoverer;
	
	public DisposeableDiscovererRegistry(SharedDisposeableReference<UPnPControlPoint> sharedUPnPControlPointReference,
			SharedDisposeableReference<DNSServiceDiscoverer> sharedDNSServiceDiscovererReference) {
		this.upnpControlPointReference = sharedUPnPControlPointReference;
		this.dnsServiceDiscovererReference = sharedDNSServiceDiscovererReference;
	}

	@Override
	public synchronized UPnPControlPoint getUPnPDiscoverer() {
		assertNotDisposed();
		
		if (this.upnpControlPointReference == null) {
			return null;
		}
		if (this.upnpControlPoint == null) {
			this.upnpControlPoint = this.upnpControlPointReference.getNewReference();
		}
		return this.upnpControlPoint.getValue();
	}

	@Override
	public synchronized DNSServiceDiscoverer getDNSServiceDiscoverer() {
		assertNotDisposed();
		
		if (this.dnsServiceDiscovererReference == null) {
			return null;
		}
		if (this.dnsServiceDiscoverer == null) {
			this.dnsServiceDiscoverer = this.dnsServiceDiscovererReference.getNewReference();
		}
		return this.dnsServiceDiscoverer.getValue();
	}

	/**
	 * Releases only the references this registry took; if a getter was never called, its field is
	 * still null and nothing is disposed.
	 */
	@Override
	protected synchronized void disposeHook() {
		if (this.upnpControlPoint != null) {
			this.upnpControlPoint.dispose();
		}
		if (this.dnsServiceDiscoverer != null) {
			this.dnsServiceDiscoverer.dispose();
		}
	}

}
