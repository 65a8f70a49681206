/*
 * Serves the login context path. It accepts only POST requests, reads the "command" parameter,
 * lowercases it and dispatches to one of two command objects built in the constructor. It returns
 * whatever response that command produces. A missing or unrecognized command gets an empty 400
 * response, and any other HTTP method gets an empty 405. The command map is filled once in the
 * constructor and only read afterwards, so all requests share the same command instances.
 */
package de.syrazo.runtime.service.resident.ui.login;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.resident.ui.user.UserManagementFacade;

import java.util.HashMap;
import java.util.Map;

import static java.util.Objects.requireNonNull;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for the "login" sub path processing the login process for a user
 * object.
 */
public class LoginUIHTTPRequestHandler implements IOLITEHTTPRequestHandler {
    public static final @Nonnull String LOGIN_UI_PATH = "login.html";
    public static final String CONTEXT_PATH = "login";

    private static final @Nonnull String PARAMETER_COMMAND = "command";

    private static final @Nonnull String COMMAND_LOGIN = "login";

    private static final @Nonnull String COMMAND_MESSAGE_LOCALIZATION = "localized_messages";

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(LoginUIHTTPRequestHandler.class);

    /**
     * Keys are lowercase command names; handleRequest lowercases the incoming parameter before the
     * lookup, so any key added here must also be lowercase or it can never be reached.
     */
    private final @Nonnull Map<String, LoginCommand> commandMap = new HashMap<>(2);

    /**
     * Constructor.
     *
     * @param httpServiceFacade     that provides used services
     * @param userManagementFacade  that manages user objects
     * @param redirectionURL url to be redirected to go the home page.
     */
    public LoginUIHTTPRequestHandler(final @Nonnull HTTPServiceFacade httpServiceFacade,
                                     final @Nonnull UserManagementFacade userManagementFacade,
                                     final @Nonnull String redirectionURL) {
        requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
        requireNonNull(userManagementFacade, "'userManagementFacade' must not be null");
        requireNonNull(redirectionURL, "'redirectionURL' must not be null");

        // Only the authentication command receives the facades and the redirection URL; the
        // localized-messages command is built without arguments.
        this.commandMap.put(COMMAND_LOGIN, new AuthenticationCommand(httpServiceFacade, userManagementFacade,
                redirectionURL));
        this.commandMap.put(COMMAND_MESSAGE_LOCALIZATION, new LocalizedMessagesCommand());
    }

    @Override
    public final @Nonnull IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
                                                           final EntityIdentifier callerID, final String subPath) {
        requireNonNull(request, "'request' must not be null");

        // The method is checked before the parameter is read, so a GET carrying a valid command
        // still gets 405, not 400.
        if (request.getRequestMethod() != HTTPRequestMethod.POST) {
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        }

        final String command = request.getParameter(PARAMETER_COMMAND);
        if (command == null) {
            LOGGER.trace("Required parameter '{}' not set.", PARAMETER_COMMAND);

            //no command is set.
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // Lowercasing makes matching case-insensitive: "LOGIN" and "Login" both resolve to the
        // authentication command, while "logon" finds nothing and ends in 400.
        final LoginCommand loginCommand = this.commandMap.get(command.toLowerCase());
        if (loginCommand == null) {
            LOGGER.trace("Command '{}' unknown.", command);

            //no command associated to command string.
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        //execute the login command.
        return loginCommand.execute(request);
    }

    /**
     * The handler keeps no per-mapping state, so removing it needs no cleanup.
     */
    @Override
    public void handlerRemoved(final @Nonnull String mapping, final EntityIdentifier oldCallerID) {
        //Nothing to do here
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}
