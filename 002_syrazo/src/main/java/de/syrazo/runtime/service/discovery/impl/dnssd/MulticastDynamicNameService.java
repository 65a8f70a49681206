package de.syrazo.runtime.service.discovery.impl.dnssd;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Observer;

import java.net.InetAddress;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Offers access to the currently discovered DNS services on a client;
 * abstracts away assignment/removal of IP addresses and the addition/removal of
 * Service Observers.
 */
public interface MulticastDynamicNameService extends Disposeable {

	/**
	 * Adds an {@link InetAddress} which will be used to discover DNS services.
	 *
	 * @param localAddress the local address to add.
	 */
	public void addAddress(@Nonnull InetAddress localAddress);

	/**
	 * Attaches an {@link Observer} that is notified about discovered and
	 * vanished {@link DNSService}s.
	 *
	 * @param observer the observer of type {@code Observer<DiscoveryEvent<DNSService>>}
	 *
	 * @return true, if the observer has been added to the list of watchers, otherwise false.
	 *
	 * @see de.syrazo.runtime.service.discovery.impl.dnssd.MulticastDynamicNameService#detach(Observer)
	 */
	public boolean attach(@Nonnull Observer<DiscoveryEvent<DNSService>> observer);

	/**
	 * Detaches from {@code observer}. {@code observer} will no more be notified
	 * about new or gone services.
	 *
	 * @param observer the observer of type {@code Observer<DiscoveryEvent<DNSService>>}
	 * @return true, if observer could be successfully removed, otherwise false.
	 */
	public boolean detach(@Nonnull Observer<DiscoveryEvent<DNSService>> observer);

	/**
	 * Returns the DNS services currently known as discovered.
	 */
	@Nonnull
	Set<DNSService> getDiscoveredElements();

	/**
	 * Removes the local address from the current discovery process.
	 *
	 * @param localAddress the local address to remove.
	 */
	public void removeAddress(@Nonnull InetAddress localAddress);

}
