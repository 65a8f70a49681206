/*
 * Announces one HTTP DNS-SD service per JmDNS instance when that instance reports a usable
 * address, and withdraws it when the instance reports an address removed. The map from JmDNS to
 * announced ServiceInformation is the shared state, and all methods that touch it are synchronized
 * on this listener. Observers are told of an address only after registering or unregistering has
 * returned. A newly attached observer first gets every cached address replayed and then receives
 * live events.
 */
package de.syrazo.runtime.service.discovery.impl.dnssd;

import de.syrazo.runtime.service.discovery.DiscoveryObserver;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.jmdns.JmDNS;
import javax.jmdns.NetworkTopologyEvent;
import javax.jmdns.NetworkTopologyListener;
import javax.jmdns.ServiceInfo;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to changes in the network topology and publishes them via ZeroConf DNS-SD.
 */
public class CachingNetworkTopologyListener implements NetworkTopologyListener {

	private static final String SERVICENAME_DOT_REPLACEMENT = "_";
	private static final String SERVICENAME_DOT = ".";
	private static final String SERVICENAME_HOST_PORT_DELIMITER = "__";

	/**
	 * Every announcement uses this one service type, so services differ only by instance name,
	 * port and properties.
	 */
	private static final String DNS_SD_SERVICE_TYPE = "_http._tcp.local.";

	/**
	 * Pairs the registered ServiceInfo with the address that caused it, so removal can unregister
	 * that same object and attachObserver can replay the address.
	 */
	private static final class ServiceInformation {

		@Nonnull
		private final ServiceInfo serviceInfo;

		@Nonnull
		private final InetAddress inetAddress;

		private ServiceInformation(@Nonnull final ServiceInfo info, @Nonnull final InetAddress address) {
			this.serviceInfo = info;
			this.inetAddress = address;
		}

		@Nonnull
		InetAddress getInetAddress() {
			return inetAddress;
		}

		@Nonnull
		ServiceInfo getServiceInfo() {
			return serviceInfo;
		}

