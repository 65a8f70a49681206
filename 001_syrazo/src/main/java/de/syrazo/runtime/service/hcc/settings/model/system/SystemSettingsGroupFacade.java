/*
 * Builds and serves the local system settings group: read-only text and date settings (box id,
 * runtime version, release date, start time, time zone) plus restart, factory reset and update
 * operations. The constructor wires shared pieces in a fixed order: an operations list wrapping
 * the group, shown or hidden by an admin observer, then an update manager sharing that list and
 * the shutdown-announcing scheduler, then an executor chain. Each execute call is routed through
 * that chain, where the operation id, admin status and password parameter are checked before the
 * action runs. Setting changes are not handled, and dispose releases the observer and the update
 * manager.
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

/**
 * This is a facade for the setting group containing local system settings.
 * <p>
 * The settings include both data fields, such as the SYRAZO version and the
 * start date, as well as operations that affect the system on which SYRAZO is
 * running: factory reset, restart and update. All of these operations may only
 * be run by SYRAZO administrators, to be reflected in the user interface.
 */
final class SystemSettingsGroupFacade implements SettingsGroupFacade {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(SystemSettingsGroupFacade.class);

  @Nonnull
  private static final String FACTORY_RESET_CONFIRMATION_NLS_KEY = "FactoryResetConfirm";

  @Nonnull
  private static final String RESTART_CONFIRMATION_NLS_KEY = "RestartConfirm";

  @Nonnull
  private static final String SETTINGS_IMAGES_PATH = "./images/settings/";

  @Nonnull
  private static final String SYSTEM_SETTINGS_GROUP_MODEL_ID = "SystemSettingsGroup";

  @Nonnull
  private static final String SYSTEM_SETTINGS_NLS_KEY = "SystemSettings";

  @Nonnull
  private static final String SYSTEM_SETTINGS_ICON_URL = SETTINGS_IMAGES_PATH + "system-info-settings-group.svg";

  @Nonnull
  private static final String BOX_ID_MODEL_ID = "BoxId";

  @Nonnull
  private static final String BOX_ID_NLS_KEY = "LocalSYRAZOBox";

  @Nonnull
  private static final String VERSION_NUMBER_MODEL_ID = "syrazo.version.number";

  @Nonnull
  private static final String VERSION_NUMBER_NLS_KEY = "SYRAZOVersionNumber";

  @Nonnull
  private static final String VERSION_TIMESTAMP_MODEL_ID = "syrazo.version.timestamp";

  @Nonnull
  private static final String VERSION_TIMESTAMP_NLS_KEY = "SYRAZOVersionTimestamp";

  @Nonnull
  private static final String START_DATE_MODEL_ID = "syrazo.startdate";

  @Nonnull
  private static final String START_DATE_NLS_KEY = "SYRAZOStartDate";

  @Nonnull
  private static final String TIME_ZONE_NLS_KEY = "SettingTimeZone";

  @Nonnull
  private static final String TIME_ZONE_MODEL_ID = "SettingTimeZone";

  /**
   * Taken when this facade instance is constructed, so the start date setting shows the facade's
   * creation time, not a value read from the runtime.
   */
  private final long syrazoStartTimeMillis = System.currentTimeMillis();

  @Nonnull
  private final UserIdentifier userId;

  @Nonnull
  private final SYRAZOUserManagementServiceAccess userManagement;

  @Nonnull
  private final InstallUpdateManager updateManager;

  /**
   * Field initializers run before the constructor body, so the group already exists when the
   * constructor wraps it in the operations list.
   */
  @Nonnull
  private final SettingsGroup systemSettingsGroup = createSettingsGroup(SYSTEM_SETTINGS_GROUP_MODEL_ID, SYSTEM_SETTINGS_ICON_URL);

  @Nonnull
  private final Setting<String> updateNumberSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

  @Nonnull
  private final Operation operationFactoryReset = SettingsFactory.eINSTANCE.createOperation();

  @Nonnull
  private final Operation operationRestart = SettingsFactory.eINSTANCE.createOperation();

  @Nonnull
  private final Setting<String> timeZoneSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

  /**
   * Set only by dispose and never reset, so isDisposed stays true once dispose has run.
   */
  private boolean disposed = false;

  /**
   * Built last in the constructor because it wraps the update manager; building it earlier would
   * capture a null delegate.
   */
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

  @Nonnull
  private final HiddenOperationsList operationsList;

