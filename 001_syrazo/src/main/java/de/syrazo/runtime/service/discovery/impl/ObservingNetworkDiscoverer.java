/*
 * Keeps the set of observers of network interface changes and registers each one with the caching
 * topology listener that the discovery service attached to JmmDNS. attach adds an observer and
 * returns a Disposeable whose disposal calls detach, which removes it from both the listener and
 * the set; both methods are synchronized on this object.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.runtime.service.discovery.DiscoveryObserveException;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.runtime.service.discovery.impl.dnssd.CachingNetworkTopologyListener;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class ObservingNetworkDiscoverer implements DiscoveryServiceAccess.ObservableDiscoverer {

	/**
	 * Handle returned to the caller; disposing it detaches the observer it was created for.
	 */
	private static final class DetachingDisposeable extends AbstractDisposeable {
		@Nonnull
		private final ObservingNetworkDiscoverer networkDiscoverer;

		@Nonnull
		private final DiscoveryObserver observer;

		private DetachingDisposeable(
				@Nonnull ObservingNetworkDiscoverer discoverer,
				@Nonnull DiscoveryObserver discoveryObserver) {
			networkDiscoverer = discoverer;
			observer = discoveryObserver;
		}

		@Override
		protected void disposeHook() {
			networkDiscoverer.detach(observer);
		}
	}

	@Nonnull
	private final CachingNetworkTopologyListener cachingTopologyListener;

	@Nonnull
	private final Set<DiscoveryObserver> discoveryObservers = new CopyOnWriteArraySet<DiscoveryObserver>();

	ObservingNetworkDiscoverer(
		@Nonnull CachingNetworkTopologyListener topologyListener) {
		cachingTopologyListener = Validate.notNull(topologyListener, "topologyListener must not be null");
	}

	@Nonnull
	@Override
	public final synchronized Disposeable attach(DiscoveryObserver discoveryObserver) throws DiscoveryObserveException {
		Validate.notNull(discoveryObserver, "observer must not be null");
		
		// An observer already in the set is rejected with a checked exception rather than being
		// registered twice.
		if(!discoveryObservers.add(discoveryObserver)) {
			throw new DiscoveryObserveException(String.format(
				"The %s '%s' is already observing the network discovery",
				DiscoveryObserver.class.getSimpleName(), discoveryObserver));
		}

		Disposeable disposeable = new DetachingDisposeable(this,discoveryObserver);
		// If attachObserver throws, the finally block removes the observer from the set, so a
		// later attach of it is not rejected; the exception still propagates.
		boolean attached = false;
		try {
			cachingTopologyListener.attachObserver(discoveryObserver);
			attached = true;
		} finally {
			if(!attached) {
				discoveryObservers.remove(discoveryObserver);
			}
		}
		return disposeable;
	}

	private synchronized boolean detach(
			@Nonnull DiscoveryObserver discoveryObserver
	) {
		Validate.notNull(discoveryObserver, "observer must not be null");
		cachingTopologyListener.detachObserver(discoveryObserver);
		// Returns whether the observer was still in the set; the listener is told to detach it
		// either way.
		return discoveryObservers.remove(discoveryObserver);
	}

	@Override
	public final String toString() {
		return String.format("%s{discoveryObservers=%s}", getClass()
				.getSimpleName(), discoveryObservers.size());
	}
}
