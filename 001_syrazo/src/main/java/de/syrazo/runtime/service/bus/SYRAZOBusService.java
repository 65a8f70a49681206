package de.syrazo.runtime.service.bus;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Runtime service that hands out SYRAZOBusServiceAccess instances.
 */
public interface SYRAZOBusService extends SYRAZORuntimeService<SYRAZOBusServiceAccess> {

    /**
     * Shared identifier that AbstractSYRAZOBusService registers under.
     */
    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOBusService.class, "SYRAZO Bus");

}