  /**
   * Order matters: the scheduler and operations list must exist before the update manager, which
   * takes both. The group must be filled before the executor is built, and the executor needs the
   * update manager.
   */
  SystemSettingsGroupFacade(@Nonnull final UserIdentifier userIdentifier,
      @Nonnull final SYRAZORuntime runtime,
      @Nonnull final RestartHandler restartHandler,
      @Nonnull final HCCServicesStub hccServiceStub)
      throws ServiceAccessNotFoundException, SYRAZOUserManagementServiceException {
    this.userId = Validate.notNull(userIdentifier, "userIdentifier must be not null");
    this.userManagement = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);

    // Every delayed restart, factory reset and update action is scheduled through this wrapper
    // rather than directly on the runtime scheduler.
    this.scheduler = new ShutdownAnnouncingScheduler(runtime.getScheduler(), hccServiceStub);

    Validate.notNull(hccServiceStub, "'hccServiceStub' must not be null");

    final SYRAZOUpdateServiceAccess updateService = runtime.getServiceAccess(SYRAZOUpdateServiceAccess.class);

    // Exceptions from the update service are logged here rather than rethrown, because this runs
    // later on the scheduler, after success has already been reported to the caller.
    this.performFactoryReset = () -> {
      try {
        updateService.performFactoryReset();
      } catch (final Exception ex) {
        LOGGER.error("Caught exception while triggering factory reset on SYRAZOUpdateServiceAccess: {}", ex.getMessage(), ex);
      }
    };
    // Unlike the factory reset action, this reference adds no exception handling around the
    // restart handler.
    this.performRestart = restartHandler::performRestart;

    // Operations are added through this list rather than straight to the group, so the admin
    // observer can show or hide them as a whole.
    this.operationsList = new HiddenOperationsList(new SettingsGroupAdapter(systemSettingsGroup));
    // The two callbacks toggle the operations' visibility whenever this user's admin status is
    // reported as changed.
    this.adminStatusObserver =
        new AdminUserObserver(this.userManagement, this.userId, operationsList::showOperations, operationsList::hideOperations);

    this.updateManager = new InstallUpdateManager(operationsList, updateNumberSetting, updateService, scheduler);

    // Needs the box id from the settings service, so a missing settings service access fails
    // construction with ServiceAccessNotFoundException.
    initSystemSettingsGroup(runtime.getServiceAccess(SYRAZOSettingsServiceAccess.class).getBoxID());

