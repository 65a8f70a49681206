/*
 * Runtime service for app management, registered under IDENTIFIER, whose access object is
 * SYRAZOAppManagementServiceAccess; the lifecycle work is supplied from outside through
 * setLifecycleExecutor.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZOAppManagementService extends SYRAZORuntimeService<SYRAZOAppManagementServiceAccess> {

    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOAppManagementService.class, "SYRAZO App Management");

    void setLifecycleExecutor(final LifecycleExecutor executor);
}
