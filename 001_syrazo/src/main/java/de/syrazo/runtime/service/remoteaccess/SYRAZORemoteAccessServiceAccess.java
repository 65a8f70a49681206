/*
 * Access type for the remote access service; it adds no methods beyond those of IOLITEAPI.
 */
package de.syrazo.runtime.service.remoteaccess;

import de.syrazo.api.IOLITEAPI;

public interface SYRAZORemoteAccessServiceAccess extends IOLITEAPI {
	// Currently empty
}
