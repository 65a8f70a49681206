/*
 * Exposes the HCC service's restart handler and session token lifetime through
 * IOLITEHCCServiceAccess, passing each call unchanged to the HCC2Service given at construction.
 */
package de.syrazo.runtime.service.hcc.impl.internals;

import de.syrazo.runtime.service.hcc.IOLITEHCCServiceAccess;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.runtime.service.hcc.impl.HCC2Service;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import org.apache.commons.lang3.Validate;

public final class HCCServiceAccess extends AbstractDisposeable implements IOLITEHCCServiceAccess {

    private final HCC2Service hccService;

    public HCCServiceAccess(final HCC2Service hccService) {
        this.hccService = Validate.notNull(hccService, "hccService must not be null");
    }

    /**
     * Disposal releases nothing; in particular, a restart handler set through this object stays
     * set on hccService.
     */
    @Override
	protected void disposeHook() {
        // nothing to do
    }

    @Override
    public void setRestartHandler(final RestartHandler handler) {
        hccService.setRestartHandler(handler);
    }

    @Override
    public void unsetRestartHandler() {
        hccService.unsetRestartHandler();
    }

    @Override
    public long getSessionTokenExpirationDuration() {
        return hccService.getSessionTokenExpirationDuration();
    }
}
