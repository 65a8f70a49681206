package de.syrazo.runtime.service.hcc.impl.http.login;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <p>
 * Top level login request handler. Forwards requests to commands, basing on
 * the "command"-attribute's value of the HTTP-POST request.
 * </p>
 *
 *
 */
public class LoginUIHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * The name of the context path used by syrazo developers.
     */
    public static final String CONTEXT_PATH = "login";

    /**
     * The name of the UI file of the login service, relative to the parent context path's root folder.
     */
    @Nonnull
    public static final String LOGIN_UI_PATH = "login.html";

    @Nonnull
    private static final String PARAMETER_COMMAND = "command";

    @Nonnull
    private static final String COMMAND_LOGIN = "login";

    /**
     * The name of the HCC UI file, relative to the parent context path's root folder.
     */
    @Nonnull
    public static final String HCC_UI_PATH = "homeos2.html";

    @Nonnull
    private static final String COMMAND_MESSAGE_LOCALIZATION = "localized_messages";

    /**
     * Maps command names to command objects.
     */
    @Nonnull
    private final Map<String, LoginCommand> commandMap = new HashMap<String, LoginCommand>(2);

    /**
     *
     * Creates a new request handler used for logging in to the HCC.
     *
     *
     * @param hccIn the HCC2 service context to store
     */
    public LoginUIHTTPRequestHandler(final HCCServicesStub hccIn) {
        super();
        // A null service fails fast here, when the handler is constructed, rather than on the
        // first login.
        this.commandMap.put(LoginUIHTTPRequestHandler.COMMAND_LOGIN, new AuthenticationCommand(org.apache.commons.lang3.Validate.notNull(hccIn, "hccIn must not be null")));
        this.commandMap.put(LoginUIHTTPRequestHandler.COMMAND_MESSAGE_LOCALIZATION, new LocalizedMessagesCommand());
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, @Nullable final EntityIdentifier entityID) {

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LoginUIHTTPRequestHandler.class);

    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, @Nonnull final EntityIdentifier callerEntityID, @Nullable final String subPath) {
        org.apache.commons.lang3.Validate.notNull(request, "request must not be null");

        // Only POST is accepted, so credentials never arrive as a GET request; any other method
        // gets 405.
        if (request.getRequestMethod() != HTTPRequestMethod.POST) {
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.MethodNotAllowed);
        }

        // A missing command is a client error and gets an empty 400 response.
        final String command = request.getParameter(LoginUIHTTPRequestHandler.PARAMETER_COMMAND);
        if (command == null) {
            LoginUIHTTPRequestHandler.LOGGER.trace("Required parameter '{}' not set.", LoginUIHTTPRequestHandler.PARAMETER_COMMAND);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
        }

        // Command names match regardless of case because the lookup key is lowercased; the map
        // keys are already lowercase.
        final LoginCommand loginCommand = this.commandMap.get(command.toLowerCase());
        if (loginCommand == null) {
            LoginUIHTTPRequestHandler.LOGGER.trace("Command '{}' unknown.", command);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
        }

        return loginCommand.execute(request);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    };

}
