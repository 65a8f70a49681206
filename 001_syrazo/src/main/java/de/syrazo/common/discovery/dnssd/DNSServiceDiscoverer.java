/*
 * A Discoverer specialised to DNS-SD service elements, adding no methods.
 */
package de.syrazo.common.discovery.dnssd;

import de.syrazo.common.discovery.Discoverer;

public interface DNSServiceDiscoverer extends Discoverer<DNSService> {
}
