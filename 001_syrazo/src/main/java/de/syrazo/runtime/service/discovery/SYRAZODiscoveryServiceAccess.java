/*
 * Declares what a component receives from the discovery service: a registry of discoverers, and a
 * subscription to network interface changes whose returned Disposeable is the handle for it.
 */
package de.syrazo.runtime.service.discovery;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

public interface SYRAZODiscoveryServiceAccess extends IOLITEAPI {

	@Nonnull
	DiscovererRegistry getDiscovererRegistry();

	@Nonnull
	Disposeable observeDiscovery(DiscoveryObserver discoveryObserver) throws DiscoveryObserveException;
}
