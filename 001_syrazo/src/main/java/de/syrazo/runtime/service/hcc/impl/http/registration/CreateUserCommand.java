/*
 * Creates a user account from the username, password and language parameters and maps every
 * outcome to a SetupResponse. execute first requires both username and password, then copies the
 * password into a char array and resolves the locale. createUser rejects an empty or existing name
 * before calling the context, and turns the four checked exceptions of context.createUser into
 * matching responses. The password array is overwritten in the finally block whatever the outcome.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.PasswordTooLongException;
import de.syrazo.runtime.service.usermanagement.PasswordTooShortException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;

import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <p>
 * Creates a new user implicitly setting the given password.
 * </p>
 *
 *
 */
class CreateUserCommand implements RegistrationCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(CreateUserCommand.class);

    private static final long serialVersionUID = -8556802211056027061L;

    @Override
    public final IOLITEHTTPResponse execute(final RegistrationContext context, final RegistrationRequest request) {

        Validate.notNull(context, "context must not be null");
        Validate.notNull(request, "request must not be null");

        final String usernameParameter = request.getUsernameParameter();
        final String  passwordParameter = request.getPasswordParameter();

        if (null == usernameParameter) {
            CreateUserCommand.LOGGER.debug("No username provided. Responding with INVALID_USERNAME.");
            return SetupResponse.INVALID_USERNAME.createResponse();
        }

        if (null == passwordParameter) {
            CreateUserCommand.LOGGER.debug("No password provided. Responding with INVALID_PASSWORD.");
            return SetupResponse.INVALID_PASSWORD.createResponse();
        }

        // The try starts right after the copy, so the array is overwritten even if resolving the
        // locale or creating the user throws.
        final char[] password = passwordParameter.toCharArray();
        try {
            final Locale locale = createUserLocale(request);
            return CreateUserCommand.createUser(context, usernameParameter, password, locale);
        } finally {
            // SECURITY: Clean up password after use
            Arrays.fill(password, '0');
        }
    }

    /**
     * Unlike LocalizedMessagesCommand this does not lowercase the value before building the
     * locale.
     */
    private static Locale createUserLocale(final RegistrationRequest request) {
        final String languageParameter = request.getLanguageParameter();
        if (null == languageParameter) {
            CreateUserCommand.LOGGER.debug("No language parameter set. Falling back to default locale.");
            return Locale.getDefault();
        }

        // The value is taken as a language code only; "en" is accepted if the JVM lists it, while
        // "en_US" is checked as one language code and normally falls back to the default locale.
        final Locale chosenLocale = new Locale(languageParameter);
        if (!LocaleUtils.isAvailableLocale(chosenLocale)) {
            CreateUserCommand.LOGGER.debug("Language parameter '{}' not recognized. Falling back to default locale.",
                    chosenLocale);
            return Locale.getDefault();
        }

        return chosenLocale;
    }

    private static IOLITEHTTPResponse createUser(final RegistrationContext context, final String username,
            final char[] password, Locale locale) {
        // Only the zero-length name is rejected here; a name of blanks passes this check and is
        // left to the context.
        if (username.length() == 0) {
            return SetupResponse.INVALID_USERNAME.createResponse();
        }

        // The check avoids an exception in the usual case; the catch below still covers a
        // createUser call that reports the user as existing.
        if (context.userExists(username)) {
            return SetupResponse.USERNAME_ALREADY_EXISTS.createResponse();
        }

        try {
            context.createUser(username, password, locale);
            CreateUserCommand.LOGGER.debug("Created new user '{}' with locale '{}'.", username, locale);
        } catch (final UserAlreadyExistsException e) {
            // Only this case is logged, at error level; the other failures return their response
            // silently.
            CreateUserCommand.LOGGER.error("Tried to create an existing user: {}", e.getMessage(), e);
            return SetupResponse.USERNAME_ALREADY_EXISTS.createResponse();
        } catch (final PasswordTooShortException e) {
            return SetupResponse.PASSWORD_TOO_SHORT.createResponse();
        } catch (final PasswordTooLongException e) {
            return SetupResponse.PASSWORD_TOO_LONG.createResponse();
        } catch (final InconsistentUserInformationException e) {
            // Inconsistent user information is reported as an invalid username.
            return SetupResponse.INVALID_USERNAME.createResponse();
        }

        // Reached only when createUser returned without throwing.
        return SetupResponse.SUCCESS.createResponse();
    }

}
