package de.syrazo.runtime.service.hcc;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * The interface to the Home Control Center.
 * This service provides access to control and maintenance functions,
 * which obviously should be handled with high care.
 *
 */
public interface IOLITEHCCService extends SYRAZORuntimeService<IOLITEHCCServiceAccess> {

    /**
     * Interface field, so implicitly public, static and final; shared by all implementations.
     */
    final ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(IOLITEHCCService.class, "Home Control Center");

}
