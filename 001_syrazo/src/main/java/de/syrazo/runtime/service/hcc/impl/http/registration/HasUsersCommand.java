/*
 * Answers TRUE when the context reports at least one user and FALSE when its user collection is
 * empty.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import org.apache.commons.lang3.Validate;

/**
 *
 * <p>
 * Checks whether users exist in HCCs user management service.
 * </p>
 *
 *
 */
class HasUsersCommand implements RegistrationCommand {

    private static final long serialVersionUID = 5830420536627454885L;

    @Override
    public final IOLITEHTTPResponse execute(final RegistrationContext context, final RegistrationRequest request) {
        Validate.notNull(context, "context must not be null");
        Validate.notNull(request, "request must not be null");

        // The request is only null-checked; none of its parameters affect the answer.
        return context.getUsers().isEmpty() ? SetupResponse.FALSE.createResponse() : SetupResponse.TRUE.createResponse();
    }

}
