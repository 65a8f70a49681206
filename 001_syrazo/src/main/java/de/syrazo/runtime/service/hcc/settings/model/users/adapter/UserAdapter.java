/*
 * Exposes one user as a UserSetting whose options are all UserType names and whose value is the
 * user's current type name. Edits of that setting and its remove operation are handed to executors
 * built for that user. Behaviour is delegated to a state object: Running holds the setting, value
 * setter, remove executor and observer hook, while Disposed answers with a warning, an
 * internal-error result or an exception. The constructor attaches an observer that keeps the
 * setting value in step with the user's admin status. dispose detaches it and swaps in Disposed,
 * and no path leads back to Running.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.UserSetting;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetter;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingFacade;
import de.syrazo.runtime.service.hcc.settings.model.users.UserType;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapts the interaction with a setting corresponding to a specific {@link User}. Relevant
 * callbacks are set in an initial constructor call. Resources will be released when calling
 * {@link #dispose()}.
 *
 */
final class UserAdapter implements UserSettingFacade {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserAdapter.class);
    /**
     * Volatile so that a thread calling any method after another thread disposed the adapter sees
     * Disposed rather than the old Running state; only the constructor and setState write it.
     */
    @Nonnull
    private volatile State state;

    /**
     * Singleton shared by all disposed adapters, since it keeps no per-adapter data; calls are
     * logged and rejected instead of reaching the released user.
     */
    private enum Disposed implements State {
        INSTANCE;

        @Override
        public void dispose(@Nonnull final UserAdapter context) {
            LOGGER.warn("Already disposed");
        }

        @Override
        @Nonnull
        public Optional<OperationResult> execute(@Nonnull final UserAdapter context, @Nonnull final Operation operation, @Nonnull final List<?> parameters) {
            LOGGER.warn("Cannot execute operation '{}', already disposed", operation.getId());
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INTERNAL_ERROR);
        }

        @Override
        @Nonnull
        public UserSetting get(@Nonnull final UserAdapter context) {
            // get has no result object that could carry an error, so a disposed adapter fails with
            // IllegalStateException; callers must check isDisposed before asking for the setting.
            throw new IllegalStateException("Disposed");
        }

        @Override
        public boolean isDisposed(@Nonnull final UserAdapter context) {
            return true;
        }

        @Override
        @Nonnull
        public Optional<OperationResult> setNewValue(@Nonnull final UserAdapter context,
                                                     @Nonnull final ModifiableSetting<?> modifiableSetting, @Nonnull final Object newValue) {
            LOGGER.warn("Cannot set value of setting '{}', already disposed", modifiableSetting.getId());
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INTERNAL_ERROR);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    /**
     * Owns the per-user resources; every field is fixed at construction and stays in use until
     * dispose runs the detach hook.
     */
    private static final class Running implements State {
        @Nonnull
        private final UserSetting setting;
        @Nonnull
        private final ValueSetter userTypeSetter;
        @Nonnull
        private final OperationExecutor removeUser;
        @Nonnull
        private final Runnable detachObserver;

        private Running(@Nonnull final User user) {
            // The setting is built first because the observer created below writes into it.
            setting = createUserSetting(user);
            userTypeSetter = new SetAdminValueAdapter(user);
            removeUser = new RemoveUserAdapter(user);

            // The UserSetting is passed where UserTypeSettingAdapter takes a
            // ModifiableSetting<String>, so admin-status callbacks overwrite its value with the
            // ADMIN or NO_ADMIN name.
            final UserObserver adminStatusObserver = new UserTypeSettingAdapter(setting);
            // If the user refuses the observer, construction fails with IllegalStateException,
            // which propagates out of the UserAdapter constructor, so no adapter is returned.
            if (!user.attach(adminStatusObserver)) {
                throw new IllegalStateException(String.format("Failed to attach observer to user element '%s'", user));
            }
            LOGGER.trace("Attached admin status observer to user '{}'", user.getUsername());
            // The lambda captures the user and the observer, so dispose only has to run it and
            // Running keeps no User field.
            detachObserver = () -> {
                user.detach(adminStatusObserver);
                LOGGER.trace("Detached admin status observer of user '{}'", user.getUsername());
            };
        }

        @Nonnull
        private static UserSetting createUserSetting(@Nonnull final User user) {
            final UserSetting setting = Validate.notNull(SettingsFactory.eINSTANCE.createUserSetting(), "'SettingsFactory.createUserSetting()' returned null");

            // The id is the class's simple name, a dash and the username; for example, username
            // "operator" gives "UserSetting-operator". Ids are therefore only as distinct as the
            // usernames.
            setting.setId(String.format("%s-%s", UserSetting.class.getSimpleName(), user.getUsername()));
            setting.setFriendlyName(user.getUsername());
            // Every UserType constant's name is added as an option in declaration order; the
            // initial value is the name of the type that UserType.getType yields for this user.
            for (final UserType type : UserType.values()) {
                setting.getAvailableOptions().add(type.name());
            }
            setting.setValue(UserType.getType(user).name());

            return setting;
        }

        @Override
        public synchronized void dispose(@Nonnull final UserAdapter context) {
            // The finally block switches to Disposed even if detaching throws, so a failing detach
            // still ends in the disposed state.
            try {
                detachObserver.run();
            } finally {
                context.setState(Disposed.INSTANCE);
            }
        }

        @Override
        @Nonnull
        public Optional<OperationResult> execute(@Nonnull final UserAdapter context, @Nonnull final Operation operation, @Nonnull final List<?> parameters) {
            // Operations are matched by identity against this setting's own remove operation; any
            // other operation gets an empty result, meaning it was not handled here.
            if (setting.getRemoveOperation() != operation) {
                return Optional.empty();
            }
            return removeUser.execute(operation, parameters);
        }

        @Override
        @Nonnull
        public UserSetting get(@Nonnull final UserAdapter context) {
            return setting;
        }

        @Override
        public boolean isDisposed(@Nonnull final UserAdapter context) {
            return false;
        }

        @Override
        @Nonnull
        public Optional<OperationResult> setNewValue(@Nonnull final UserAdapter context,
                                                     @Nonnull final ModifiableSetting<?> modifiableSetting, @Nonnull final Object newValue) {
            // The identity check makes this adapter answer only for its own setting; the empty
            // result lets a caller looping over many user facades move on to the next one.
            if (modifiableSetting != setting) {
                return Optional.empty();
            }
            return userTypeSetter.setNewValue(modifiableSetting, newValue);

        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private interface State {
        void dispose(@Nonnull UserAdapter context);

        @Nonnull
        Optional<OperationResult> execute(@Nonnull UserAdapter context, @Nonnull Operation operation, @Nonnull List<?> parameters);

        @Nonnull
        UserSetting get(@Nonnull UserAdapter context);

        boolean isDisposed(@Nonnull UserAdapter context);

        @Nonnull
        Optional<OperationResult> setNewValue(@Nonnull UserAdapter context, @Nonnull ModifiableSetting<?> modifiableSetting, @Nonnull Object newValue);
    }

    /**
     * Creates a new user adapter.
     *
     * @param user the user to adapt, not {@code null}
     */
    UserAdapter(@Nonnull final User user) {
        // Rejects null before Running dereferences the user.
        Validate.notNull(user, "'user' must not be null");
        state = new Running(user);
    }

    @Override
    public void dispose() {
        // Each public method forwards to the current state and passes this, so that
        // Running.dispose can switch the state through setState.
        state.dispose(this);
    }

    @Override
    @Nonnull
    public Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {
        // The arguments are checked once here, so neither state implementation repeats the null
        // checks.
        Validate.notNull(operation, "'operation' must not be null");
        Validate.notNull(parameters, "'parameters' must not be null");

        return state.execute(this, operation, parameters);
    }

    @Override
    public UserSetting get() {
        return state.get(this);
    }

    @Override
    public boolean isDisposed() {
        return state.isDisposed(this);
    }

    @Override
    @Nonnull
    public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> modifiableSetting, @Nonnull final Object newValue) {
        Validate.notNull(modifiableSetting, "'modifiableSetting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");

        return state.setNewValue(this, modifiableSetting, newValue);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * Called only from Running.dispose; the trace line prints the new state through toString.
     */
    private void setState(@Nonnull final State newState) {
        state = newState;
        LOGGER.trace("Changed state in '{}'", this);
    }
}
