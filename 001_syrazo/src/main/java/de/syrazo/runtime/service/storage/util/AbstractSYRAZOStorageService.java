package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.service.storage.SYRAZOStorageService;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

/**
 * Binds the storage service identifier to SYRAZOStorageServiceAccess as the access type that
 * subclasses hand out.
 */
public abstract class AbstractSYRAZOStorageService
        extends AbstractSYRAZORuntimeService<SYRAZOStorageServiceAccess>
        implements SYRAZOStorageService {

    protected AbstractSYRAZOStorageService() {
        super(SYRAZOStorageService.IDENTIFIER, SYRAZOStorageServiceAccess.class);
    }

}
