package de.syrazo.runtime.service.network;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

import javax.annotation.Nonnull;

/**
 * The SYRAZO network service grants components access to the network.
 */
public interface SYRAZONetworkService extends SYRAZORuntimeService<SYRAZONetworkServiceAccess> {

	/**
	 * Identifies the SYRAZO network service.
	 */
	@Nonnull
	static final ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZONetworkService.class, "Network Service");

}
