package de.syrazo.runtime.service.discovery;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Runtime service that hands out SYRAZODiscoveryServiceAccess objects to components.
 */
public interface SYRAZODiscoveryService extends
  SYRAZORuntimeService<SYRAZODiscoveryServiceAccess> {

  // service description
  static final ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZODiscoveryService.class, "SYRAZO Discovery Service");

}
