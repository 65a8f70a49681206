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

import static org.apache.commons.lang3.Validate.notNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP request handler for the custom login UI.
 * <p>
 * This request handler contains the logic on how all possible commands and parameters of {@code login.html} work.
 */
public class LoginUIHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Mount point of this handler. The callback handler builds its login redirect from
     * LOGIN_UI_PATH, not from this value.
     */
    public static final String CONTEXT_PATH = "login";
    @Nonnull
    public static final String LOGIN_UI_PATH = "login.html";

    /**
     * The post parameter used to issue a command to the login UI (crude command pattern).
     */
    @Nonnull
    private static final String PARAMETER_COMMAND = "command";
    /**
     * The command used to login.
     */
    @Nonnull
    private static final String COMMAND_LOGIN = "login";
    /**
     * The path of the HomeOS portal.
     */
    @Nonnull
    public static final String HCC_UI_PATH = "homeos2.html";
    /**
     * The command used to retrieve localized message strings.
     */
    @Nonnull
    private static final String COMMAND_MESSAGE_LOCALIZATION = "localized_messages";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LoginUIHTTPRequestHandler.class);

    /**
     * A map of all supported commands.
     */
    @Nonnull
    private final Map<String, LoginCommand> commandMap = new HashMap<>(2);

    /**
     * Create a new, immutable login UI request handler using the supplied HCC services stub.
     *
     * @param hccIn The HCC service stub to supply the authentication command.
     */
    public LoginUIHTTPRequestHandler(final HCCServicesStub hccIn) {
        // Keys are lower-case because handleRequest lower-cases the incoming command before
        // lookup. A key with upper-case letters could never be matched.
        commandMap.put(COMMAND_LOGIN, new AuthenticationCommand(notNull(hccIn, "hccIn must not be null")));
        commandMap.put(COMMAND_MESSAGE_LOCALIZATION, new LocalizedMessagesCommand());
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
                                                  final String subPath) {
        // Only the request is checked. Caller entity and sub path are not used, so this handler
        // also serves unauthenticated callers, which the login page needs.
        notNull(request, "request must not be null");
        // Only POST is accepted. Any other method gets 405 before the command parameter is read.
        if (request.getRequestMethod() != HTTPRequestMethod.POST) {
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        }
        final String command = request.getParameter(PARAMETER_COMMAND);
        // A missing command is a client error and is answered with 400. It is logged at trace
        // level only.
        if (command == null) {
            LOGGER.trace("Required parameter '{}' not set.", PARAMETER_COMMAND);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }
        // The lookup ignores case, so "LOGIN" and "login" select the same command. toLowerCase
        // uses the default locale.
        final LoginCommand loginCommand = commandMap.get(command.toLowerCase());
        if (loginCommand == null) {
            LOGGER.trace("Command '{}' unknown.", command);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }
        // The command builds the whole response. This handler adds no status or headers of its
        // own.
        return loginCommand.execute(request);
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
        // nothing to do
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

}
