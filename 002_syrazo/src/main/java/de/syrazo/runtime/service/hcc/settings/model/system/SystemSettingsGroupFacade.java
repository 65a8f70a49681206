/*
 * Builds the system settings group for one user and runs its restart, install-update and
 * factory-reset operations. The constructor fills the group with read-only information (box id,
 * runtime version, release date, start time) and registers the restart and factory-reset
 * operations in a HiddenOperationsList. It then attaches an AdminUserObserver whose two callbacks
 * show or hide those operations together with the log level setting. execute routes each operation
 * through a chain whose entries check the operation id, the user's admin status and the supplied
 * password before acting. Restart and factory reset are scheduled two seconds later instead of
 * running inline, and setNewValue is handled only by the log level handler.
 */
package de.syrazo.runtime.service.hcc.settings.model.system;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacade;
import de.syrazo.runtime.service.hcc.settings.model.operation.ConstantExecutorChain;
import de.syrazo.runtime.service.hcc.settings.model.operation.IsPasswordParameterCorrect;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationFilter;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationPredicates;
import de.syrazo.runtime.service.hcc.settings.model.operation.ParameterValidatingDecorator;
import de.syrazo.runtime.service.hcc.settings.model.operation.RunnableAdapter;
import de.syrazo.runtime.service.hcc.settings.model.operation.list.SettingsGroupAdapter;
import de.syrazo.runtime.service.hcc.settings.model.users.adapter.AdminUserObserver;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SystemSettingsGroupFacade implements SettingsGroupFacade {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SystemSettingsGroupFacade.class);
	@Nonnull
	private static final String FACTORY_RESET_CONFIRMATION_NLS_KEY = "FactoryResetConfirm"; //$NON-NLS-1$
	@Nonnull
	private static final String RESTART_CONFIRMATION_NLS_KEY = "RestartConfirm"; //$NON-NLS-1$
	/** Path (to be resolved by the client) to the settings images */
	@Nonnull
	private static final String SETTINGS_IMAGES_PATH = "./images/settings/"; //$NON-NLS-1$
	@Nonnull
	private static final String SYSTEM_SETTINGS_GROUP_MODEL_ID = "SystemSettingsGroup"; //$NON-NLS-1$
	@Nonnull
	private static final String SYSTEM_SETTINGS_NLS_KEY = "SystemSettings"; //$NON-NLS-1$
	/** Icon location (to be resolved by the client) to the settings images */
	@Nonnull
	private static final String SYSTEM_SETTINGS_ICON_URL = SETTINGS_IMAGES_PATH
			+ "system-info-settings-group.svg"; //$NON-NLS-1$
	@Nonnull
	private static final String BOX_ID_MODEL_ID = "BoxId"; //$NON-NLS-1$
	@Nonnull
	private static final String BOX_ID_NLS_KEY = "LocalSYRAZOBox"; //$NON-NLS-1$
	@Nonnull
	private static final String VERSION_NUMBER_MODEL_ID = "syrazo.version.number"; //$NON-NLS-1$
	@Nonnull
	private static final String VERSION_NUMBER_NLS_KEY = "SYRAZOVersionNumber"; //$NON-NLS-1$
	@Nonnull
	private static final String VERSION_TIMESTAMP_MODEL_ID = "syrazo.version.timestamp"; //$NON-NLS-1$
	@Nonnull
	private static final String VERSION_TIMESTAMP_NLS_KEY = "SYRAZOVersionTimestamp"; //$NON-NLS-1$
	@Nonnull
	private static final String START_DATE_MODEL_ID = "syrazo.startdate"; //$NON-NLS-1$
	@Nonnull
	private static final String START_DATE_NLS_KEY = "SYRAZOStartDate"; //$NON-NLS-1$
	@Nonnull
	private static final String TIME_ZONE_NLS_KEY = "SettingTimeZone"; //$NON-NLS-1$
	@Nonnull
	private static final String TIME_ZONE_MODEL_ID = "SettingTimeZone"; //$NON-NLS-1$
	/**
	 * Field initialisers run before the constructor body, so this records when the facade was
	 * created; it is the value the start date setting displays.
	 */
	private final long syrazoStartTimeMillis = System.currentTimeMillis();
	@Nonnull
	private final UserIdentifier userId;
	@Nonnull
	private final SYRAZOUserManagementServiceAccess userManagement;
	@Nonnull
	private final InstallUpdateManager updateManager;
	@Nonnull
	private final SettingsGroup systemSettingsGroup;
	@Nonnull
	private final Setting<String> updateNumberSetting;
	@Nonnull
	private final Operation operationFactoryReset = SettingsFactory.eINSTANCE.createOperation();
	@Nonnull
	private final Operation operationRestart = SettingsFactory.eINSTANCE.createOperation();
	@Nonnull
	private final Setting<String> timeZoneSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
	/**
	 * Set only by dispose; execute and setNewValue do not read it.
	 */
	private boolean disposed = false;
	@Nonnull
	private final OperationExecutor operationExecutor;
	@Nonnull
	private final Disposeable adminStatusObserver;
	@Nonnull
	private final Runnable performFactoryReset;
	@Nonnull
	private final Runnable performRestart;
	@Nonnull
	private final Scheduler scheduler;
	/**
	 * Holds the admin-only operations and is also handed to the InstallUpdateManager.
	 */
	@Nonnull
	private final HiddenOperationsList operationsList;
	@Nonnull
	private final LogLevelSettingHandler logLevelSettingHandler;

	SystemSettingsGroupFacade(@Nonnull UserIdentifier userIdentifier, @Nonnull SYRAZORuntime runtime,
			@Nonnull RestartHandler restartHandler,	@Nonnull HCCServicesStub hccServiceStub) throws ServiceAccessNotFoundException, SYRAZOUserManagementServiceException {
		systemSettingsGroup = createSettingsGroup(SYSTEM_SETTINGS_GROUP_MODEL_ID, SYSTEM_SETTINGS_ICON_URL);
		updateNumberSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
		userId = Validate.notNull(userIdentifier, "userIdentifier must be not null"); //$NON-NLS-1$
		userManagement = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
		scheduler = new ShutdownAnnouncingScheduler(runtime.getScheduler(), hccServiceStub);
		Validate.notNull(hccServiceStub, "'hccServiceStub' must not be null");
		final SYRAZOUpdateServiceAccess updateService = runtime.getServiceAccess(SYRAZOUpdateServiceAccess.class);
		// Any exception from the update service is logged and not rethrown, so the scheduled task
		// always completes normally.
		performFactoryReset = () -> {
			try {
				updateService.performFactoryReset();
			} catch (final Exception ex) {
				LOGGER.error("Caught exception while triggering factory reset on SYRAZOUpdateServiceAccess: {}", ex.getMessage(), ex);
			}
		};
		performRestart = restartHandler::performRestart;
		// Must be assigned before initSystemSettingsGroup runs, because that method adds both
		// operations to this list.
		operationsList = new HiddenOperationsList(new SettingsGroupAdapter(systemSettingsGroup));
		initSystemSettingsGroup(runtime.getServiceAccess(SYRAZOSettingsServiceAccess.class).getBoxID());
		// Created before the observer because both observer callbacks call into it.
		logLevelSettingHandler = new LogLevelSettingHandler(systemSettingsGroup);
		// The first callback shows the admin-only items and the second hides them; each keeps the
		// operations and the log level setting in step.
		adminStatusObserver = new AdminUserObserver(userManagement, userId,
				() -> {
					operationsList.showOperations();
					logLevelSettingHandler.showSetting();
				}, () -> {
					operationsList.hideOperations();
					logLevelSettingHandler.hideSetting();
				});
		// Must be assigned before createSystemOperationsExecutor, which wraps updateManager as the
		// install-update action.
		updateManager = new InstallUpdateManager(operationsList, updateNumberSetting, updateService, scheduler);
		operationExecutor = createSystemOperationsExecutor();
	}

	@Nonnull
	private static SettingsGroup createSettingsGroup(@Nonnull String id, @Nonnull String iconURL) {
		final SettingsGroup result = SettingsFactory.eINSTANCE.createSettingsGroup();
		result.setId(id);
		result.setIconURL(iconURL);
		return result;
	}

	@Nonnull
	private static OperationExecutor hasId(@Nonnull String id, @Nonnull OperationExecutor delegate) {
		return new OperationFilter(delegate, OperationPredicates.hasId(id));
	}

	@Override
	public final void dispose() {
		// Stops the admin-status callbacks and releases the update manager before the flag is set.
		adminStatusObserver.dispose();
		updateManager.dispose();
		disposed = true;
	}

	@Nonnull
	@Override
	public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
		return operationExecutor.execute(operation, parameters);
	}

	@Override
	public SettingsGroup get() {
		return systemSettingsGroup;
	}

	@Override
	public final boolean isDisposed() {
		return disposed;
	}

	@Nonnull
	@Override
	public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
		return logLevelSettingHandler.setNewValue(setting, newValue);
	}

	@Nonnull
	private OperationExecutor checkAdmin(@Nonnull OperationExecutor delegate) {
		// Ignores the operation and asks the user service on each execution, so a change in admin
		// status applies to the next call.
		return new OperationFilter(delegate, (o) -> isAdmin());
	}

	@Nonnull
	private OperationExecutor checkPassword(@Nonnull OperationExecutor delegate) {
		// The password is taken from the operation's parameters; INVALID_PASSWORD is the message
		// key supplied for a failed check.
		return new ParameterValidatingDecorator(delegate, new IsPasswordParameterCorrect(this::isPasswordCorrect),
				UserManagementException.NlsKey.INVALID_PASSWORD);
	}

	@Nonnull
	private OperationExecutor createSystemOperationsExecutor() {
		final Collection<OperationExecutor> systemOperations = new ArrayList<>(3); // Expecting only 3 operations
		// In each entry the id filter wraps the admin check, which wraps the password check, which
		// wraps the action itself.
		systemOperations.add(hasId(SystemOperations.RESTART.getModelID(),
				checkAdmin(checkPassword(new RunnableAdapter(this::restart)))));
		systemOperations.add(hasId(SystemOperations.INSTALL_UPDATE.getModelID(),
				checkAdmin(checkPassword(updateManager))));
		systemOperations.add(hasId(SystemOperations.FACTORY_RESET.getModelID(),
				checkAdmin(checkPassword(new RunnableAdapter(this::factoryReset)))));
		return new ConstantExecutorChain(systemOperations);
	}

	@Nonnull
	private OperationResult factoryReset() {
		LOGGER.debug("Scheduling factory reset on behalf of user {}", userId);
		// The success result confirms only the scheduling; the reset runs two seconds later
		// through performFactoryReset.
		scheduler.schedule(performFactoryReset, 2, TimeUnit.SECONDS);
		return SettingsModelUtility.success();
	}

	private void initSystemSettingsGroup(@Nonnull String boxID) {
		timeZoneSetting.setId(TIME_ZONE_MODEL_ID);
		// The JVM default zone id, for example "Europe/Berlin", read once when the facade is
		// built.
		timeZoneSetting.setValue(TimeZone.getDefault().getID());
		// This setting and updateNumberSetting get the group through setGroup, while the settings
		// below are added to the group's settings list.
		timeZoneSetting.setGroup(systemSettingsGroup);
		timeZoneSetting.setFriendlyName(TIME_ZONE_NLS_KEY);

		final Setting<String> boxIdSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
		boxIdSetting.setId(BOX_ID_MODEL_ID);
		boxIdSetting.setValue(boxID);
		boxIdSetting.setFriendlyName(BOX_ID_NLS_KEY);
		systemSettingsGroup.getSettings().add(boxIdSetting);

		final Setting<String> syrazoVersionNumberSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
		syrazoVersionNumberSetting.setValue(SYRAZORuntime.RUNTIME_VERSION.getVersion());
		syrazoVersionNumberSetting.setId(VERSION_NUMBER_MODEL_ID);
		syrazoVersionNumberSetting.setFriendlyName(VERSION_NUMBER_NLS_KEY);
		systemSettingsGroup.getSettings().add(syrazoVersionNumberSetting);

		final Setting<Long> syrazoVersionTimestampSetting = SettingsFactory.eINSTANCE.createUnmodifiableDateSetting();
		// The date setting holds a Long, so the release date is stored as its getTime value.
		syrazoVersionTimestampSetting.setValue(SYRAZORuntime.RUNTIME_VERSION.getReleaseDate().getTime());
		syrazoVersionTimestampSetting.setId(VERSION_TIMESTAMP_MODEL_ID);
		syrazoVersionTimestampSetting.setFriendlyName(VERSION_TIMESTAMP_NLS_KEY);
		systemSettingsGroup.getSettings().add(syrazoVersionTimestampSetting);

		final Setting<Long> syrazoStartDateSetting = SettingsFactory.eINSTANCE.createUnmodifiableDateSetting();
		syrazoStartDateSetting.setId(START_DATE_MODEL_ID);
		syrazoStartDateSetting.setValue(syrazoStartTimeMillis);
		syrazoStartDateSetting.setFriendlyName(START_DATE_NLS_KEY);
		systemSettingsGroup.getSettings().add(syrazoStartDateSetting);
		
		updateNumberSetting.setGroup(systemSettingsGroup);

		// the rest is for admin users only
		systemSettingsGroup.setFriendlyName(SYSTEM_SETTINGS_NLS_KEY);

		operationFactoryReset.setId(SystemOperations.FACTORY_RESET.getModelID());
		operationFactoryReset.setConfirmationDialogueMessage(FACTORY_RESET_CONFIRMATION_NLS_KEY);
		operationFactoryReset.setFriendlyName(SystemOperations.FACTORY_RESET.getNlsKey());
		// Added through the operations list rather than the group directly, so its visibility
		// follows the admin callbacks.
		operationsList.add(operationFactoryReset);

		operationRestart.setId(SystemOperations.RESTART.getModelID());
		operationRestart.setConfirmationDialogueMessage(RESTART_CONFIRMATION_NLS_KEY);
		operationRestart.setFriendlyName(SystemOperations.RESTART.getNlsKey());
		operationsList.add(operationRestart);
	}

	private boolean isAdmin() {
		try {
			// Queried on every call and not cached.
			return userManagement.getUserInfo(userId).isAdmin();
		} catch (final SYRAZOUserManagementServiceException e) {
			// A failed lookup counts as not admin, so the operation is refused instead of run.
			LOGGER.error("Failed to check admin status of user '{}', assuming user is not admin", userId, e);
			return false;
		}
	}

	private boolean isPasswordCorrect(String password) {
		try {
			// Only UserNotFoundException is caught; an unknown user is treated the same as a wrong
			// password.
			if (userManagement.isPasswordCorrect(userId, password.toCharArray())) {
				return true;
			} else {
				LOGGER.warn("User entered wrong password."); //$NON-NLS-1$
				return false;
			}
		} catch (final UserNotFoundException e) {
			LOGGER.error("Failed to check password, user not found: {}", e.getMessage(), e);
			return false;
		}
	}

	@Nonnull
	private OperationResult restart() {
		LOGGER.debug("Scheduling SYRAZO restart on behalf of user {}", userId);
		// Uses the same two-second delay as factory reset, and success is returned before the
		// restart takes place.
		scheduler.schedule(performRestart, 2, TimeUnit.SECONDS);
		return SettingsModelUtility.success();
	}
}
