package de.syrazo.runtime.service.setup;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Declaration of the internal SYRAZO "Setup" service.
 * <p>
 * Provides no dedicated API for other services.
 */
public interface SYRAZOSetupService extends SYRAZORuntimeService<EmptyIOLITEAPI> {
    /**
     * Identifier of this service (Name, Abstract Interface)
     */
    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOSetupService.class, "Setup Service");
}
