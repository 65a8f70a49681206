/*
 * Sets one user's admin status from a new setting value. The value's toString is matched against
 * the UserType constant names and the user is then promoted or demoted. The setting argument is
 * not used. Every path returns a present Optional holding success or an error result, either
 * INVALID_PARAMETERS for an unknown name or one built from a UserManagementException.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetter;
import de.syrazo.runtime.service.hcc.settings.model.users.UserType;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SetAdminValueAdapter implements ValueSetter {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SetAdminValueAdapter.class);

	@Nonnull
	private final User user;

	SetAdminValueAdapter(@Nonnull final User userAdaptee) {
		this.user = Validate.notNull(userAdaptee, "'userAdaptee' must not be null");
	}

	/**
	 * Maps the type to setAdmin or setNoAdmin. Any other value, including null, throws with
	 * INVALID_PARAMETERS. The caller discards the boolean that is returned here.
	 */
	private static boolean setType(@Nonnull final User user, @Nonnull final UserType newType)
			throws UserManagementException {

		if (newType == UserType.ADMIN) {
			return user.setAdmin();
		} else if (newType == UserType.NO_ADMIN) {
			return user.setNoAdmin();
		}

		throw new UserManagementException(String.format("Unknown UserType to set '%s'", newType),
				UserManagementException.NlsKey.INVALID_PARAMETERS);
	}

	@Nonnull
	@Override
	public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> setting,
			@Nonnull final Object newValue) {

		Validate.notNull(newValue, "'newValue' must not be null");

		// Only the value is validated; the setting passed in is neither checked nor used.
		return Optional.of(this.setType(newValue));
	}

	@Nonnull
	private OperationResult setType(@Nonnull final Object newValue) {

		final UserType newType;
		try {

			// valueOf needs an exact, case-sensitive constant name. "ADMIN" or "NO_ADMIN" succeed,
			// while "admin" or "true" throw IllegalArgumentException and yield INVALID_PARAMETERS.
			newType = UserType.valueOf(newValue.toString());

		} catch (final IllegalArgumentException e) {

			SetAdminValueAdapter.LOGGER.error("Illegal user type value '{}' ({})", newValue, e.getMessage());
			return OperationErrorUtility.create(UserManagementException.NlsKey.INVALID_PARAMETERS);
		}

		return this.setType(newType);
	}

	@Nonnull
	private OperationResult setType(@Nonnull final UserType newType) {

		try {

			// Success is reported whether or not the user's status actually changed; only an
			// exception produces an error result.
			SetAdminValueAdapter.setType(this.user, newType);
			return SettingsModelUtility.success();

		} catch (final UserManagementException e) {

			SetAdminValueAdapter.LOGGER.error("Failed to change type of user '{}' due to error: '{}'",
					this.user.getUsername(), e.getMessage());
			return OperationErrorUtility.create(e);
		}
	}
}
