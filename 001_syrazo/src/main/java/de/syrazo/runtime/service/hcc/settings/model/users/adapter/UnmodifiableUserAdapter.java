/*
 * Exposes one user as a read-only text setting whose value is the user's UserType name. The
 * setting is kept current by observing the user. Behaviour is delegated to a state object:
 * InitializedState builds the setting, attaches to the user and answers calls. Disposal detaches
 * it and switches to DisposedState, where every call throws IllegalStateException. Execute handles
 * no operations, and setNewValue rejects changes to this adapter's own setting while returning
 * empty for any other setting.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.UserSetting;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingFacade;
import de.syrazo.runtime.service.hcc.settings.model.users.UserType;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UnmodifiableUserAdapter extends AbstractDisposeable implements UserSettingFacade {

	/**
	 * Terminal state: getSettings, setNewValue and dispose all throw IllegalStateException, so use
	 * after disposal fails loudly.
	 */
	private enum DisposedState implements AdapterState {
		INSTANCE;

		@Nonnull
		private static final String ERROR_MSG_ALREADY_DISPOSED = "Already disposed";

		@Override
		public void dispose(@Nonnull final UnmodifiableUserAdapter context) {
			throw new IllegalStateException(DisposedState.ERROR_MSG_ALREADY_DISPOSED);
		}

		@Nonnull
		@Override
		public Setting<String> getSettings() {
			throw new IllegalStateException(DisposedState.ERROR_MSG_ALREADY_DISPOSED);
		}

		@Nonnull
		@Override
		public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> setting,
				@Nonnull final Object newValue) {
			throw new IllegalStateException(DisposedState.ERROR_MSG_ALREADY_DISPOSED);
		}

		@Nonnull
		@Override
		public String toString() {
			return "DISPOSED";
		}
	}

	/**
	 * Live state holding the setting and the user. It is registered on that user as an observer,
	 * so admin changes are written into the setting's value.
	 */
	private static final class InitializedState implements AdapterState, UserObserver {

		@Nonnull
		private final Setting<String> setting;

		@Nonnull
		private final User correspondingUser;

		/**
		 * @pre correspondingUser must not have been disposed
		 */
		private InitializedState(@Nonnull final User user) {

			this.correspondingUser = user;

			this.setting = Validate.notNull(SettingsFactory.eINSTANCE.createUnmodifiableTextSetting(),
					"'SettingsFactory.createUnmodifiableTextSetting()' returned null");

			// The id is the UserSetting class name joined to the user name with a hyphen. Example:
			// a non-admin named guest gets id "UserSetting-guest", friendly name "guest" and value
			// "NO_ADMIN".
			this.setting.setId(String.format("%s-%s", UserSetting.class.getSimpleName(), user.getUsername()));
			this.setting.setFriendlyName(user.getUsername());
			this.setting.setValue(UserType.getType(user).name());

			// Attaching happens last, after the setting has its initial value, so later onAdmin
			// and onNoAdmin calls overwrite an already-filled setting.
			this.correspondingUser.attach(this);
		}

		@Override
		public void dispose(@Nonnull final UnmodifiableUserAdapter context) {

			// The adapter detaches from the user before switching state, so the user stops sending
			// admin updates to this adapter.
			this.correspondingUser.detach(this);
			context.setState(DisposedState.INSTANCE);
		}

		@Nonnull
		@Override
		public Setting<String> getSettings() {
			return this.setting;
		}

		@Override
		public void onAdmin() {
			this.setting.setValue(UserType.ADMIN.name());
		}

		@Override
		public void onNoAdmin() {
			this.setting.setValue(UserType.NO_ADMIN.name());
		}

		@Nonnull
		@Override
		public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> settingToSet,
				@Nonnull final Object newValue) {

			// The comparison is by reference, so only this exact setting instance is rejected with
			// USER_UPDATE_ERROR. Equal-looking settings from elsewhere fall through to the empty
			// result.
			if (settingToSet == this.setting) {

				LOGGER.warn("Rejecting attempt to change unmodifiable setting '{}'", this.setting.getId());
				return OperationErrorUtility.createOptional(UserManagementException.NlsKey.USER_UPDATE_ERROR);
			}

			return Optional.empty();
		}

		@Nonnull
		@Override
		public String toString() {
			return "INITIALIZED";
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(UnmodifiableUserAdapter.class);

	/**
	 * Holds the current state, which starts as InitializedState and is replaced with DisposedState
	 * only through setState.
	 */
	@Nonnull
	private AdapterState state;

	/**
	 * @pre User must not have been disposed
	 */
	UnmodifiableUserAdapter(@Nonnull final User user) {
		super();

		Validate.notNull(user, "'user' must not be null");

		// The setting is created and attached during construction, so get works immediately
		// afterwards.
		this.state = new InitializedState(user);
	}

	/**
	 * This adapter executes no operations; empty is returned for every operation and parameter
	 * list.
	 */
	@Override
	@Nonnull
	public final Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {
		return Optional.empty();
	}

	@Override
	@Nonnull
	public final Setting<String> get() {
		return this.state.getSettings();
	}

	@Override
	@Nonnull
	public final Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> settingToSet,
			@Nonnull final Object newValue) {

		Validate.notNull(settingToSet, "'settingToSet' must not be null");
		Validate.notNull(newValue, "'newValue' must not be null");

		return this.state.setNewValue(settingToSet, newValue);
	}

	@Nonnull
	@Override
	public final String toString() {

		return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
	}

	@Override
	protected final void disposeHook() {
		this.state.dispose(this);
	}

	/**
	 * Logs the transition before the field is replaced, so the log line shows both the old and the
	 * new state.
	 */
	private synchronized void setState(@Nonnull final AdapterState newState) {
		UnmodifiableUserAdapter.LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	private interface AdapterState {

		void dispose(@Nonnull UnmodifiableUserAdapter context);

		/**
		 * @return The user setting; throws if this instance has already been
		 *         disposed
		 */
		@Nonnull
		Setting<String> getSettings();

		/**
		 * @return The operation result or empty if the setting is not the one
		 *         of this instance; throws if this instance has already been
		 *         disposed
		 */
		@Nonnull
		Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue);
	}
}
