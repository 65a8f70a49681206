/*
 * Publishes one DNS-SD service per accepted address through the JmDNS instance the caller
 * supplies, and withdraws it again on request. announce admits only site-local, non-loopback IPv4
 * addresses. It builds the instance name from the configured service name, the dotted address and
 * the port, and records the announcement in a map keyed by Arrays.hashCode of the address bytes.
 * revoke and revokeAll find the announcement in that map and unregister it from the JmDNS it was
 * registered with. The map is guarded by its own lock, while announce and revoke register and
 * unregister outside that lock.
 */
package de.syrazo.runtime.service.discovery.impl.dnssd;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Announces the SYRAZO service via JmDNS on site-local IPv4 addresses.
 */
public class JmDNSAnnouncer implements MulticastDynamicNameServiceAnnouncer {

	/**
	 * Binds one ServiceInfo to the JmDNS it is registered with, so revoking later uses the same
	 * instance that registered it.
	 */
	private static final class Announcement {

		/**
		 * Collapses runs of carriage returns, tabs and newlines into one space so the multi-line
		 * ServiceInfo text is logged on a single line.
		 */
		@Nonnull
		private static final Pattern NEWLINE_TAB_PATTERN = Pattern.compile("[\\r\\t\\n]+");

		@Nonnull
		private final JmDNS jmDNS;
		
		@Nonnull
		private final ServiceInfo serviceInfo;
		
		private Announcement(@Nonnull final ServiceInfo info, @Nonnull final JmDNS mDNS) {
			this.serviceInfo = info;
			this.jmDNS = mDNS;
		}

		@Override
		public String toString() {
			return String.format("%s{jmDNS=%s, serviceInfo=%s}", this.getClass().getSimpleName(), jmDNS, serviceInfo);
		}

		private void announce() throws IOException {
			// The ServiceInfo string is built only when the log level is enabled, so logging costs
			// nothing otherwise.
			if (LOGGER.isTraceEnabled()) {
				final String infoString = serviceInfo.toString();
				LOGGER.trace("Announcing SYRAZO via mDNS with service info '{}'.", NEWLINE_TAB_PATTERN.matcher(infoString).replaceAll(" "));
			}
			jmDNS.registerService(serviceInfo);
			if (LOGGER.isDebugEnabled()) {
				final String infoString = serviceInfo.toString();
				LOGGER.debug("Announced SYRAZO via mDNS with service info '{}'.", NEWLINE_TAB_PATTERN.matcher(infoString).replaceAll(" "));
			}
		}