		@Override
		public String toString() {
			return String.format("%S{serviceInfo=%s, inetAddress=%s}", getClass().getSimpleName(), serviceInfo,
					inetAddress);
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(CachingNetworkTopologyListener.class);

	/**
	 * Keyed by JmDNS instance, so at most one service is announced per JmDNS, whatever address it
	 * reports.
	 */
	@Nonnull
	private final Map<JmDNS, ServiceInformation> announcedServiceInfos = new HashMap<JmDNS, ServiceInformation>();

	/**
	 * Copy-on-write lets the notification loops iterate a snapshot while observers are attached or
	 * detached; a set rejects attaching the same observer twice.
	 */
	@Nonnull
	private final Set<DiscoveryObserver> observers = new CopyOnWriteArraySet<DiscoveryObserver>();

	@Nonnull
	private final NetworkTopologyListenerConfiguration listenerConfiguration;

	/**
	 * Creates a new {@link CachingNetworkTopologyListener} with specified {@link NetworkTopologyListenerConfiguration}.
	 * 
	 * @param configuration
	 *            the {@link NetworkTopologyListenerConfiguration}
	 */
	public CachingNetworkTopologyListener(@Nonnull final NetworkTopologyListenerConfiguration configuration) {
		this.listenerConfiguration = Validate.notNull(configuration, "configuration must not be null");
	}

	@Override
	public final synchronized void inetAddressAdded(final NetworkTopologyEvent event) {
		Validate.notNull(event, "event must not be null");
		final InetAddress inetAddress = event.getInetAddress();

		LOGGER.debug("InetAddress added : {}.", inetAddress.getHostAddress());

		// A second added address on an already announced JmDNS is ignored, even if the address
		// differs.
		if (this.announcedServiceInfos.get(event.getDNS()) != null) {

			LOGGER.debug("Ignoring already announced address: {}.", inetAddress.getHostAddress());
			return;
		}

		if (inetAddress.isLoopbackAddress()) {

			LOGGER.debug("Ignoring loopback address: {}.", inetAddress.getHostAddress());
			return;
		}

		// IPv6 addresses are skipped, so only IPv4 addresses end up in service names.
		if (inetAddress instanceof Inet6Address) {

			LOGGER.debug("Ignoring IPv6 address: {}.", inetAddress.getHostAddress());
			return;
		}

		try {
			final ServiceInformation infoWrapper = createServiceInfoWrapper(event);
			final ServiceInfo info = infoWrapper.getServiceInfo();

			this.announcedServiceInfos.put(event.getDNS(), infoWrapper);

			LOGGER.trace("Announcing SYRAZO service '{}' via DNS-SD on Address: {}.", info.getName(),
					inetAddress.getHostAddress());

			event.getDNS().registerService(info);

			LOGGER.debug("Announced SYRAZO service '{}' via DNS-SD on Address: {}.", info.getName(),
					inetAddress.getHostAddress());

			// Each observer runs in its own try block, so one that throws does not stop the others
			// or undo the registration.
			for (final DiscoveryObserver observer : this.observers) {

				try {

					observer.interfaceAdded(inetAddress);
				}

				catch (final Throwable t) {

					LOGGER.debug("Catched exception from DiscoveryObserver '{}' on interfaceAdded: {}", observer,
							t.getMessage(), t);
				}
			}
		}

		catch (final IOException e) {

			LOGGER.error("Failed to announce SYRAZO service via DNS-SD using JmDNS due to error:", e);
		}
	}

	@Override
	public final synchronized void inetAddressRemoved(final NetworkTopologyEvent event) {
		Validate.notNull(event, "event must not be null");
		final InetAddress inetAddress = event.getInetAddress();

		LOGGER.debug("InetAddress removed : {}", inetAddress.getHostAddress());

		// The lookup is by JmDNS, not by address, so any removed address on that instance
		// withdraws its service.
		final ServiceInformation infoWrapper = this.announcedServiceInfos.get(event.getDNS());

		if (infoWrapper != null) {
			final ServiceInfo info = infoWrapper.getServiceInfo();

			LOGGER.debug("Unregistering SYRAZO service '{}' via DNS-SD for InetAddress : {}.", info.getName(),
					inetAddress.getHostAddress());

			event.getDNS().unregisterService(info);
			LOGGER.debug("Unregistered SYRAZO service '{}' via DNS-SD for InetAddress : {}.", info.getName(),
					inetAddress.getHostAddress());

			// Dropping the entry lets a later added address on the same JmDNS announce again.
			this.announcedServiceInfos.remove(event.getDNS());

			for (final DiscoveryObserver observer : this.observers) {

				try {

					observer.interfaceRemoved(inetAddress);
				}

				catch (final Throwable t) {

					LOGGER.debug("Catched exception from DiscoveryObserver '{}' on interfaceRemoved: {}", observer,
							t.getMessage(), t);
				}
			}
		}
		else {

			LOGGER.debug("No service info for JmDNS ({}).", event.getDNS().getHostName());
		}

	}

	private ServiceInformation createServiceInfoWrapper(@Nonnull final NetworkTopologyEvent event) {
		final String name = createServiceName(event);
		// Weight and priority are 0 and the service is not persistent; the port and TXT properties
		// come from the configuration.
		final ServiceInfo serviceInfo = ServiceInfo.create(DNS_SD_SERVICE_TYPE, name,
				this.listenerConfiguration.getServicePort(), 0, 0, false,
				this.listenerConfiguration.getServiceProperties());

		return new ServiceInformation(serviceInfo, event.getInetAddress());
	}

	/**
	 * Creates an ServiceName with string representation of ipaddress.
	 * 
	 * @param event
	 *            DNS network events from jmdns
	 * @return ServiceName as String.
	 */
	@Nonnull
	private String createServiceName(@Nonnull final NetworkTopologyEvent event) {
		final String serviceName = event.getInetAddress().getHostAddress()
				.replace(SERVICENAME_DOT, SERVICENAME_DOT_REPLACEMENT);

		return String.format("%s %s%s%s", this.listenerConfiguration.getServiceName(), serviceName,
				SERVICENAME_HOST_PORT_DELIMITER, this.listenerConfiguration.getServicePort());
	}

	/**
	 * Attaches an observer to the DiscoveryService.
	 * 
	 * @param observer
	 *            an observer to DiscoveryService events
	 */
	public final synchronized boolean attachObserver(@Nonnull final DiscoveryObserver observer) {
		Validate.notNull(observer, "observer must not be null");

		// Replay happens under the same lock as the event handlers, so no add or remove can slip
		// in between replay and attaching.
		for (final ServiceInformation information : this.announcedServiceInfos.values()) {

			observer.interfaceAdded(information.getInetAddress());
		}

		// Returns false if the observer was already attached; the replay has happened regardless.
		return this.observers.add(observer);
	}

	/**
	 * Removes the specified observer from the DiscoveryService.
	 * 
	 * @param observer
	 *            an observer to DiscoveryService events
	 */
	public final synchronized boolean detachObserver(@Nonnull final DiscoveryObserver observer) {
		Validate.notNull(observer, "observer must not be null");

		return this.observers.remove(observer);
	}

}
