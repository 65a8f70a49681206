/*
 * Declares the remote access runtime service type and its fixed identifier, with
 * SYRAZORemoteAccessServiceAccess as its access type.
 */
package de.syrazo.runtime.service.remoteaccess;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZORemoteAccessService extends SYRAZORuntimeService<SYRAZORemoteAccessServiceAccess> {
	ServiceIdentifier IDENTIFIER =
			ServiceIdentifier.create(SYRAZORemoteAccessService.class, "SYRAZO Remote Access Service");
}
