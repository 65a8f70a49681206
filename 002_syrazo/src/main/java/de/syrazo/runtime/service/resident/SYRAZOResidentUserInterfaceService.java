package de.syrazo.runtime.service.resident;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Definition of the user interface provided by the SYRAZO runtime.
 */
public interface SYRAZOResidentUserInterfaceService extends SYRAZORuntimeService<EmptyIOLITEAPI> {
    /**
     * Identifier under which the runtime registers this service; the resident UI implementation
     * passes it to its superclass.
     */
    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(
        SYRAZOResidentUserInterfaceService.class, "Resident User Interface Service");
}