		private void revoke() {
			if (LOGGER.isTraceEnabled()) {
				final String infoString = serviceInfo.toString();
				LOGGER.trace("Unregistering SYRAZO via mDNS with service info '{}'.", NEWLINE_TAB_PATTERN.matcher(infoString).replaceAll(" "));
			}
			jmDNS.unregisterService(serviceInfo);
			if (LOGGER.isDebugEnabled()) {
				final String infoString = serviceInfo.toString();
				LOGGER.debug("Unregistered SYRAZO via mDNS with service info '{}'.", NEWLINE_TAB_PATTERN.matcher(infoString).replaceAll(" "));
			}
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(JmDNSAnnouncer.class);

	@Nonnull
	private static final String SERVICENAME_DOT_REPLACEMENT = "_";

	@Nonnull
	private static final String SERVICENAME_DOT = ".";

	@Nonnull
	private static final String ANNOUNCEMENT_DELIMITER = "__";
	
	/**
	 * DNS-SD service type, used as a service identifier by DNS-SD systems.
	 */
	@Nonnull
	private static final String DNS_SD_SERVICE_TYPE = "_http._tcp.local.";

	/**
	 * LITERAL makes "." match only a dot instead of any character.
	 */
	@Nonnull
	private static final Pattern SERVICENAME_REPLACEMENT_PATTERN = Pattern.compile(SERVICENAME_DOT, Pattern.LITERAL);
	
	@Nonnull
	private final Map<Integer, Announcement> announcements;

	@Nonnull
	private final NetworkTopologyListenerConfiguration configuration;
	
	/**
	 * Creates a new {@link JmDNSAnnouncer} using the given configuration for its announcements.
	 */
	public JmDNSAnnouncer(@Nonnull final NetworkTopologyListenerConfiguration listenerConfiguration) {
		this.announcements = new HashMap<>();
		this.configuration = Validate.notNull(listenerConfiguration, "listenerConfiguration must not be null");
	}
	
	private static boolean isSiteLocalIPv4(@Nonnull final InetAddress address) {
		if (address.isLoopbackAddress()) {
			LOGGER.debug("Ignoring address '{}': Loopback address.", address);
			return false;
		}
		if (!address.isSiteLocalAddress()) {
			LOGGER.debug("Ignoring address '{}': Public address.", address);
			return false;
		}
		if (address instanceof Inet6Address) {
			LOGGER.debug("Ignoring address '{}': IPv6 address.", address);
			return false;
		}
		return true;
	}
	
	@Override
	public final boolean announce(@Nonnull final InetAddress address, @Nonnull final JmDNS dns) {
		Validate.notNull(address, "'address' must not be null");
		Validate.notNull(dns, "'dns' must not be null");
		if (!isSiteLocalIPv4(address)) {
			return false;
		}
		final String hostAddress = address.getHostAddress();
		if (hostAddress == null) {
			LOGGER.error("Ignoring address '{}': Address does not contain a host address.", address);
			return false;
		}
		// Same key scheme the adapter uses, so revoke(address) finds this entry again.
		final int addressHashCode = Arrays.hashCode(address.getAddress());
		final Announcement announcement;
		// The slot is reserved under the lock before registering, so a second concurrent announce
		// for the same address sees the entry and returns false.
		synchronized (announcements) {
			if (announcements.get(addressHashCode) != null) {
				LOGGER.debug("Ignoring address '{}': Already announced.", address);
				return false;
			}
			announcement = new Announcement(createServiceInfo(createServiceName(hostAddress)), dns);
			announcements.put(addressHashCode, announcement);
		}
		try {
			// Registration runs outside the lock, so slow network work does not block other
			// addresses.
			announcement.announce();
			return true;
		} catch (final IOException e) {
			LOGGER.error("Failed to announce SYRAZO service via mDNS: {}", e.getMessage(), e);
			// the failed announcement must not block later attempts for this address
			synchronized (announcements) {
				// The two-argument remove deletes the entry only if it still maps to this
				// announcement.
				announcements.remove(addressHashCode, announcement);
			}
			return false;
		}
	}
	
	@Override
	public final boolean revoke(@Nonnull final InetAddress address) {
		Validate.notNull(address, "'address' must not be null");
		final int addressHashCode = Arrays.hashCode(address.getAddress());
		final Announcement announcement;
		synchronized (announcements) {
			// Removing under the lock guarantees that only one caller gets the announcement and
			// unregisters it; a second revoke for the same address returns false.
			announcement = announcements.remove(addressHashCode);
		}
		if (announcement == null) {
			LOGGER.debug("Address '{}' was not announced. Service revocation stopped.", address);
			return false;
		}
		announcement.revoke();
		return true;
	}
	
	@Override
	public final void revokeAll() {
		synchronized (announcements) {
			// Unlike revoke, this unregisters while holding the lock, then empties the map so
			// later announces start afresh.
			announcements.values().forEach(Announcement::revoke);
			announcements.clear();
		}
	}
	
	@Override
	public final String toString() {
		// Reports only the number of announcements, not their contents.
		return String.format("%s{announcements=%s, configuration=%s}", 
			this.getClass().getSimpleName(),
			announcements.size(),
			configuration
		);
	}
	
	private ServiceInfo createServiceInfo(@Nonnull final String name) {
		// Weight and priority are both 0 and the persistent flag is false; port and properties
		// come from the configuration.
		return ServiceInfo.create(DNS_SD_SERVICE_TYPE, name, configuration.getServicePort(), 0, 0, false, configuration.getServiceProperties());
	}
	
	@Nonnull
	private String createServiceName(@Nonnull final String hostAddress) {
		final String serviceName = SERVICENAME_REPLACEMENT_PATTERN.matcher(hostAddress).replaceAll(Matcher.quoteReplacement(SERVICENAME_DOT_REPLACEMENT));
		return String.format(
			"%s %s%s%s",
			configuration.getServiceName(),
			serviceName,
			ANNOUNCEMENT_DELIMITER,
			configuration.getServicePort()
		);
	}
}
