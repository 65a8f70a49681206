/*
 * Carries out the remove-user operation for one user fixed at construction. It ignores the
 * operation and its parameters, calls remove on the user, and always returns a present Optional.
 * That Optional holds success, or an error result built from the caught UserManagementException
 * after logging it.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class RemoveUserAdapter implements OperationExecutor {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RemoveUserAdapter.class);

	@Nonnull
	private final User user;

	RemoveUserAdapter(@Nonnull final User userAdaptee) {
		this.user = Validate.notNull(userAdaptee, "'userAdaptee' must not be null");
	}

	@Nonnull
	@Override
	public Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {

		// The operation and parameters are never inspected, so any operation routed here removes
		// the wrapped user.
		return Optional.of(this.remove());
	}

	@Nonnull
	private OperationResult remove() {

		try {

			this.user.remove();
			return SettingsModelUtility.success();

		} catch (final UserManagementException e) {

			RemoveUserAdapter.LOGGER.error("Failed to remove user '{}' due to error: '{}'", this.user.getUsername(), e.getMessage());
			// The error result is built from the exception itself.
			return OperationErrorUtility.create(e);
		}
	}
}
