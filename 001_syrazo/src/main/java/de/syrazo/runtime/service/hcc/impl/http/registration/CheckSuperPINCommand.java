/*
 * Checks a super PIN sent with a registration request against the registration context and answers
 * SUCCESS or INVALID_SUPER_PIN. A missing parameter gets INVALID_SUPER_PIN without asking the
 * context. The PIN is copied into a char array so that the copy can be overwritten once the check
 * is done.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.Arrays;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <p>
 * Checks a given SuperPIN against the {@link RegistrationContext}.
 * </p>
 *
 *
 */
final class CheckSuperPINCommand implements RegistrationCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(CheckSuperPINCommand.class);

    private static final long serialVersionUID = -5496204317574918282L;

    @Override
    public IOLITEHTTPResponse execute(final RegistrationContext context, final RegistrationRequest request) {

        // Validate.notNull throws a NullPointerException with the given message, so a null
        // argument stops here before any parameter is read.
        Validate.notNull(context, "context must not be null");
        Validate.notNull(request, "request must not be null");

        final String superPINParameter = request.getSuperPINParameter();
        if (null == superPINParameter) {
            CheckSuperPINCommand.LOGGER.debug("Request does not contain a super PIN. Responding with INVALID_SUPER_PIN");
            return SetupResponse.INVALID_SUPER_PIN.createResponse();
        }

        final char[] superPIN = superPINParameter.toCharArray();
        try {
            // The finally block runs whether checkSuperPIN returns or throws, so the array is
            // overwritten on both paths.
            return (context.checkSuperPIN(superPIN) ? SetupResponse.SUCCESS : SetupResponse.INVALID_SUPER_PIN).createResponse();
        } finally {
            // SECURITY: Clean up super PIN after use
            Arrays.fill(superPIN, '0');
        }
    }

}
