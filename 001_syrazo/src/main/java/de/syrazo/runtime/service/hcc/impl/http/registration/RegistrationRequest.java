/*
 * Adds the form parameters that registration commands read to an HTTP request.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPRequest;

/**
 * HTTP parts required for the <code>RegistrationRequestHandler</code>
 * 
 * @see RegistrationRequestHandler
 * 
 */
interface RegistrationRequest extends IOLITEHTTPRequest {

    /**
     * Lowercased before lookup, so command names match case-insensitively; null gives a bad
     * request.
     */
    String getCommandParameter();

    String getUsernameParameter();

    String getSuperPINParameter();

    String getPasswordParameter();

    String getBoxNameParameter();

    String getLanguageParameter();

}
