/*
 * Declares the storage runtime service and its fixed identifier; clients obtain
 * SYRAZOStorageServiceAccess objects through it.
 */
package de.syrazo.runtime.service.storage;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZOStorageService extends SYRAZORuntimeService<SYRAZOStorageServiceAccess> {

    final static ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOStorageService.class, "SYRAZO Storage Service");

}
