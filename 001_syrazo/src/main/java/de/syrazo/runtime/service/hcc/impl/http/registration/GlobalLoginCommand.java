/*
 * Registers a box under the sent box name and redirects the client with HTTP 302 to the global
 * login URL from the context. When that URL ends with "=", the token returned by registerBox is
 * appended as the value of its last parameter; otherwise the URL is used unchanged and the token
 * is not sent. A missing box name gets INVALID_BOX_NAME and no box is registered.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <p>
 * Registers a box for an unselected user and forwards to another service for authentication.
 * </p>
 *
 *
 */
class GlobalLoginCommand implements RegistrationCommand {

    private static final long serialVersionUID = -6298381881648670688L;
    private final static Logger LOGGER = LoggerFactory.getLogger(GlobalLoginCommand.class);

    @Override
    public final IOLITEHTTPResponse execute(final RegistrationContext context, final RegistrationRequest request) {
        Validate.notNull(context, "context must not be null");
        Validate.notNull(request, "request must not be null");

        final String boxNameParameter = request.getBoxNameParameter();
        if (null == boxNameParameter) {
            GlobalLoginCommand.LOGGER.debug("No box parameter passed. Responding with INVALID_BOX_NAME.");
            return SetupResponse.INVALID_BOX_NAME.createResponse();
        }

        final String registerUrl = context.getGlobalLoginURL();
        // registerBox runs whichever form the URL has; for a URL ending in "box=" and token T the
        // redirect goes to "...box=T".
        final String boxRegistrationToken = context.registerBox(boxNameParameter);
        return new Redirect302Response(registerUrl.endsWith("=") ? registerUrl + boxRegistrationToken : registerUrl);
    }
}
