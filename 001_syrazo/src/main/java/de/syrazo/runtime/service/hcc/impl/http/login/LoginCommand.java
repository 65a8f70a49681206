package de.syrazo.runtime.service.hcc.impl.http.login;

import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

/**
 *
 * Interface for handling login commands.
 *
 *
 */
interface LoginCommand {

    /**
     *
     * Executes a command which is given by the HTTP-request.
     *
     * @param request the HTTP-request to be executed
     * @return the response to the HTTP-request
     */
    @Nonnull
    IOLITEHTTPResponse execute(@Nonnull IOLITEHTTPRequest request);

}
