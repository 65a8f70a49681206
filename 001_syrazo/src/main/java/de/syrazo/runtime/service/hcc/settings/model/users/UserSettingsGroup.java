/*
 * Pairs a settings group with the operation used to add users to it. The immutable implementation
 * takes both values once in its constructor and returns them unchanged from its getters.
 */
package de.syrazo.runtime.service.hcc.settings.model.users;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.SettingsGroup;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;

public interface UserSettingsGroup {

	@Nonnull
	Operation getAddUserOperation();

	@Nonnull
	SettingsGroup getGroup();

	@Immutable
	public static final class ImmutableUserSettingsGroup implements UserSettingsGroup {

		@Nonnull
		private final SettingsGroup group;

		@Nonnull
		private final Operation operation;

		/**
		 * Both arguments go through Validate.notNull, so a null group or operation fails at
		 * construction instead of later in a getter.
		 */
		public ImmutableUserSettingsGroup(final SettingsGroup settingsGroup, final Operation addUserOperation) {

			this.group = Validate.notNull(settingsGroup, "'settingsGroup' must not be null");

			this.operation = Validate.notNull(addUserOperation, "'addUserOperation' must not be null");
		}

		@Nonnull
		@Override
		public Operation getAddUserOperation() {
			return this.operation;
		}

		@Nonnull
		@Override
		public SettingsGroup getGroup() {
			return this.group;
		}
	}
}
