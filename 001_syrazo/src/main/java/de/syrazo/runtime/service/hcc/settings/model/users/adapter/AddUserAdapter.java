/*
 * Runs the add-user operation from a positional parameter list of user name, password and admin
 * flag. Execute validates the list, pulls the name and password as strings and creates the user
 * through the user management facade. It then sets the admin status as a separate, best-effort
 * step. Every path returns a present Optional: success, or an error result built from an NLS key
 * or from the caught UserManagementException.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AddUserAdapter implements OperationExecutor {

	// The parameters must have this exact order:
	// UserName Password AdminStatus
	private static final int USER_ID_PARAMETER_INDEX = 0;
	private static final int PASSWORD_PARAMETER_INDEX = 1;
	private static final int ADMIN_PARAMETER_INDEX = 2;

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AddUserAdapter.class);

	@Nonnull
	private final UserManagementFacade userManagement;

	AddUserAdapter(@Nonnull final UserManagementFacade userManagementFacade) {

		this.userManagement = Validate.notNull(userManagementFacade, "'userManagementFacade' must not be null");
	}

	/**
	 * Reads one parameter as a string, logging the cause and returning empty if the index is past
	 * the end, the element is null, or its toString returns null. Example: for a two-element list
	 * and index 2, the size check 2 < 3 gives empty.
	 */
	@Nonnull
	private static Optional<String> getParameterAt(@Nonnull final List<?> parameters,
			@Nonnegative final int index) {

		if (parameters.size() < index+1) {
			AddUserAdapter.LOGGER.error("Parameter list must contain at least {} elements", index+1);
			return Optional.empty();
		}

		final Object parameter = parameters.get(index);
		if (parameter == null) {
			AddUserAdapter.LOGGER.error("Parameter at index '{}' is null", index);
			return Optional.empty();
		}

		final String parameterString = parameter.toString();
		if (parameterString == null) {
			AddUserAdapter.LOGGER.error("Parameter at index '{}' returned null in toString", index);
			return Optional.empty();
		}

		return Optional.of(parameterString);
	}

	/**
	 * Changes the freshly created user's admin flag only when it differs from the requested one,
	 * so an unchanged flag causes no setAdmin or setNoAdmin call. If the flag parameter cannot be
	 * read, the user keeps whatever status addUser gave it.
	 */
	private static void setAdminStatus(@Nonnull final User user, @Nonnull final List<?> parameters)
			throws UserManagementException {

		final Optional<String> isAdmin = AddUserAdapter.getParameterAt(parameters, AddUserAdapter.ADMIN_PARAMETER_INDEX);
		if (!isAdmin.isPresent()) {
			AddUserAdapter.LOGGER.warn(
					"Parameters list does not include the administrator status parameter at index '{}'. Assuming user is not administrator",
					AddUserAdapter.ADMIN_PARAMETER_INDEX);
			return;
		}

		// Boolean.parseBoolean is true only for "true" in any letter case. "TRUE" promotes the
		// user, while "yes", "1" or "" all count as false and demote an admin.
		if(Boolean.parseBoolean(isAdmin.get())) {

			if(user.isAdmin()) {
				return;
			}

			user.setAdmin();
			AddUserAdapter.LOGGER.trace("Changed status of user '{}' to administrator", user.getUsername());

		} else {

			if(!user.isAdmin()) {
				return;
			}

			user.setNoAdmin();
			AddUserAdapter.LOGGER.trace("Changed status of user '{}' to no administrator", user.getUsername());
		}
	}

	@Nonnull
	@Override
	public Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {

		Validate.notNull(operation, "'operation' must not be null");
		Validate.notNull(parameters, "'parameters' must not be null");

		// Lists shorter than three elements fail with INVALID_PARAMETERS before any user is
		// created. Because of this check, getParameterAt below can only fail on a null element.
		if (parameters.size() < 3) {
			AddUserAdapter.LOGGER.error("Parameter list must contain at least {} elements", AddUserAdapter.ADMIN_PARAMETER_INDEX+1);
			return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INVALID_PARAMETERS);
		}

		final Optional<String> userId = AddUserAdapter.getParameterAt(parameters, AddUserAdapter.USER_ID_PARAMETER_INDEX);
		if (!userId.isPresent()) {
			AddUserAdapter.LOGGER.error("Failed to retrieve user identifier from parameters list");
			return OperationErrorUtility.createOptional(UserManagementException.NlsKey.BAD_LOGIN_NAME);
		}

		final Optional<String> userPassword = AddUserAdapter.getParameterAt(parameters, AddUserAdapter.PASSWORD_PARAMETER_INDEX);
		if (!userPassword.isPresent()) {
			AddUserAdapter.LOGGER.error("Failed to retrieve password from parameters list");
			return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INVALID_PASSWORD);
		}

		final User user;
		try {

			// The password string is handed over as a char array, as the facade's addUser expects.
			user = this.userManagement.addUser(userId.get(), userPassword.get().toCharArray());
			AddUserAdapter.LOGGER.trace("Created new user '{}'", user.getUsername());

		} catch (final UserManagementException e) {

			AddUserAdapter.LOGGER.error("Failed to add user '{}' due to user management error: {}", userId.get(),
					e.getMessage());

			return OperationErrorUtility.createOptional(e);
		}

		// A failure here is only logged. The user already exists, so the operation still reports
		// success even when the admin flag could not be applied.
		try {

			AddUserAdapter.setAdminStatus(user, parameters);

		} catch (final UserManagementException e) {
			AddUserAdapter.LOGGER.error("Ignoring failure to set user's '{}' administrator status due to user management error: {}", userId.get(), e.getMessage());
		}

		return Optional.of(SettingsModelUtility.success());
	}
}
