/*
 * Declares the TLS runtime service type, whose access type is IOLITETLSServiceAccess.
 */
package de.syrazo.runtime.service.tls;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Runtime service providing Transport Layer Security contexts.
 */
public interface IOLITETLSService extends SYRAZORuntimeService<IOLITETLSServiceAccess> {
    /**
     * Constant identifier built from this interface and a display name.
     */
    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(IOLITETLSService.class, "SYRAZO Transport Layer Security Service");
}
