package de.syrazo.runtime.service.discovery.impl.dnssd;

import java.net.InetAddress;

import javax.annotation.Nonnull;
import javax.jmdns.JmDNS;

/**
 * Generates announcements for DNS services.
 */
public interface MulticastDynamicNameServiceAnnouncer {

	/**
	 * Announces services for {@code localAddress} using the given {@link javax.jmdns.JmDNS} instance.
	 * @param localAddress the IP address to announce on.
	 * @param host the {@link javax.jmdns.JmDNS} instance used for the announcement.
	 * @return true, if the announcement could be made, otherwise false.
	 */
	public boolean announce(@Nonnull InetAddress localAddress, @Nonnull JmDNS host);

	/**
	 * Used to revoke all service announcements for the JmDNS object related to the given address.
	 *
	 * @param localAddress the address for which service announcements should be revoked.
	 * @return true, if announcer instance could be removed, otherwise false.
	 */
	public boolean revoke(@Nonnull InetAddress localAddress);

	/**
	 * Revokes all service announcements.
	 */
	public void revokeAll();

}
