/*
 * Holds a snapshot of one discovered DNS-SD service. A mutable nested builder collects the values,
 * and build() hands the builder to the private constructor, which copies every value into final
 * fields. Only the identifier is required, and it is fixed when the builder is created. Lists and
 * maps are copied both when set on the builder and again at build time, so later builder calls
 * never change an instance already built. The getters return unmodifiable views, and absent
 * addresses or properties become empty collections rather than null.
 */
package de.syrazo.runtime.service.discovery.impl.dnssd;

import de.syrazo.common.discovery.dnssd.DNSService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Immutable class representing a dnssd service. The address and property lists are unmodifiable.
 */
final class ImmutableDNSService implements DNSService {

	/**
	 * Mutable, unsynchronized collector for one service; the outer constructor reads its private
	 * fields directly, so each setter only has to store or copy a value.
	 */
	final static class ImmutableDNSServiceBuilder {

		/**
		 * Upper bound of the 16-bit port range used by withPort; the lower bound is 0, which is
		 * also the default when no port is set.
		 */
		private static final int MAX_ALLOWED_PORT = 65535;

		@Nonnull
		private final String serviceIdentifier;

		@Nullable
		private String serviceName;

		@Nullable
		private String serviceProtocol;

		@Nullable
		private String serviceDomain;

		@Nonnegative
		private int servicePort;

		@Nullable
		private String serviceInstanceName;

		@Nullable
		private List<InetAddress> serviceAddresses;

		@Nullable
		private Map<String, String> serviceProperties;

		ImmutableDNSServiceBuilder(@Nonnull final String serviceID) {
			this.serviceName = null;
			this.serviceProtocol = null;
			this.serviceDomain = null;
			this.servicePort = 0;
			this.serviceInstanceName = null;
			this.serviceAddresses = null;
			this.serviceProperties = null;
			// The identifier is the only value checked here; a null ID fails with a
			// NullPointerException from Validate before any builder exists.
			this.serviceIdentifier = Validate.notNull(serviceID, "serviceID must not be null");
		}
		
		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

		/**
		 * May be called repeatedly; each call produces an independent instance because the
		 * constructor copies the collections again.
		 */
		ImmutableDNSService build() {
			return new ImmutableDNSService(this);
		}

		/**
		 * Copies the caller's collection so later changes to it do not leak into the builder; null
		 * clears any earlier addresses, and build then turns null into an empty list.
		 */
		void withAddresses(@Nullable final Collection<InetAddress> newAddresses) {
			if (newAddresses == null) {
				serviceAddresses = null;
			} else {
				serviceAddresses = new ArrayList<>(newAddresses);
			}
		}

		void withDomain(@Nullable final String newDomain) {
			this.serviceDomain = newDomain;
		}

		void withInstanceName(@Nullable final String newInstanceName) {
			this.serviceInstanceName = newInstanceName;
		}

		/**
		 * Out-of-range ports throw IllegalArgumentException and leave the previous port unchanged,
		 * e.g. 70000 fails while 0 and 65535 are accepted.
		 */
		void withPort(final int newPort) {
			Validate.inclusiveBetween(0L, MAX_ALLOWED_PORT, newPort);
			servicePort = newPort;
		}

		/**
		 * Same copy-or-clear rule as withAddresses; the HashMap copy keeps the builder's map
		 * independent of the caller's map.
		 */
		void withProperties(@Nullable final Map<String, String> newProperties) {
			if (newProperties == null) {
				this.serviceProperties = null;
			} else {
				serviceProperties = new HashMap<>(newProperties);
			}
		}

		void withProtocol(@Nullable final String newProtocol) {
			this.serviceProtocol = newProtocol;
		}

		void withServiceName(@Nullable final String newServiceName) {
			this.serviceName = newServiceName;
		}
	}

	@Nonnull
	private final List<InetAddress> addresses;

	@Nullable
	private final String domain;

	@Nonnull
	private final String identifier;

	@Nullable
	private final String instanceName;

	@Nonnegative
	private final int port;

	@Nonnull
	private final Map<String, String> properties;

	@Nullable
	private final String protocol;

	@Nullable
	private final String name;

	/**
	 * Takes scalar values as they are; the collections are copied a second time so the built
	 * object shares no mutable list or map with the builder.
	 */
	private ImmutableDNSService(@Nonnull final ImmutableDNSServiceBuilder builder) {
		this.identifier = builder.serviceIdentifier;
		this.name = builder.serviceName;
		this.protocol = builder.serviceProtocol;
		this.domain = builder.serviceDomain;
		this.port = builder.servicePort;
		this.instanceName = builder.serviceInstanceName;
		List<InetAddress> prototypeAddresses = builder.serviceAddresses;
		// A null builder list becomes the shared immutable empty list; otherwise a fresh copy is
		// wrapped so callers cannot modify it through getAddresses.
		this.addresses = prototypeAddresses == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(prototypeAddresses));
		Map<String, String> prototypeProperties = builder.serviceProperties;
		// Same rule for properties: null becomes an empty map, anything else an unmodifiable copy.
		this.properties = prototypeProperties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(prototypeProperties));
	}

	@Nonnull
	@Override
	public List<InetAddress> getAddresses() {
		return addresses;
	}

	@Nullable
	@Override
	public String getDomain() {
		return domain;
	}

	@Nonnull
	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Nullable
	@Override
	public String getInstanceName() {
		return instanceName;
	}

	@Nonnegative
	@Override
	public int getPort() {
		return port;
	}

	@Nonnull
	@Override
	public Map<String, String> getProperties() {
		return properties;
	}

	@Nullable
	@Override
	public String getProtocol() {
		return protocol;
	}

	@Nullable
	@Override
	public String getServiceName() {
		return name;
	}

	/**
	 * Renders every field, with null values shown as "null" and the collections via their own
	 * toString.
	 */
	@Override
	public String toString() {
		return String.format("%s{identifier=%s, name=%s, protocol=%s, domain=%s, port=%s, instanceName=%s, addresses=%s, properties=%s}",
			this.getClass().getSimpleName(),
			identifier,
			name,
			protocol,
			domain,
			port,
			instanceName,
			addresses,
			properties
		);
	}
	
	
}
