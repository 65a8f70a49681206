package de.syrazo.runtime.service.http;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

/**
 * SYRAZO HTTP service interface. No methods are declared in this interface. However, the service implementation MUST offer a no-argument constructor.
 */
public interface IOLITEHTTPService extends SYRAZORuntimeService<IOLITEHTTPServiceAccess>, SYRAZOUserManagementServiceObserver {
	
	/** The identifier for this runtime service. */
	ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(IOLITEHTTPService.class, "SYRAZO HTTP Service");
}
