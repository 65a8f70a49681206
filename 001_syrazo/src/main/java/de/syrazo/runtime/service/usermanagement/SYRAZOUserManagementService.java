package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * The SYRAZOUserManagementService contains methods allowing an observer to
 * subscribe to the SYRAZOUserManagementService and to create, retrieve, update and remove users.
 */
public interface SYRAZOUserManagementService extends SYRAZORuntimeService<SYRAZOUserManagementServiceAccess> {
    /**
     * The identifier.
     */
    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOUserManagementService.class,
            "SYRAZO User Management Service");
}
