/*
 * Reports whether a username is still free: USERNAME_ALREADY_EXISTS if the context knows the name,
 * SUCCESS if it does not, and INVALID_USERNAME when no name was sent.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <p>
 * Checks whether a given username already exists.
 * </p>
 *
 *
 */
class CheckUsernameCommand implements RegistrationCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(CheckUsernameCommand.class);

    private static final long serialVersionUID = -3152974311936029540L;

    @Override
    public final IOLITEHTTPResponse execute(final RegistrationContext context, final RegistrationRequest request) {
        Validate.notNull(context, "context must not be null");
        Validate.notNull(request, "request must not be null");

        final String usernameParameter = request.getUsernameParameter();
        if (null == usernameParameter) {
            CheckUsernameCommand.LOGGER.debug("No username passed. Responsing with INVALID_USERNAME");
            return SetupResponse.INVALID_USERNAME.createResponse();
        }

        // SUCCESS here means the name is not taken; an empty name is passed to userExists as is,
        // since the empty-name check exists only in CreateUserCommand.
        return (context.userExists(usernameParameter) ? SetupResponse.USERNAME_ALREADY_EXISTS : SetupResponse.SUCCESS).createResponse();
    }

}
