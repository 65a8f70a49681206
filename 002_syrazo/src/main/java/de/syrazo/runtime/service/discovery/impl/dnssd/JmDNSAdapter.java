/*
 * Runs one JmDNS instance per local address, pairing each with a discoverer and an announcement,
 * and forwards the discoverers' events to registered observers. The public methods are
 * synchronized and only delegate to the current state object: AttachedState does the real work and
 * DisposedState rejects almost every call after disposal. addAddress and removeAddress start and
 * stop the work for one address. Both maps involved key an address by Arrays.hashCode of its raw
 * bytes, the same key the announcer uses. Observers attached at any time receive events from every
 * discoverer currently registered.
 */
package de.syrazo.runtime.service.discovery.impl.dnssd;

import de.syrazo.common.discovery.Discoverer;
import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.utilities.disposeable.DisposedException;
import de.syrazo.utilities.observer.Observer;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.jmdns.JmDNS;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a {@link Discoverer} for the {@link DNSService} type and a local {@link MulticastDynamicNameServiceAnnouncer}.
 * To start/stop discovery just add addresses via {@link #addAddress(InetAddress)} and
 * {@link #removeAddress(InetAddress)}.
 * Every new address gets its own JmDNS instance and possibly an announcement.
 */
public class JmDNSAdapter implements MulticastDynamicNameService {

	/**
	 * Live state: owns the per-address discoverers and the observer set, and observes every
	 * discoverer itself so their events reach the attached observers.
	 */
	private static final class AttachedState implements DisposalState, Observer<DiscoveryEvent<DNSService>> {

		/**
		 * Keyed by Arrays.hashCode of the address bytes; only addresses whose discoverer was
		 * created and whose announcement succeeded end up here.
		 */
		@Nonnull
		private final Map<Integer, JmDNSDiscoverer> addressDiscoverer;

		@Nonnull
		private final MulticastDynamicNameServiceAnnouncer serviceAnnouncer;

		@Nonnull
		private final Collection<Observer<DiscoveryEvent<DNSService>>> attachedObservers;

		private AttachedState(@Nonnull final MulticastDynamicNameServiceAnnouncer announcer) {
			this.addressDiscoverer = new HashMap<>();
			// Copy-on-write set: notify can iterate it from discoverer callbacks without holding
			// the adapter lock while attach or detach change it, and adding an observer twice is
			// rejected.
			this.attachedObservers = new CopyOnWriteArraySet<>();
			this.serviceAnnouncer = announcer;
		}

		@Override
		public void addAddress(@Nonnull final InetAddress address) {
			// Three steps must all succeed (create JmDNS, create the discoverer, announce); each
			// failure closes the JmDNS created for this call and returns without recording
			// anything, so addAddress never throws for these IO failures.
			final JmDNS jmDNS;
			try {
				jmDNS = JmDNS.create(address);
			} catch (final IOException e) {
				JmDNSAdapter.LOGGER.error("Unable to create new jmDNS instance for  new address '{}': {}", address, e.getMessage(), e);
				return;
			}
			final JmDNSDiscoverer discoverer;
			try {
				discoverer = new JmDNSDiscoverer(jmDNS);
			} catch (final IOException e) {
				JmDNSAdapter.LOGGER.error("Unable to attach to new address '{}': {}", address, e.getMessage(), e);
				// The JmDNS has no owner yet, so it is closed here; a failure while closing is
				// only logged, together with the original error.
				try {
					jmDNS.close();
				} catch (final IOException closeException) {
					JmDNSAdapter.LOGGER.error("Unable to close jmDNS instance upon error '{}' while attaching to new address '{}': {}",
						e.getMessage(),
						address,
						closeException.getMessage(),
						closeException
					);
				}
				return;
			}
			// The announcer returns false for addresses it ignores (e.g. loopback, non-site-local,
			// IPv6 or already announced), and such an address is dropped entirely.
			if (!serviceAnnouncer.announce(address, jmDNS)) {
				try {
					jmDNS.close();
				} catch (final IOException e) {
					JmDNSAdapter.LOGGER.error("Unable to close jmDNS instance for ignored address '{}': '{}'", address, e.getMessage(), e);
				}
				return;
			}
			// Observing the discoverer only after a successful announcement means events are
			// forwarded only for addresses that are also announced.
			discoverer.addObserver(this);
			// Adding an address whose key is already present replaces the map entry for that key.
			addressDiscoverer.put(Arrays.hashCode(address.getAddress()), discoverer);
		}

		@Override
		public boolean attach(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
			return attachedObservers.add(observer);
		}

		@Override
		public boolean detach(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
			return attachedObservers.remove(observer);
		}

		@Override
		public void dispose(@Nonnull final JmDNSAdapter context) {
			// Announcements are revoked before the discoverers are disposed; afterwards the
			// adapter switches to DisposedState, so a second dispose reaches the no-op in
			// DisposedState.
			serviceAnnouncer.revokeAll();
			addressDiscoverer.values().forEach(JmDNSDiscoverer::dispose);
			context.setState(DisposedState.INSTANCE);
		}

		@Nonnull
		@Override
		public Set<DNSService> getDiscoveredElements() {
			// Unions the elements of all current discoverers into a new set, so duplicates across
			// addresses collapse by equals and the caller may modify the result.
			return addressDiscoverer.values().stream().map(Discoverer::getDiscoveredElements).flatMap(Collection::stream).collect(Collectors.toSet());
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		/**
		 * Callback from the discoverers; it is not synchronized on the adapter and passes each
		 * event unchanged to every attached observer.
		 */
		@Override
		public void notify(final DiscoveryEvent<DNSService> dnsServiceDiscoveryEvent) {
			Validate.notNull(dnsServiceDiscoveryEvent, "'dnsServiceDiscoveryEvent' must not be null");
			attachedObservers.forEach(observer -> observer.notify(dnsServiceDiscoveryEvent));
		}

		@Override
		public void removeAddress(@Nonnull final InetAddress address) {
			// Revoking first and then looking up the discoverer keeps the two maps in step; a
			// warning is logged only when an announcement existed but no discoverer did.
			final boolean wasRevoked = serviceAnnouncer.revoke(address);
			final JmDNSDiscoverer discoverer = addressDiscoverer.remove(Arrays.hashCode(address.getAddress()));
			if (discoverer == null) {
				if (wasRevoked) {
					JmDNSAdapter.LOGGER.warn("No discoverer found for removed and announced address '{}' ", address);
				}
				return;
			}
			// The discoverer stops forwarding events here and is disposed.
			discoverer.removeObserver(this);
			discoverer.dispose();
			JmDNSAdapter.LOGGER.trace("Discoverer '{}' for address '{}' dropped.", discoverer, address);
		}

		@Nonnull
		@Override
		public String toString() {
			return "ATTACHED";
		}
	}

	/**
	 * Terminal state: every operation throws DisposedException except dispose, which does nothing,
	 * and isDisposed, which reports true.
	 */
	private enum DisposedState implements DisposalState {
		INSTANCE;

		@Override
		@SuppressWarnings("checkstyle:hiddenfield")
		public void addAddress(@Nonnull final InetAddress address) {
			throw new DisposedException("Already disposed");
		}

		@Override
		@SuppressWarnings("checkstyle:hiddenfield")
		public boolean attach(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
			throw new DisposedException("Already disposed");
		}

		@Override
		@SuppressWarnings("checkstyle:hiddenfield")
		public boolean detach(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
			throw new DisposedException("Already disposed");
		}

		@Override
		public void dispose(@Nonnull final JmDNSAdapter context) {
			
		}

		@Nonnull
		@Override
		public Set<DNSService> getDiscoveredElements() {
			throw new DisposedException("Already disposed");
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Override
		@SuppressWarnings("checkstyle:hiddenfield")
		public void removeAddress(@Nonnull final InetAddress address) {
			throw new DisposedException("Already disposed");
		}

		@Nonnull
		@Override
		public String toString() {
			return "DISPOSED";
		}
	}

	/**
	 * Operations the adapter forwards to its current state; dispose receives the adapter so the
	 * state can replace itself.
	 */
	private interface DisposalState {

		void addAddress(@Nonnull final InetAddress address);

		boolean attach(@Nonnull Observer<DiscoveryEvent<DNSService>> observer);

		boolean detach(@Nonnull Observer<DiscoveryEvent<DNSService>> observer);

		void dispose(@Nonnull final JmDNSAdapter context);

		@Nonnull
		Set<DNSService> getDiscoveredElements();
		
		boolean isDisposed();

		void removeAddress(@Nonnull final InetAddress address);
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(JmDNSAdapter.class);

	/**
	 * Starts as AttachedState and changes only once, to DisposedState; reads and writes happen
	 * under the adapter's monitor, apart from toString.
	 */
	@Nonnull
	private DisposalState state;

	/**
	 * Creates a {@link JmDNSAdapter} without any connected network interface.
	 *
	 * @param announcer Service announcer to broadcast this instance
	 */
	public JmDNSAdapter(@Nonnull final MulticastDynamicNameServiceAnnouncer announcer) {
		// The announcer is shared by all addresses; a null announcer fails here instead of on the
		// first addAddress.
		this.state = new AttachedState(Validate.notNull(announcer, "'announcer' must not be null"));
	}

	@Override
	public final synchronized void addAddress(@Nonnull final InetAddress address) {
		Validate.notNull(address, "'address' must not be null");
		state.addAddress(address);
	}

	@Override
	public final synchronized boolean attach(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
		return state.attach(Validate.notNull(observer, "'observer' must not be null"));
	}

	@Override
	public final synchronized boolean detach(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
		return state.detach(Validate.notNull(observer, "'observer' must not be null"));
	}

	@Override
	public final synchronized void dispose() {
		state.dispose(this);
	}

	@Nonnull
	@Override
	public final synchronized Set<DNSService> getDiscoveredElements() {
		return state.getDiscoveredElements();
	}
	
	@Override
	public final synchronized boolean isDisposed() {
		return state.isDisposed();
	}

	@Override
	public final synchronized void removeAddress(@Nonnull final InetAddress address) {
		Validate.notNull(address, "'address' must not be null");
		state.removeAddress(address);
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), state);
	}

	/**
	 * Called from dispose while the adapter lock is already held; the monitor is reentrant, so
	 * this does not block.
	 */
	private synchronized void setState(@Nonnull final DisposalState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		state = newState;
	}
}
