/*
 * Builds one SettingsGroup that holds a setting per user of a UserManagementFacade and keeps it in
 * step as users come and go. RunningState creates the group through the settings-group factory and
 * wraps each existing user with the adapter factory. It then listens for added and removed users
 * to create or dispose their facades. Operations go to a MutableExecutorChain fed with the current
 * user facades plus an add-user executor, and value changes are offered to each user facade until
 * one returns a result. dispose releases every user facade and the user management facade, then
 * swaps in DisposedState, which rejects further calls.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacade;
import de.syrazo.runtime.service.hcc.settings.model.operation.MutableExecutorChain;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationFilter;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationPredicates;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingFacade;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingsGroup;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingsGroupFactory;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Groups all settings of users in one {@link SettingsGroup} based on a {@link UserManagementFacade}.
 *
 */
public final class UserManagementFacadeAdapter implements SettingsGroupFacade {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserManagementFacadeAdapter.class);
    /**
     * Volatile so that a swap to DisposedState made by one thread is seen by others; only the
     * constructor and setState write it.
     */
    @Nonnull
    private volatile DisposalState state;

    /**
     * Stateless singleton used after disposal: operations and value changes get a warning and an
     * internal-error result, get throws, and a repeated dispose only logs.
     */
    private enum DisposedState implements DisposalState {
        INSTANCE;

        private static final String ERROR_MSG_ALREADY_DISPOSED = "Already disposed!";

        @Override
        public void dispose(@Nonnull final UserManagementFacadeAdapter context) {
            LOGGER.warn(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        @Nonnull
        public Optional<OperationResult> execute(@Nonnull final UserManagementFacadeAdapter context,
                @Nonnull final Operation operation, @Nonnull final List<?> parameters) {
            LOGGER.warn("Cannot execute operation '{}', already disposed", operation.getId());
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INTERNAL_ERROR);
        }

        @Override
        @Nonnull
        public SettingsGroup get(@Nonnull final UserManagementFacadeAdapter context) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean isDisposed(@Nonnull final UserManagementFacadeAdapter context) {
            return true;
        }

        @Override
        @Nonnull
        public Optional<OperationResult> setNewValue(@Nonnull final UserManagementFacadeAdapter context,
                @Nonnull final ModifiableSetting<?> modifiableSetting, @Nonnull final Object newValue) {
            LOGGER.warn("Cannot set value of setting '{}', already disposed", modifiableSetting.getId());
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INTERNAL_ERROR);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Holds the group and the map of user facades. The map is guarded by synchronizing on itself,
     * because the observer callbacks write it while execute, setNewValue and dispose read or clear
     * it.
     */
    private static final class RunningState implements DisposalState {
        @Nonnull
        private final UserManagementFacade userManagement;
        @Nonnull
        private final SettingsGroup group;
        /**
         * Keyed by username, so an add with an existing username replaces the map entry, and
         * removeUser finds a facade by username alone.
         */
        @Nonnull
        private final Map<String, UserSettingFacade> userSettingFacades = new HashMap<>();
        @Nonnull
        private final OperationExecutor operationExecutor;
        @Nonnull
        private final UserAdapterFactory factory;

        private RunningState(@Nonnull final UserManagementFacade facade,
                @Nonnull final UserSettingsGroupFactory settingsGroupFactory, @Nonnull final UserAdapterFactory adapterFactory)
                throws UserManagementException {
            userManagement = facade;
            factory = adapterFactory;
            // Any UserManagementException thrown during this setup propagates out of the public
            // constructor, so no adapter is created.
            final UserSettingsGroup userSettingsGroup = settingsGroupFactory.create();
            group = userSettingsGroup.getGroup();
            final OperationExecutor addUserExecutor = createAddUserExecutor(userSettingsGroup.getAddUserOperation());
            // The supplier builds a new collection on every call: a snapshot of the current user
            // facades, which serve as OperationExecutors, plus the add-user executor. Adding to
            // that collection never touches the map.
            operationExecutor = new MutableExecutorChain(() -> {
                final Collection<OperationExecutor> executors = getExecutorsOfAllUserSettings();
                executors.add(addUserExecutor);
                return executors;
            });

            // Existing users are wrapped before the observer is attached; users added later reach
            // addUser through onAdded.
            userManagement.getUsers().forEach(this::addUser);
            userManagement.attach(new UserManagementObserver() {
                @Override
                public void onAdded(@Nonnull final User user) {
                    Validate.notNull(user, "'user' must not be null");
                    RunningState.this.addUser(user);
                }

                @Override
                public void onRemoved(@Nonnull final User user) {
                    Validate.notNull(user, "'user' must not be null");
                    RunningState.this.removeUser(user);
                }
            });
        }

        @Override
        public void dispose(@Nonnull final UserManagementFacadeAdapter context) {
            final Iterable<UserSettingFacade> facades;
            // The facades are copied and the map is cleared under the lock, but disposed outside
            // it, so facade disposal never runs while the map lock is held.
            synchronized (userSettingFacades) {
                facades = new HashSet<>(userSettingFacades.values());
                userSettingFacades.clear();
            }
            facades.forEach(Disposeable::dispose);
            // The user management facade handed to the constructor is disposed as well, so it is
            // released together with this adapter.
            userManagement.dispose();
            // The state switches only after the disposals above return normally; if one throws,
            // RunningState stays in place with an already emptied map.
            context.setState(DisposedState.INSTANCE);
        }

        @Override
        @Nonnull
        public Optional<OperationResult> execute(@Nonnull final UserManagementFacadeAdapter context,
                @Nonnull final Operation operation, @Nonnull final List<?> parameters) {
            // Delegates to the executor chain built in the constructor, whose executors come from
            // the supplier over the user facades and the add-user executor.
            return operationExecutor.execute(operation, parameters);
        }

        @Override
        @Nonnull
        public SettingsGroup get(@Nonnull final UserManagementFacadeAdapter context) {
            return group;
        }

        @Override
        public boolean isDisposed(@Nonnull final UserManagementFacadeAdapter context) {
            return false;
        }

        @Override
        @Nonnull
        public Optional<OperationResult> setNewValue(@Nonnull final UserManagementFacadeAdapter context,
                @Nonnull final ModifiableSetting<?> modifiableSetting, @Nonnull final Object newValue) {
            // Iterates a private copy, so users added or removed meanwhile do not disturb the
            // loop, and the facade calls run without holding the lock.
            final Iterable<UserSettingFacade> facades;
            synchronized (userSettingFacades) {
                facades = new HashSet<>(userSettingFacades.values());
            }

            // A UserAdapter returns empty for any setting that is not its own, so the first
            // present result comes from the owning facade. For example, with facades for users A
            // and B and B's setting, A's empty answer is skipped in whatever order the set yields,
            // and B's result is returned. If no facade claims the setting, the result is empty.
            for (final UserSettingFacade facade : facades) {
                final Optional<OperationResult> resultOptional = facade.setNewValue(modifiableSetting, newValue);
                if (resultOptional.isPresent()) {
                    return resultOptional;
                }
            }
            return Optional.empty();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        /**
         * The facade is created outside the lock; only the map insert is synchronized.
         */
        private void addUser(@Nonnull final User user) {
            final UserSettingFacade userSettingFacade = factory.create(user);

            synchronized (userSettingFacades) {
                userSettingFacades.put(user.getUsername(), userSettingFacade);
            }
            // The setting joins the group after the map insert, so removeUser can already find the
            // facade whenever its setting is visible in the group.
            group.getSettings().add(userSettingFacade.get());
            LOGGER.trace("Initialized setting for user '{}'", user.getUsername());
        }

        @Nonnull
        private OperationExecutor createAddUserExecutor(@Nonnull final Operation addUser) {
            // Wraps AddUserAdapter in an OperationFilter with a predicate for the group's add-user
            // operation, which ties this executor to that one operation.
            return new OperationFilter(new AddUserAdapter(userManagement), OperationPredicates.is(addUser));
        }

        /**
         * Returns a new HashSet on each call, so the supplier can add the add-user executor
         * without affecting the map.
         */
        private Collection<OperationExecutor> getExecutorsOfAllUserSettings() {
            final Collection<OperationExecutor> facades;
            synchronized (userSettingFacades) {
                facades = new HashSet<>(userSettingFacades.values());
            }
            return facades;
        }

        /**
         * Removes by username under the lock. An unknown user only logs a warning, for example a
         * removal notice that arrives after dispose has already cleared the map.
         */
        private void removeUser(@Nonnull final User user) {
            final UserSettingFacade userSettingFacade;
            synchronized (userSettingFacades) {
                userSettingFacade = userSettingFacades.remove(user.getUsername());
            }
            if (userSettingFacade == null) {
                LOGGER.warn("No setting found for user '{}'", user.getUsername());
                return;
            }
            // The setting leaves the group before the facade is disposed, because a disposed
            // UserAdapter's get throws IllegalStateException.
            if (!group.getSettings().remove(userSettingFacade.get())) {
                LOGGER.warn("Setting of user '{}' was not in settings group", user.getUsername());
            }
            userSettingFacade.dispose();
            LOGGER.trace("Removed setting for user '{}'", user.getUsername());
        }
    }

    private interface DisposalState {
        void dispose(@Nonnull UserManagementFacadeAdapter context);

        @Nonnull
        Optional<OperationResult> execute(@Nonnull UserManagementFacadeAdapter context, @Nonnull Operation operation,
                @Nonnull List<?> parameters);

        @Nonnull
        SettingsGroup get(@Nonnull UserManagementFacadeAdapter context);

        boolean isDisposed(@Nonnull UserManagementFacadeAdapter context);

        @Nonnull
        Optional<OperationResult> setNewValue(@Nonnull UserManagementFacadeAdapter context,
                @Nonnull ModifiableSetting<?> modifiableSetting, @Nonnull Object newValue);
    }

    /**
     *
     * @param userManagement - not {@code null}
     * @param settingsGroupFactory - not {@code null}
     * @param adapterFactory - not {@code null}
     * @throws UserManagementException If an error happens to read metadata information
     */
    public UserManagementFacadeAdapter(@Nonnull final UserManagementFacade userManagement,
            @Nonnull final UserSettingsGroupFactory settingsGroupFactory, @Nonnull final UserAdapterFactory adapterFactory)
            throws UserManagementException {
        // All three arguments are checked here, because RunningState uses them without checking.
        Validate.notNull(userManagement, "'userManagement' must not be null");
        Validate.notNull(settingsGroupFactory, "'settingsGroupFactory' must not be null");
        Validate.notNull(adapterFactory, "'adapterFactory' must not be null");
        state = new RunningState(userManagement, settingsGroupFactory, adapterFactory);
    }

    @Override
    public void dispose() {
        // Each public method validates its arguments where needed and forwards to the current
        // state, passing this so that RunningState.dispose can switch the state.
        state.dispose(this);
    }

    @Override
    @Nonnull
    public Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {
        Validate.notNull(operation, "'operation' must not be null");
        Validate.notNull(parameters, "'parameters' must not be null");
        return state.execute(this, operation, parameters);
    }

    @Override
    public SettingsGroup get() {
        return state.get(this);
    }

    @Override
    public boolean isDisposed() {
        return state.isDisposed(this);
    }

    @Override
    @Nonnull
    public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> setting, @Nonnull final Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");
        return state.setNewValue(this, setting, newValue);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * Called only from RunningState.dispose; the trace line prints the new state through toString.
     */
    private void setState(@Nonnull final DisposalState newState) {
        state = newState;
        LOGGER.trace("Changed state in '{}'", this);
    }
}
