package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * This is currently a stub - the API is not yet designed.
 */
public interface SYRAZODriverManagementService extends SYRAZORuntimeService<SYRAZODriverManagementServiceAccess> {
    
    /**
     * Fixed identifier under which this service is registered and looked up.
     */
    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZODriverManagementService.class, "SYRAZO Driver Management");

}