    this.operationExecutor = createSystemOperationsExecutor();
  }

  @Nonnull
  private static SettingsGroup createSettingsGroup(final String id, final String iconURL) {
    final SettingsGroup result = SettingsFactory.eINSTANCE.createSettingsGroup();
    result.setId(id);
    result.setIconURL(iconURL);
    return result;
  }

  /**
   * Wraps the delegate so that it is reached only for operations whose model id equals the given
   * id, letting one chain hold several operations.
   */
  @Nonnull
  private static OperationExecutor hasId(final String id, final OperationExecutor delegate) {
    return new OperationFilter(delegate, OperationPredicates.hasId(id));
  }

  /**
   * Disposes the observer before the update manager and marks the facade disposed only after both
   * calls return.
   */
  @Override
  public final void dispose() {
    this.adminStatusObserver.dispose();
    this.updateManager.dispose();
    this.disposed = true;
  }

  /**
   * Delegates to the executor chain built in the constructor; the Optional it returns comes from
   * that chain.
   */
  @Override
  @Nonnull
  public Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {
    return operationExecutor.execute(operation, parameters);
  }

  @Override
  public SettingsGroup get() {
    return this.systemSettingsGroup;
  }

  @Override
  public final boolean isDisposed() {
    return this.disposed;
  }

  /**
   * No setting in this group is modifiable here, so every change request is answered with an empty
   * result.
   */
  @Override
  @Nonnull
  public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> setting, @Nonnull final Object newValue) {
    return Optional.empty();
  }

  /**
   * The admin status is read when each operation runs, not when the chain is built, so a later
   * change in the user's role takes effect.
   */
  @Nonnull
  private OperationExecutor checkAdmin(@Nonnull final OperationExecutor delegate) {
    return new OperationFilter(delegate, operation -> this.isAdmin());
  }

  /**
   * Runs the delegate only when the password parameter matches the current user's password;
   * otherwise the invalid-password message key is reported.
   */
  @Nonnull
  private OperationExecutor checkPassword(@Nonnull final OperationExecutor delegate) {
    return new ParameterValidatingDecorator(delegate, new IsPasswordParameterCorrect(this::isPasswordCorrect),
        UserManagementException.NlsKey.INVALID_PASSWORD);
  }

  /**
   * For each of the three operations the checks nest outward from the action: password, then
   * admin, then id. A request is therefore matched by id first, then checked for admin rights, and
   * only then is its password checked.
   */
  @Nonnull
  private OperationExecutor createSystemOperationsExecutor() {
    // @formatter:off
    final Collection<OperationExecutor> systemOperations = new ArrayList<>(3);

    systemOperations.add(hasId(SystemOperations.RESTART.getModelID(),
                               checkAdmin(checkPassword(new RunnableAdapter(this::restart)))));

    systemOperations.add(hasId(SystemOperations.INSTALL_UPDATE.getModelID(),
                               checkAdmin(checkPassword(this.updateManager))));

    systemOperations.add(hasId(SystemOperations.FACTORY_RESET.getModelID(),
                               checkAdmin(checkPassword(new RunnableAdapter(this::factoryReset)))));
    // @formatter:on

    return new ConstantExecutorChain(systemOperations);
  }

  /**
   * Returns success as soon as the reset is scheduled, two seconds ahead. The reply reaches the
   * client before the reset starts, and a failure later is only logged.
   */
  @Nonnull
  private OperationResult factoryReset() {
    LOGGER.debug("Scheduling factory reset on behalf of user {}", userId);
    scheduler.schedule(performFactoryReset, 2L, TimeUnit.SECONDS);
    return SettingsModelUtility.success();
  }

  /**
   * The box id, version, release timestamp and start date are added to the group's settings list.
   * The time zone and update number settings only get their group set, and the two operations go
   * through the operations list.
   */
  private void initSystemSettingsGroup(@Nonnull final String boxID) {
    this.timeZoneSetting.setId(TIME_ZONE_MODEL_ID);
    this.timeZoneSetting.setValue(TimeZone.getDefault().getID());
    this.timeZoneSetting.setGroup(systemSettingsGroup);
    this.timeZoneSetting.setFriendlyName(TIME_ZONE_NLS_KEY);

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
    // The release date is stored as epoch milliseconds because date settings hold a Long.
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
    systemSettingsGroup.setFriendlyName(SYSTEM_SETTINGS_NLS_KEY);

    // The operation ids come from SystemOperations, the same values the executor chain filters on,
    // so an operation shown here is the one routed to its handler.
    operationFactoryReset.setId(SystemOperations.FACTORY_RESET.getModelID());
    operationFactoryReset.setConfirmationDialogueMessage(FACTORY_RESET_CONFIRMATION_NLS_KEY);
    operationFactoryReset.setFriendlyName(SystemOperations.FACTORY_RESET.getNlsKey());
    operationsList.add(operationFactoryReset);

    operationRestart.setId(SystemOperations.RESTART.getModelID());
    operationRestart.setConfirmationDialogueMessage(RESTART_CONFIRMATION_NLS_KEY);
    operationRestart.setFriendlyName(SystemOperations.RESTART.getNlsKey());
    operationsList.add(operationRestart);
  }

  /**
   * Any failure of the user management lookup counts as not admin, so operations are refused
   * rather than run when the check cannot be made.
   */
  private boolean isAdmin() {
    try {
      return userManagement.getUserInfo(userId).isAdmin();
    } catch (final SYRAZOUserManagementServiceException e) {
      LOGGER.error("Failed to check admin status of user '{}', assuming user is not admin", userId, e);
      return false;
    }
  }

  /**
   * An unknown user is treated like a wrong password; the password is passed on as a char array.
   */
  private boolean isPasswordCorrect(final String password) {
    try {
      if (userManagement.isPasswordCorrect(userId, password.toCharArray())) {
        return true;
      }
      LOGGER.warn("User entered wrong password.");
      return false;
    } catch (final UserNotFoundException e) {
      LOGGER.error("Failed to check password, user not found: {}", e.getMessage(), e);
      return false;
    }
  }

  /**
   * Like factoryReset, this returns success once the restart is scheduled two seconds ahead,
   * before the restart itself runs.
   */
  @Nonnull
  private OperationResult restart() {
    LOGGER.debug("Scheduling SYRAZO restart on behalf of user {}", userId);
    scheduler.schedule(performRestart, 2L, TimeUnit.SECONDS);
    return SettingsModelUtility.success();
  }
}
