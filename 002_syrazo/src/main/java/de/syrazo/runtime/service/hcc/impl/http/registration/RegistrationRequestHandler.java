/*
 * Serves registration requests through a swappable state object that is either enabled or
 * disabled. In the enabled state, only POST requests are answered: the request's command
 * parameter, lowercased, selects one of four registered commands, which runs against the shared
 * RegistrationContext. Anything else gets an empty 400 response. In the disabled state, every
 * request gets the one response that was passed to disableRegistration. Switching is done by the
 * current state calling back setRegistrationState, and the context is carried through both states
 * so that enabling again can rebuild the command map.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationRequestHandler implements IOLITEHTTPRequestHandler {
    @Nonnull
    public static final String CONTEXT_PATH = "register";
    @Nonnull
    public static final String REGISTER_UI_PATH = "register.html";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RegistrationRequestHandler.class);
    /**
     * Holds the current state, which starts as enabled. It is replaced only through
     * setRegistrationState, which the state objects call during enable and disable.
     */
    @Nonnull
    private RegistrationState registrationState;

    public RegistrationRequestHandler(@Nonnull RegistrationContext context) {
        // Validate.notNull returns its argument, so the null check and the hand-over to the first
        // enabled state happen in one expression.
        this.registrationState = new RegistrationEnabledState(Validate.notNull(context, "context must not be null"));
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(
                                    IOLITEHTTPRequest request,
                                    EntityIdentifier callerEntityID,
                                    String subPath) {
        // Both arguments are checked here so that either state receives the non-null values its
        // parameters declare; callerEntityID is neither checked nor passed on.
        Validate.notNull(request, "request must not be null");
        Validate.notNull(subPath, "subPath must not be null");

        return registrationState.handleRequest(request, subPath);
    }

    /**
     * While registration is enabled, the given response is stored and then returned for every
     * later request until registration is enabled again. If it is already disabled, the call
     * changes nothing and the first stored response stays in place.
     */
    public final synchronized void disableRegistration(
        IOLITEHTTPResponse standardResponse) {

        Validate.notNull(standardResponse, "standardResponse must not be null");

        registrationState.disableRegistration(this, standardResponse);
    }

    /**
     * From the disabled state this builds a fresh enabled state; if registration is already
     * enabled, the state object ignores the call.
     */
    public final synchronized void enableRegistration() {
        registrationState.enableRegistration(this);
        LOGGER.debug("Registration enabled.");
    }

    @Override
    public final void handlerRemoved(
        @Nonnull String mapping, 
                      EntityIdentifier callerEntityID) {

        // Nothing to do here.
    }

    @Override
    public final String toString() {
        return String.format("%s{registrationState=%s}", this.getClass().getSimpleName(), registrationState);
    }

    /**
     * Called only from the nested state classes. The assert runs only when assertions are enabled,
     * so otherwise a null would be stored unchecked.
     */
    private void setRegistrationState(RegistrationState newState) {
        assert newState != null : "newState must not be null";

        registrationState = newState;
    }

    /**
     * Each state decides on its own what a transition means: it either swaps itself out through
     * the handler it receives, or does nothing.
     */
    private interface RegistrationState {
        void disableRegistration(@Nonnull RegistrationRequestHandler registrationRequestHandler,
                                 @Nonnull IOLITEHTTPResponse httpResponse);
        void enableRegistration(@Nonnull RegistrationRequestHandler registrationRequestHandler);
        IOLITEHTTPResponse handleRequest(@Nonnull IOLITEHTTPRequest request, @Nonnull String subPath);
    }

    private static final class RegistrationEnabledState implements RegistrationState {
        @Nonnull
        private static final String COMMAND_NAME_LOCALIZED_MESSAGES = "localized_messages";
        @Nonnull
        private static final String COMMAND_NAME_HAS_USERS = "has_users";
        @Nonnull
        private static final String COMMAND_NAME_CHECK_USERNAME = "check_username";
        @Nonnull
        private static final String COMMAND_NAME_CREATE_USER = "create_user";

        /**
         * All keys are lowercase constants, which is why handlePostRequest lowercases the
         * parameter before the lookup.
         */
        private final Map<String, RegistrationCommand> commandMap = new HashMap<>();
        private final RegistrationContext commandContext;

        /**
         * Every enabled state gets its own set of command instances, so enabling again after a
         * disable builds new ones.
         */
        private RegistrationEnabledState(
            @Nonnull RegistrationContext commandContext) {

            this.commandContext = commandContext;

            commandMap.put(COMMAND_NAME_LOCALIZED_MESSAGES, new LocalizedMessagesCommand());
            commandMap.put(COMMAND_NAME_HAS_USERS, new HasUsersCommand());
            commandMap.put(COMMAND_NAME_CHECK_USERNAME, new CheckUsernameCommand());
            commandMap.put(COMMAND_NAME_CREATE_USER, new CreateUserCommand());
        }

        @Override
        public void disableRegistration(
            @Nonnull RegistrationRequestHandler registrationRequestHandler,
            @Nonnull IOLITEHTTPResponse httpResponse) {

            // The context is handed to the disabled state only so that enableRegistration can
            // later build a new enabled state from it.
            registrationRequestHandler.setRegistrationState(new RegistrationDisabledState(commandContext, httpResponse));
            LOGGER.debug("Registration disabled.");
        }

        @Override
        public void enableRegistration(@Nonnull RegistrationRequestHandler registrationRequestHandler) {
            // Nothing to do here: registration already enabled.
        }

        @Override
        public IOLITEHTTPResponse handleRequest(
            @Nonnull IOLITEHTTPRequest request,
            @Nonnull String subPath) {

            // Any method other than POST yields an empty 400 response; subPath is not used in this
            // state.
            if (request.getRequestMethod() == HTTPRequestMethod.POST) {
                return handlePostRequest(new HTTPRequestAdapter(request));
            } else {
                return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
            }
        }

        @Override
        @Nonnull
        public String toString() {
            return "REGISTRATION_ENABLED";
        }

        /**
         * The command parameter is taken from the adapted request, and the same adapter is then
         * passed to the chosen command.
         */
        private IOLITEHTTPResponse handlePostRequest(@Nonnull RegistrationRequest request) {
            String commandParameter = request.getCommandParameter();

            // A missing command parameter gets a 400 response without a log entry, unlike an
            // unknown command.
            if (commandParameter == null) {
                return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
            }

            // For example, a parameter of "Has_Users" becomes "has_users" and selects
            // HasUsersCommand, while "hasusers" finds no entry and gets a 400.
            RegistrationCommand command = commandMap.get(commandParameter.toLowerCase());

            if (command == null) {
                LOGGER.warn("Received invalid command '{}'", commandParameter);
                return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
            }

            return command.execute(commandContext, request);
        }
    }

    private static final class RegistrationDisabledState implements RegistrationState {
        @Nonnull
        private final RegistrationContext registrationContext;
        @Nonnull
        private final IOLITEHTTPResponse httpResponse;

        private RegistrationDisabledState(
            @Nonnull RegistrationContext registrationContext,
            @Nonnull IOLITEHTTPResponse httpResponse) {

            this.registrationContext = registrationContext;
            this.httpResponse = httpResponse;
        }

        @Override
        public void disableRegistration(
            @Nonnull RegistrationRequestHandler registrationRequestHandler,
            @Nonnull IOLITEHTTPResponse httpResponse) {

            // Nothing to do here: registration already disabled.
        }

        @Override
        public void enableRegistration(@Nonnull RegistrationRequestHandler registrationRequestHandler) {
            // This builds a new command map from the same context that was kept since disable.
            registrationRequestHandler.setRegistrationState(new RegistrationEnabledState(registrationContext));
            LOGGER.debug("Registration enabled.");
        }

        @Override
        public IOLITEHTTPResponse handleRequest(
            @Nonnull IOLITEHTTPRequest request,
            @Nonnull String subPath) {

            LOGGER.debug("Returning passed response on request due to disabled registration.");
            // The same response object is returned for every request, whatever its method or path.
            return httpResponse;
        }

        @Override
        @Nonnull
        public String toString() {
            return "REGISTRATION_DISABLED_STATE";
        }
    }
}
