package de.syrazo.runtime.service.discovery.impl.upnp;

import java.net.InetAddress;
import java.net.NetworkInterface;

import javax.annotation.Nonnull;

import org.fourthline.cling.DefaultUpnpServiceConfiguration;
import org.fourthline.cling.transport.impl.NetworkAddressFactoryImpl;
import org.fourthline.cling.transport.spi.NetworkAddressFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Upnp service configuration replacement for {@link DefaultUpnpServiceConfiguration} for SYRAZO
 * specific qualities.
 */
public final class SYRAZOUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {
    /**
     * Network factory determining which network addresses are suitable for SYRAZO
     */
    private final static class FilterOutNonLocalAddresses extends NetworkAddressFactoryImpl {
        /**
         * {@inheritDoc}
         */
        @Override
        protected boolean isUsableAddress(NetworkInterface networkInterface, InetAddress address) {
            // Cling's own checks run first; this filter can only narrow the set of addresses it
            // accepts.
            if (!super.isUsableAddress(networkInterface, address)) {
                return false;
            }
            // Only site-local (private-range) addresses are kept, so Cling never binds to public
            // or link-local addresses.
            if (!address.isSiteLocalAddress()) {
                LOGGER.info("Ignoring non-local address '{}'", address);
                return false;
            }
            return true;
        }
    }

    /**
     * Logger for this class
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZOUpnpServiceConfiguration.class);

    /**
     * {@inheritDoc}
     * <p>
     * <code>createNetworkAddressFactory</code> returns an instance of the internal
     * {@link FilterOutNonLocalAddresses} factory.
     */
    @Override
    public NetworkAddressFactory createNetworkAddressFactory() {
        // Each call makes a new factory; Cling calls it while it sets up the service.
        return new FilterOutNonLocalAddresses();
    }
}
