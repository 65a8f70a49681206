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

/**
 * HTTP request handler for the syrazo HCC registration.
 * 
 */
public class RegistrationRequestHandler implements IOLITEHTTPRequestHandler {

    // ---------------------------- ContextConstants ---------------------------
    /** the mapping to use for this request handler */
    public static final String CONTEXT_PATH = "register";
    /** the path to the HCC registration UI */
    @Nonnull
    public static final String REGISTER_UI_PATH = "register.html";

    private static final Logger LOGGER = LoggerFactory.getLogger(RegistrationRequestHandler.class);
    // ---------------------------- Variables -----------------------------------
	volatile private RegistrationState registrationState;

    // ---------------------------- Constructor --------------------------------
    /**
     * Constructor for creating a new instance. The registration is enabled by default. To disable register
     * {@link #disableRegistration(IOLITEHTTPResponse)} must be called.
     * 
     * @param context the context for the registration. Must not be <code>null</code>.
     */
    public RegistrationRequestHandler(RegistrationContext context) {
        // The handler starts enabled, so requests are served until disableRegistration is called.
        super();
        this.registrationState = new RegistrationEnabled(Validate.notNull(context, "context must not be null"));
    }

    // ---------------------------- Methods ------------------------------------
    /** @see IOLITEHTTPRequestHandler#handleRequest(IOLITEHTTPRequest, EntityIdentifier, java.lang.String) */
    @Override
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        Validate.notNull(request, "request must not be null");
        Validate.notNull(subPath, "subPath must not be null");
        // The state is read once into the call, so a concurrent switch takes effect on the next
        // request, not midway through this one.
        return this.registrationState.handleRequest(request, subPath);
    }

    /** Enables the registration handler */
    public final synchronized void enableRegistration() {
		// Synchronized together with disableRegistration so state transitions never interleave;
		// the current state decides whether a new state object is installed.
		this.registrationState.enableRegistration(this);
        LOGGER.debug("Registration enabled.");
    }

    /**
     * Disables the registration handler. All requests are answered with the passed response object.
     * 
     * @param standardResponse the response object to use on a request when the registration is not enabled. Must not be <code>null</code>.
     */
    public final synchronized void disableRegistration(IOLITEHTTPResponse standardResponse) {
        Validate.notNull(standardResponse, "standardResponse must not be null");
		// When already disabled, only the stored response is replaced and the state object stays
		// the same.
		this.registrationState.disableRegistration(this, standardResponse);
        LOGGER.debug("Registration disabled.");

    }

    /**
     * Method for changing the state of the request handler.
     * 
     * @param newState the new state of the request handler. Must not be <code>null</code>.
     */
    private void setRegistrationState(RegistrationState newState) {
        assert newState != null : "newState must not be null";
		// The field is volatile, so request threads see the new state without taking the handler's
		// lock.
		this.registrationState = newState;
    }

    // ---------------------------- Other inherited methods --------------------

    @Override
    public final void handlerRemoved(String mapping, EntityIdentifier entityID) {
        // request handler is static -> no cleanup necessary
    }

    // ---------------------------- State interface ----------------------------
    /**
     * Interface representing the state of this request handler
     */
    private interface RegistrationState {
        /**
         * Handles an incoming request.
         * 
         * @param request the incoming request. Must not be <code>null</code>.
         * @param subPath the sub path of the request. Must not be <code>null</code>. May be empty.
         * 
         * @return the HTTP response for the request. May be <code>null</code>.
         * 
         */
        IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, String subPath);

        /**
         * Enables the registration
         * 
         * @param handler the registration request handler. Must not be <code>null</code>.
         */
        void enableRegistration(RegistrationRequestHandler handler);

        /**
         * Disables the registration
         * 
         * @param handler the registration request handler. Must not be <code>null</code>.
         * @param response the response for requests when the registration is disabled. Must not be <code>null</code>.
         */
        void disableRegistration(RegistrationRequestHandler handler, IOLITEHTTPResponse response);
    }

    // ---------------------------- State implementations ----------------------
    /**
     * {@link RegistrationState} for an enabled registration.
     */
    private static class RegistrationEnabled implements RegistrationState {
        // -------------------- Constants --------------------------------------
        private static final Logger STATE_LOGGER = LoggerFactory.getLogger(RegistrationEnabled.class);
        /**
         * Command names are matched against the lowercased command parameter, so these keys must
         * stay lowercase or they can never be reached.
         */
        private static final String COMMAND_NAME_LOCALIZED_MESSAGES = "localized_messages";
        private static final String COMMAND_NAME_HAS_USERS = "has_users";
        private static final String COMMAND_NAME_CHECK_USERNAME = "check_username";
        private static final String COMMAND_NAME_CREATE_USER = "create_user";
        private static final String COMMAND_NAME_CHECK_SUPER_PIN = "check_super_pin";
        private static final String COMMAND_NAME_GLOBAL_LOGIN = "global_login";

        // -------------------- Variables --------------------------------------
        private final Map<String, RegistrationCommand> commandMap;
        private final RegistrationContext commandContext;

        // -------------------- Constructors -----------------------------------
        /**
         * Creates a new <code>RegistrationEnabled</code> instance.
         * 
         * @param context the context for the commands. Must not be <code>null</code>
         */
        public RegistrationEnabled(RegistrationContext context) {
            super();
            assert context != null : "context must not be null";
            // The map is filled once in the constructor and only read afterwards, which lets
            // concurrent requests share it without locking.
            this.commandMap = new HashMap<String, RegistrationCommand>();
            this.commandContext = context;
            this.commandMap.put(COMMAND_NAME_LOCALIZED_MESSAGES, new LocalizedMessagesCommand());
            this.commandMap.put(COMMAND_NAME_HAS_USERS, new HasUsersCommand());
            this.commandMap.put(COMMAND_NAME_CHECK_USERNAME, new CheckUsernameCommand());
            this.commandMap.put(COMMAND_NAME_CREATE_USER, new CreateUserCommand());
            this.commandMap.put(COMMAND_NAME_CHECK_SUPER_PIN, new CheckSuperPINCommand());
            this.commandMap.put(COMMAND_NAME_GLOBAL_LOGIN, new GlobalLoginCommand());
        }

        // -------------------- Interface methods ------------------------------
        /** @see RegistrationState#handleRequest(IOLITEHTTPRequest, java.lang.String) */
        @Override
        public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, String subPath) {
            assert request != null : "request must not be null";
            assert subPath != null : "subPath must not be null";
            // Only POST is accepted; every other method gets an empty Bad Request response,
            // whatever the sub path.
            if (request.getRequestMethod() == HTTPRequestMethod.POST) {
                return this.handlePostRequest(new HTTPRequestAdapter(request));
            }
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
        }

        /** @see RegistrationState#enableRegistration(RegistrationRequestHandler) */
        @Override
        public void enableRegistration(RegistrationRequestHandler handler) {
            // Do nothing - state already active
        }

        /** @see RegistrationState#disableRegistration(RegistrationRequestHandler, IOLITEHTTPResponse) */
        @Override
        public final void disableRegistration(RegistrationRequestHandler handler, IOLITEHTTPResponse httpResponse) {
            assert handler != null : "handler must not be null";
            assert httpResponse != null : "httpResponse must not be null";
            // The context is passed on so that re-enabling later can rebuild the command map with
            // the same context.
            handler.setRegistrationState(new RegistrationDisabled(this.commandContext, httpResponse));
            STATE_LOGGER.debug("Registration disabled.");
        }

        // -------------------- Utility methods --------------------------------
        /**
         * Utility method for handling a POST request.
         * 
         * @param request the POST request. Must not be <code>null</code>.
         * 
         * @return the response for this request, or a bad request response if the command is missing or unknown.
         */
        private IOLITEHTTPResponse handlePostRequest(RegistrationRequest request) {
            assert request != null : "request must not be null";
            String commandParameter = request.getCommandParameter();
            if (commandParameter == null) {
                return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
            }
            // Lowercasing makes command names case-insensitive, for example "Create_User" finds
            // the create user command.
            RegistrationCommand command = this.commandMap.get(commandParameter.toLowerCase());
            if (command == null) {
                // The raw, non-lowercased parameter is logged so the value the client really sent
                // is visible.
                STATE_LOGGER.warn("Received invalid command '{}'", commandParameter);
                return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
            }
            return command.execute(this.commandContext, request);
        }

    }

    /**
     * {@link RegistrationState} for a disabled registration.
     */
    private static final class RegistrationDisabled implements RegistrationState {
        // -------------------- Constants --------------------------------------
        private static final Logger STATE_LOGGER = LoggerFactory.getLogger(RegistrationDisabled.class);

        // -------------------- Variables --------------------------------------
        private final RegistrationContext registrationContext;
        /**
         * Volatile because disableRegistration can replace the response while request threads are
         * reading it.
         */
        private volatile IOLITEHTTPResponse httpResponse;

        // -------------------- Constructors -----------------------------------
        /**
         * Creates a new <code>RegistrationDisabled</code> instance.
         * 
         * @param context the context for activating the enabled state. Must not be <code>null</code>.
         * @param response the response to use for a disabled state. Must not be <code>null</code>.
         */
        public RegistrationDisabled(RegistrationContext context, IOLITEHTTPResponse response) {
            super();
            assert context != null : "context must not be null";
            assert response != null : "response must not be null";
            this.registrationContext = context;
            this.httpResponse = response;
        }

        // -------------------- Interface methods ------------------------------
        /** @see RegistrationState#handleRequest(IOLITEHTTPRequest, java.lang.String) */
        @Override
        public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, String subPath) {
            assert request != null : "request must not be null";
            assert subPath != null : "subPath must not be null";
            STATE_LOGGER.debug("Returning passed response on request due to disabled registration.");
            // The same response object is returned to every request, regardless of method, command
            // or sub path.
            return this.httpResponse;
        }

        /** @see RegistrationState#enableRegistration(RegistrationRequestHandler) */
        @Override
        public void enableRegistration(RegistrationRequestHandler handler) {
            assert handler != null : "handler must not be null";
            // A fresh enabled state is built with new command instances rather than reusing the
            // ones from before disabling.
            handler.setRegistrationState(new RegistrationEnabled(this.registrationContext));
            STATE_LOGGER.debug("Registration enabled.");
        }

        /** @see RegistrationState#disableRegistration(RegistrationRequestHandler, IOLITEHTTPResponse) */
        @Override
        public void disableRegistration(RegistrationRequestHandler handler, IOLITEHTTPResponse newResponse) {
            assert handler != null : "handler must not be null";
            assert newResponse != null : "newResponse must not be null";
            // Staying in the disabled state and only swapping the response keeps later requests
            // answered with the newest response.
            this.httpResponse = newResponse;
            STATE_LOGGER.debug("Registration already disabled. Response object updated.");
        }

    }

}
