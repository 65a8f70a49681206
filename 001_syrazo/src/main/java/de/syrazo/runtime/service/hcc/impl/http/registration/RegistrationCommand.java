/*
 * Contract for one serializable registration operation.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.io.Serializable;

interface RegistrationCommand extends Serializable {

    /**
     * Builds the reply from request parameters and the shared context.
     */
    public abstract IOLITEHTTPResponse execute(RegistrationContext context, RegistrationRequest request);

}
