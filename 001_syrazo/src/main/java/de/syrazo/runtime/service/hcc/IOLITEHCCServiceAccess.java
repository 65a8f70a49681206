package de.syrazo.runtime.service.hcc;

import de.syrazo.api.IOLITEAPI;

/**
 * Access type bound as the type parameter of IOLITEHCCService.
 */
public interface IOLITEHCCServiceAccess extends IOLITEAPI {

	void setRestartHandler(RestartHandler restartHandler);
	void unsetRestartHandler();

    /**
     * Get SessionToken Validity Duration.
     *
     * @return Duration of validity of session token.
     */
    public long getSessionTokenExpirationDuration();

}
