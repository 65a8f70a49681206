/*
 * Gives one component its view of discovery: a registry built from a UPnP control point and the
 * shared DNS-SD discoverer, plus subscriptions to interface changes taken through an
 * ObservableDiscoverer. Every Disposeable returned by observeDiscovery is also kept here, so
 * disposing this access disposes the registry and then each subscription it still holds.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;
import de.syrazo.common.discovery.util.DisposeableDiscovererRegistry;
import de.syrazo.runtime.service.discovery.DiscoveryObserveException;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.discovery.impl.dnssd.JmmDNSServiceDiscoverer;
import de.syrazo.runtime.service.discovery.impl.upnp.DisposableControlPoint;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SharedDisposeableReference;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides access to the discovery service for components.
 * 
 */
final class DiscoveryServiceAccess
	extends AbstractDisposeable
	implements SYRAZODiscoveryServiceAccess {
	
	/**
	 * Source of subscriptions; ObservingNetworkDiscoverer implements it and throws when the same
	 * observer is attached twice.
	 */
	interface ObservableDiscoverer {

		@Nonnull
		Disposeable attach(DiscoveryObserver discoveryObserver) throws DiscoveryObserveException;
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryServiceAccess.class);
	
	/**
	 * createNewInstance wraps the cling control point in a new DisposableControlPoint each time it
	 * is called.
	 */
	private static final class ControlPointReference
		extends SharedDisposeableReference<UPnPControlPoint> {

		@Nonnull
		private final ControlPoint controlPoint;
		
		private ControlPointReference(@Nonnull ControlPoint clingControlPoint) {
			controlPoint = Validate.notNull(clingControlPoint, "clingControlPoint must not be null");
		}
		
		@Override
		protected DisposeableReference<UPnPControlPoint> createNewInstance() {
			DisposableControlPoint disposableControlPoint = new DisposableControlPoint(controlPoint);
			return new DisposeableReference<UPnPControlPoint>(disposableControlPoint, disposableControlPoint);
		}
	}
	
	@Nonnull
	private final ObservableDiscoverer discoveryService;
	
	@Nonnull
	private final DisposeableDiscovererRegistry discovererRegistry;
	
	/**
	 * Handles of the subscriptions made through this access, disposed together with it.
	 */
	@Nonnull
	private final Collection<Disposeable> discoveryObservers = new CopyOnWriteArraySet<Disposeable>();
	
	DiscoveryServiceAccess(
			@Nonnull ControlPoint controlPoint,
			@Nonnull ObservableDiscoverer discoverer) {
		discoveryService = Validate.notNull(discoverer, "discoverer must not be null");
		
		// DNS-SD discovery comes from a shared instance obtained through a static getter, while
		// the control point reference is created for each access object.
		SharedDisposeableReference<DNSServiceDiscoverer> disposableDNS = JmmDNSServiceDiscoverer.getSharedInstance();
		discovererRegistry = new DisposeableDiscovererRegistry(new ControlPointReference(controlPoint), disposableDNS);
	}

	@Override
	@Nonnull
	public DiscovererRegistry getDiscovererRegistry() {
		return discovererRegistry;
	}

	@Override
	@Nonnull
	public Disposeable observeDiscovery(DiscoveryObserver discoveryObserver) throws DiscoveryObserveException {
		Validate.notNull(discoveryObserver, "argument observer must not be null");
		// attach runs before the lock is taken, so a failing attach leaves the set unchanged and
		// its exception reaches the caller.
		Disposeable disposeable = discoveryService.attach(discoveryObserver);
		// The lock keeps an add from overlapping with the dispose loop, which holds the same lock.
		synchronized(discoveryObservers) {
			if(!discoveryObservers.add(disposeable)) {
				LOGGER.warn("The same disposable '{}' was returned twice!", disposeable);
			}
		}
		return disposeable;
	}

	@Override
	protected void disposeHook() {
		// The registry is disposed first, then each subscription; for ObservingNetworkDiscoverer
		// handles this detaches the observer.
		discovererRegistry.dispose();
		synchronized(discoveryObservers) {
			for (Disposeable discoveryObserver : discoveryObservers) {
				discoveryObserver.dispose();
			}
			discoveryObservers.clear();
		}
	}

	@Override
	public String toString() {
		return String.format("%s{Observers=%s}", getClass().getSimpleName(),
				discoveryObservers.size());
	}
}
