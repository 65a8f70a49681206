package de.syrazo.runtime.service.discovery.impl.dnssd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Configuration for the {@link MulticastDynamicNameServiceAnnouncer}
 * Use the nested builder class to generate an instance
 */
public final class NetworkTopologyListenerConfiguration {

	/**
	 * Helper class to create instances of {@link NetworkTopologyListenerConfiguration}
	 */
	public static final class NetworkTopologyListenerConfigurationBuilder {

		/**
		 * Keys of the DNS-SD TXT record entries providing additional information about the service.
		 */
		private static final String DNS_SD_ENTRY_BOX_ID = "box-id"; //$NON-NLS-1$
		/**
		 * TXT record keys for the entry path, the protocol and the vendor, next to the box id key
		 * above.
		 */
		private static final String DNS_SD_ENTRY_HCC_PATH = "hcc-path"; //$NON-NLS-1$
		private static final String DNS_SD_ENTRY_HCC_PROTOCOL = "hcc-protocol"; //$NON-NLS-1$
		private static final String DNS_SD_ENTRY_VENDOR = "vendor"; //$NON-NLS-1$

		@Nonnull
		private final String name;
		@Nonnull
		private final Map<String, String> properties = new HashMap<String, String>();
		/**
		 * The port is stored without a range check.
		 */
		private final int port;

		/**
		 *
		 * @param dnsName name of the service used for discovery.
		 * @param dnsPort port of the service used for discovery.
		 */
		public NetworkTopologyListenerConfigurationBuilder(@Nonnull final String dnsName, final int dnsPort) {
			super();
			this.name = Validate.notNull(dnsName, "dnsName must not be null"); //$NON-NLS-1$
			this.port = dnsPort;
		}

		/**
		 *
		 * @return a constructed {@link NetworkTopologyListenerConfiguration}
		 */
		@Nonnull
		public NetworkTopologyListenerConfiguration build() {
			return new NetworkTopologyListenerConfiguration(this);
		}

		/**
		 * Sets the box-id TXT entry. A later call replaces the earlier value, and null is
		 * rejected.
		 */
		public void setBoxID(@Nonnull final String boxID) {
			final String nonNullBoxId = Validate.notNull(boxID, "boxID must not be null"); //$NON-NLS-1$
			this.properties.put(DNS_SD_ENTRY_BOX_ID, nonNullBoxId);
		}

		/**
		 * Sets the hcc-path TXT entry. A later call replaces the earlier value, and null is
		 * rejected.
		 */
		public void setEntryPath(@Nonnull final String path) {
			final String nonNullPath = Validate.notNull(path, "path must not be null"); //$NON-NLS-1$
			this.properties.put(DNS_SD_ENTRY_HCC_PATH, nonNullPath);
		}

		/**
		 * Sets the hcc-protocol TXT entry. A later call replaces the earlier value, and null is
		 * rejected.
		 */
		public void setProtocol(@Nonnull final String protocol) {
			final String nonNullProtocol = Validate.notNull(protocol, "protocol must not be null"); //$NON-NLS-1$
			this.properties.put(DNS_SD_ENTRY_HCC_PROTOCOL, nonNullProtocol);
		}

		/**
		 * Sets the vendor TXT entry. A later call replaces the earlier value, and null is
		 * rejected.
		 */
		public void setVendor(@Nonnull final String vendor) {
			final String nonNullVendor = Validate.notNull(vendor, "vendor must not be null"); //$NON-NLS-1$
			this.properties.put(DNS_SD_ENTRY_VENDOR, nonNullVendor);
		}

	}

	@Nonnull
	private final Map<String, String> serviceProperties = new HashMap<String, String>();

	@Nonnull
	private final String serviceName;

	private final int servicePort;

	private NetworkTopologyListenerConfiguration(@Nonnull final NetworkTopologyListenerConfigurationBuilder builder) {
		this.serviceName = builder.name;
		this.servicePort = builder.port;
		// Copies the builder's properties, so later builder changes do not reach this instance.
		this.serviceProperties.putAll(builder.properties);
	}

	@Nonnull
	public String getServiceName() {
		return this.serviceName;
	}

	public int getServicePort() {
		return this.servicePort;
	}

	@Nonnull
	public Map<String,String> getServiceProperties() {
		return Collections.unmodifiableMap(this.serviceProperties);
	}
}
