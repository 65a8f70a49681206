/*
 * Common contract for the login commands: each turns one HTTP request into a response.
 */
package de.syrazo.runtime.service.resident.ui.login;

import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

interface LoginCommand {
    @Nonnull
    IOLITEHTTPResponse execute(@Nonnull IOLITEHTTPRequest request);
}
