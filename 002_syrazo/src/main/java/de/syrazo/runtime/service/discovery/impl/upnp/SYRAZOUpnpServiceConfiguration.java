/*
 * Restricts Cling UPnP discovery to site-local addresses. It does this by supplying its own
 * network address factory, which adds one check after the library's own usability test.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import java.net.InetAddress;
import java.net.NetworkInterface;

import javax.annotation.Nonnull;

import org.fourthline.cling.DefaultUpnpServiceConfiguration;
import org.fourthline.cling.transport.impl.NetworkAddressFactoryImpl;
import org.fourthline.cling.transport.spi.NetworkAddressFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SYRAZOUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

	private static final class FilterOutNonLocalAddresses extends NetworkAddressFactoryImpl {

		@Override
		protected boolean isUsableAddress(NetworkInterface networkInterface, InetAddress address) {
			if (!super.isUsableAddress(networkInterface, address)) {
				return false;
			}
			// Addresses that fail the base check are rejected without logging. Addresses that pass
			// it but are not site-local, such as a public address, are logged at info level before
			// being rejected.
			if (!address.isSiteLocalAddress()) {
				LOGGER.info("Ignoring non-local address '{}' in UPnP discovery. UPnP does not work in public networks.", address);
				return false;
			}
			return true;
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZOUpnpServiceConfiguration.class);

	/**
	 * Returning the filtering subclass is the only change from the default configuration.
	 */
	@Override
	public NetworkAddressFactory createNetworkAddressFactory() {
		return new FilterOutNonLocalAddresses();
	}

}
