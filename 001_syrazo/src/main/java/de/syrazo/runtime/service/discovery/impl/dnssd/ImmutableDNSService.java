/*
 * Holds one discovered DNS-SD service as a value whose fields never change after construction. The
 * nested builder is the only way to create one. It requires an identifier, collects optional
 * fields, and copies any collection it is given. The constructor copies those collections again
 * into unmodifiable views, turning null into an empty list or map. Getters hand out the stored
 * fields directly.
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

final class ImmutableDNSService implements DNSService {

	@Nonnull
	private final String identifier;

	@Nullable
	private final String name;

	@Nullable
	private final String protocol;

	@Nullable
	private final String domain;

	@Nonnegative
	private final int port;

	@Nullable
	private final String instanceName;

	@Nonnull
	private final List<InetAddress> addresses;

	@Nonnull
	private final Map<String, String> properties;

	/**
	 * Creates {@link ImmutableDNSService}s.
	 */
	static final class ImmutableDNSServiceBuilder {

		/**
		 * 0xFFFF is 65535, the highest TCP or UDP port.
		 */
		private static final int MAX_ALLOWED_PORT = 0xFFFF;

		@Nonnull
		private final String serviceIdentifier;

		@Nullable
		private String serviceName = null;

		@Nullable
		private String serviceProtocol = null;

		@Nullable
		private String serviceDomain = null;

		/**
		 * Stays 0 if withPort is never called.
		 */
		@Nonnegative
		private int servicePort = 0;

		@Nullable
		private String serviceInstanceName = null;

		@Nullable
		private List<InetAddress> serviceAddresses = null;

		@Nullable
		private Map<String, String> serviceProperties = null;

		/**
		 * The identifier is the only required value; every other field may stay null.
		 */
		ImmutableDNSServiceBuilder(@Nonnull final String serviceID) {
			this.serviceIdentifier = Validate.notNull(serviceID, "serviceID must not be null");
		}

		void withServiceName(@Nullable final String newServiceName) {
			this.serviceName = newServiceName;
		}

		void withProtocol(@Nullable final String newProtocol) {
			this.serviceProtocol = newProtocol;
		}

		void withDomain(@Nullable final String newDomain) {
			this.serviceDomain = newDomain;
		}

		void withPort(final int newPort) {
			// A port outside 0 to 65535, for example 70000, throws IllegalArgumentException and
			// leaves the previous port in place.
			Validate.inclusiveBetween(0L, MAX_ALLOWED_PORT, newPort);
			this.servicePort = newPort;
		}

		void withInstanceName(@Nullable final String newInstanceName) {
			this.serviceInstanceName = newInstanceName;
		}

		void withAddresses(@Nullable final Collection<InetAddress> newAddresses) {

			if (newAddresses == null) {

				this.serviceAddresses = null;
			}

			else {

				// Copying keeps later changes to the caller's collection from reaching the
				// builder.
				this.serviceAddresses = new ArrayList<InetAddress>(newAddresses);
			}
		}

		void withProperties(@Nullable final Map<String, String> newProperties) {

			if (newProperties == null) {

				this.serviceProperties = null;
			}

			else {

				// Copied for the same reason as the addresses.
				this.serviceProperties = new HashMap<String, String>(newProperties);
			}
		}

		/**
		 * Builds an {@link ImmutableDNSService} with previously set values.
		 * 
		 * @return a new {@link ImmutableDNSService} instance
		 */
		ImmutableDNSService build() {
			// The builder can be called again after build; each result keeps its own copies.
			return new ImmutableDNSService(this);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Private, so instances only come from the builder.
	 */
	private ImmutableDNSService(@Nonnull final ImmutableDNSServiceBuilder builder) {
		this.identifier = builder.serviceIdentifier;
		this.name = builder.serviceName;
		this.protocol = builder.serviceProtocol;
		this.domain = builder.serviceDomain;
		this.port = builder.servicePort;
		this.instanceName = builder.serviceInstanceName;
		final List<InetAddress> prototypeAddresses = builder.serviceAddresses;
		// A second copy separates the service from the builder, so setting new values on a reused
		// builder cannot change services already built.
		this.addresses = prototypeAddresses == null ? Collections.<InetAddress> emptyList() : Collections
				.unmodifiableList(new ArrayList<InetAddress>(prototypeAddresses));
		final Map<String, String> prototypeProperties = builder.serviceProperties;
		this.properties = prototypeProperties == null ? Collections.<String, String> emptyMap() : Collections
				.unmodifiableMap(new HashMap<String, String>(prototypeProperties));
	}

	@Override
	@Nonnull
	public String getIdentifier() {
		return this.identifier;
	}

	@Override
	@Nullable
	public String getServiceName() {
		return this.name;
	}

	@Override
	@Nullable
	public String getProtocol() {
		return this.protocol;
	}

	@Override
	@Nullable
	public String getDomain() {
		return this.domain;
	}

	@Nonnegative
	@Override
	public int getPort() {
		return this.port;
	}

	@Override
	@Nullable
	public String getInstanceName() {
		return this.instanceName;
	}

	/**
	 * The list is unmodifiable, so callers trying to add get UnsupportedOperationException.
	 */
	@Override
	@Nonnull
	public List<InetAddress> getAddresses() {
		return this.addresses;
	}

	@Override
	@Nonnull
	public Map<String, String> getProperties() {
		return this.properties;
	}
}
