package de.syrazo.runtime.service.discovery.impl.dnssd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A {@link CachingNetworkTopologyListener} configuration.
 */
public final class NetworkTopologyListenerConfiguration {

	/**
	 * A {@link NetworkTopologyListenerConfiguration} builder.
	 */
	public static final class NetworkTopologyListenerConfigurationBuilder {

		/**
		 * TXT record keys published with the announced service.
		 */
		private static final String DNS_SD_ENTRY_HCC_PROTOCOL = "hcc-protocol";

		private static final String DNS_SD_ENTRY_VENDOR = "vendor";

		private static final String DNS_SD_ENTRY_HCC_PATH = "hcc-path";

		@Nonnull
		private final Map<String, String> properties = new HashMap<String, String>();

		@Nonnull
		private final String name;

		private final int port;

		/**
		 * Creates a new instance.
		 * 
		 * @param dnsName
		 *            a name
		 * @param dnsPort
		 *            a port
		 */
		public NetworkTopologyListenerConfigurationBuilder(@Nonnull final String dnsName, final int dnsPort) {
			this.name = Validate.notNull(dnsName, "dnsName must not be null");
			// The port is not range checked here; it is passed unchanged into the service name and
			// the registration.
			this.port = dnsPort;
		}

		/**
		 * Sets the protocol.
		 * 
		 * @param protocol
		 *            the hcc-protocol
		 */
		public void setProtocol(@Nonnull final String protocol) {
			// Setting a key again overwrites the earlier value.
			this.properties.put(DNS_SD_ENTRY_HCC_PROTOCOL, Validate.notNull(protocol, "protocol must not be null"));
		}

		/**
		 * Sets the vendor.
		 * 
		 * @param vendor
		 *            the vendor
		 */
		public void setVendor(@Nonnull final String vendor) {
			this.properties.put(DNS_SD_ENTRY_VENDOR, Validate.notNull(vendor, "vendor must not be null"));
		}

		/**
		 * Sets the entry path.
		 * 
		 * @param path
		 *            the hcc-path
		 */
		public void setEntryPath(@Nonnull final String path) {
			this.properties.put(DNS_SD_ENTRY_HCC_PATH, Validate.notNull(path, "path must not be null"));
		}

		/**
		 * Builds a {@link NetworkTopologyListenerConfiguration}.
		 * 
		 * @return a new {@link NetworkTopologyListenerConfiguration}
		 */
		public NetworkTopologyListenerConfiguration build() {
			// The builder may be reused; build copies the current properties, so later setter
			// calls do not change configurations already built.
			return new NetworkTopologyListenerConfiguration(this);
		}
	}

	@Nonnull
	private final Map<String, String> serviceProperties = new HashMap<String, String>();

	@Nonnull
	private final String serviceName;

	private final int servicePort;

	private NetworkTopologyListenerConfiguration(
			@Nonnull final NetworkTopologyListenerConfigurationBuilder builder) {
		this.serviceName = builder.name;
		this.servicePort = builder.port;
		// Copied so the configuration does not share the builder's map.
		this.serviceProperties.putAll(builder.properties);
	}

	/**
	 * Returns an unmodifiable map of the service properties.
	 * 
	 * @return a map of property names and their values
	 */
	@Nonnull
	public Map<String, String> getServiceProperties() {
		// A fresh read-only view on each call, so callers cannot change the properties that get
		// announced.
		return Collections.unmodifiableMap(this.serviceProperties);
	}

	/**
	 * Returns the name of the service.
	 * 
	 * @return the name
	 */
	@Nonnull
	public String getServiceName() {
		return this.serviceName;
	}

	/**
	 * Returns the port to the service.
	 * 
	 * @return the port
	 */
	public int getServicePort() {
		return this.servicePort;
	}
}
