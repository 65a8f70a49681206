/*
 * Backs a per-user settings screen: it builds three settings groups (local account, global
 * account, system) plus factory-reset, restart and update operations, and answers the UI's value
 * changes and operation requests. Edits to user data are applied to a copy of the cached user
 * record and sent to the user management service, while the displayed values change only when
 * onUserUpdated delivers a new record for the same identifier. The constructor must run the init
 * methods before updateValues, since values and localized names are written into the setting
 * objects those methods prepare. Operations first check the user's password, then announce the
 * shutdown to the HCC stub and hand restart or factory reset to the runtime scheduler, while the
 * update goes to a separate update observer. Labels and error messages are looked up for the
 * user's locale and refreshed only when that locale changes.
 */
package de.syrazo.runtime.service.hcc.settings;

import de.syrazo.models.hccui.controller.Messages;
import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.ModifiableTextSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.PasswordSetting;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.UnmodifiableTextSetting;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.runtime.service.hcc.impl.HCC2Service;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.PasswordTooLongException;
import de.syrazo.runtime.service.usermanagement.PasswordTooShortException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts both as the model's SettingsHandler and as an observer of user management, so that an
 * updated user record reaching onUserUpdated is reflected in the setting values. One instance
 * serves exactly one user identifier, fixed at construction.
 */
public class HCCSettingsHandler implements SettingsHandler, SYRAZOUserManagementServiceObserver {
    /**
     * Fixed placeholder used as the value of both password settings; in this class no setting ever
     * holds a real password.
     */
    @Nonnull
    private static final String PASSWORD_HIDDEN = "**********";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HCC2Service.class);

    /**
     * Shared generator used only to pick filler characters when setPassword overwrites the new
     * password's char array.
     */
    @Nonnull
    private static final Random random = new Random();
    /**
     * Locale with language code tr and no country; setLanguage stores it and setLanguageSetting
     * compares against its language code.
     */
    @Nonnull
    private static final Locale TURKISH_LOCALE = new Locale("tr", "");

    /**
     * Filler characters for overwriting a plain password in memory: 26 lower case, 26 upper case,
     * 10 digits and 6 punctuation marks give 68 symbols, so random.nextInt(68) picks each position
     * uniformly among them.
     */
    @Nonnull
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz" +
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "0123456789" +
            "-.?:;,";

    // Confirmation message keys
    @Nonnull
    private static final String FACTORY_RESET_CONFRMATION = "FactoryResetConfirm";
    /**
     * The confirmation constants are message keys, resolved per locale in
     * updateLocaleDependentValues and attached to the matching operation as its dialogue text.
     */
    @Nonnull
    private static final String RESTART_CONFRMATION = "RestartConfirm";
    @Nonnull
    private static final String UPDATE_CONFRMATION = "UpdateInstallConfirm";

    // System language constants
    @Nonnull
    private static final String LANG_GERMAN = "Deutsch";
    /**
     * The three language names are both the option strings of languageSetting and the values
     * setLanguage compares, so changing one string changes what the UI lists and what it must send
     * back.
     */
    @Nonnull
    private static final String LANG_ENGLISH = "English";
    @Nonnull
    private static final String LANG_TURKISH = "Türkçe";

    // Local User View
    @Nonnull
    private static final String STATUS_NOT_ADMINISTRATOR = "User";
    /**
     * The status constants are message keys, not shown text; updateUserRelatedValues localizes one
     * of them as the value of adminSetting.
     */
    @Nonnull
    private static final String STATUS_ADMINISTRATOR = "Administrator";

    /**
     * Relative path prefix shared by the three group icon URLs below.
     */
    @Nonnull
    private static final String SETTINGS_IMAGES_PATH = "./images/settings/";
    @Nonnull
    private static final String LOCAL_SETTINGS_GROUP_ID = "LocalSettingsGroup";
    @Nonnull
    private static final String LOCAL_SETTINGS_ICON_URL = SETTINGS_IMAGES_PATH + "local-account-settings-group.svg";
    @Nonnull
    private static final String LOCAL_SETTINGS_NAME = "LocalAccountSettings";
    @Nonnull
    private static final String GLOBAL_SETTINGS_GROUP_ID = "GlobalSettingsGroup";
    @Nonnull
    private static final String GLOBAL_SETTINGS_NAME = "GlobalAccountSettings";
    @Nonnull
    private static final String GLOBAL_SETTINGS_ICON_URL = SETTINGS_IMAGES_PATH + "global-account-settings-group.svg";
    @Nonnull
    private static final String SYSTEM_SETTINGS_GROUP_ID = "SystemSettingsGroup";
    @Nonnull
    private static final String SYSTEM_SETTINGS_NAME = "SystemSettings";
    @Nonnull
    private static final String SYSTEM_SETTINGS_ICON_URL = SETTINGS_IMAGES_PATH + "system-info-settings-group.svg";
    @Nonnull
    private static final String PASSWORD_NAME = "Password";

    /**
     * Each *_ID is the setting id that setNewValue dispatches on, while each *_NAME is a message
     * key looked up for the friendly name; the local and global password settings share the same
     * name key.
     */
    @Nonnull
    private static final String LOCAL_PASSWORD_ID = "LocalPassword";
    @Nonnull
    private static final String LOCAL_PASSWORD_NAME = PASSWORD_NAME;
    @Nonnull
    private static final String LOCAL_LOGIN_ID = "LocalAccount";
    @Nonnull
    private static final String LOCAL_LOGIN_NAME = "LoginName";

    @Nonnull
    private static final String FULL_NAME_ID = "FullName";
    @Nonnull
    private static final String FULL_NAME_NAME = "Name";

    @Nonnull
    private static final String LANGUAGE_ID = "Language";
    @Nonnull
    private static final String LANGUAGE_NAME = "SystemLanguage";

    @Nonnull
    private static final String GLOBAL_PASSWORD_ID = "GlobalPassword";
    @Nonnull
    private static final String GLOBAL_PASSWORD_NAME = PASSWORD_NAME;
    @Nonnull
    private static final String GLOBAL_ACCOUNT_ID = "GlobalAccount";
    @Nonnull
    private static final String GLOBAL_ACCOUNT_NAME = "GlobalAccount";

    @Nonnull
    private static final String EMAIL_ID = "EMail";
    @Nonnull
    private static final String EMAIL_NAME = "EMail";
    /**
     * Used as the id of two distinct settings, one modifiable and one not; selectBoxIdSettings
     * shows the modifiable one to administrators and the read-only one to everyone else.
     */
    @Nonnull
    private static final String BOX_ID = "BoxId";
    @Nonnull
    private static final String BOX_NAME = "LocalSYRAZOBox";

    // admin local user board
    @Nonnull
    private static final String ADMIN_STATUS_ID = "Status";
    @Nonnull
    private static final String ADMIN_STATUS_NAME = ADMIN_STATUS_ID;
    /**
     * Operation ids matched in execute; each id constant and its name constant are the same
     * string, used once as id and once as message key.
     */
    @Nonnull
    private static final String OP_FACTORY_RESET_ID = "FactoryReset";
    @Nonnull
    private static final String OP_NEWSSTART_ID = "Restart";
    @Nonnull
    private static final String OP_FACTORY_RESET_NAME = OP_FACTORY_RESET_ID;

    @Nonnull
    private static final String OP_RESTART_NAME = OP_NEWSSTART_ID;

    // update
    @Nonnull
    private static final String OP_UPDATE_ID = "UpdateInstall";
    @Nonnull
    private static final String OP_UPDATE_NAME = OP_UPDATE_ID;

    /**
     * The dotted ids name the system information settings, and their *_NAME counterparts are
     * message keys for the labels.
     */
    @Nonnull
    private static final String SYRAZO_VERSION_NUMBER_ID = "syrazo.version.number";
    @Nonnull
    private static final String SYRAZO_VERSION_NUMBER_NAME = "SYRAZOVersionNumber";

    @Nonnull
    private static final String SYRAZO_UPDATE_NUMBER_ID = "syrazo.update.number";
    @Nonnull
    private static final String SYRAZO_UPDATE_NUMBER_NAME = "SYRAZOUpdateNumber";

    @Nonnull
    private static final String SYRAZO_VERSION_TIMESTAMP_ID = "syrazo.version.timestamp";
    @Nonnull
    private static final String SYRAZO_VERSION_TIMESTAMP_NAME = "SYRAZOVersionTimestamp";

    @Nonnull
    private static final String SYRAZO_STARTDATE_ID = "syrazo.startdate";
    @Nonnull
    private static final String SYRAZO_STARTDATE_NAME = "SYRAZOStartDate";

    // User messages
    @Nonnull
    private static final String MSG_USER_NOT_FOUND = "UserNotFound";
    /**
     * The MSG_* constants are message keys; updateLocaleDependentValues resolves each into the
     * matching msg field, and those fields are what error results actually carry.
     */
    @Nonnull
    private static final String MSG_LOGIN_NAME_EXISTS = "LoginNameAlreadyExists";
    @Nonnull
    private static final String MSG_GLOBAL_LOGIN_NAME_EXISTS = "GlobalLoginNameAlreadyExists";
    @Nonnull
    private static final String MSG_BAD_LOGIN_NAME = "IncorrectLoginName";
    @Nonnull
    private static final String MSG_BAD_GLOBAL_LOGIN_NAME = "IncorrectGlobalLoginName";
    @Nonnull
    private static final String MSG_TOO_SHORT_PASSWORD = "TooShortPassword";
    @Nonnull
    private static final String MSG_TOO_LONG_PASSWORD = "TooLongPassword";
    @Nonnull
    private static final String MSG_UPDATE_ERROR = "UpdateError";
    @Nonnull
    private static final String MSG_BAD_EMAIL = "WrongEmailAddressFormat";
    @Nonnull
    private static final String MSG_INVALID_PASSWORD = "InvalidPassword";
    /**
     * Shown for any text value whose source is absent; see noValueIfNull.
     */
    @Nonnull
    private static final String NO_VALUE = "";
    /**
     * Initial value of the update number setting, set in initSystemSettingsGroup.
     */
    @Nonnull
    protected static final String NO_VALUE_UPDATE = "-";
    /**
     * Serves both as the time zone setting id and as the message key for its label.
     */
    private static final String SYRAZO_TIME_ZONE = "SettingTimeZone";
    /**
     * Set only by dispose and reported by isDisposed; no other method in this class reads it.
     */
    private boolean disposed = false;

    /**
     * Taken first in the constructor, so the start-date setting shows when this handler was
     * created, in epoch milliseconds.
     */
    private final long syrazoStartTimeMillis;
    /**
     * Assigned only in setModel; the constructor's model argument is not stored here by the
     * constructor itself.
     */
    private SettingsModel settingsModel;

    private final UserIdentifier userId;
    private final SYRAZORuntime runtimeContext;
    private final SYRAZOUserManagementServiceAccess userMgmgtServiceAccess;
    /**
     * Cached record of this handler's user; replaced only in onUserUpdated, and every user setter
     * builds its update from a copy of it.
     */
    private SYRAZOUser userInfo;
    /**
     * Created last in the constructor, after the update number setting and update operation exist;
     * operationUpdate and dispose delegate to it.
     */
    private final HCCSettingsUpdateObserver updateObserver;

    /**
     * Instance field initializers, including the setting objects declared further down, run before
     * this body, so the init methods can configure them here. The declared exceptions can only
     * arise from the calls into the runtime and the user management service.
     */
    public HCCSettingsHandler(final UserIdentifier userIdentifier,
            final SettingsModel model,
            final SYRAZORuntime context,
            final RestartHandler restartHandler,
            final HCCServicesStub hccServiceStub)
            throws ServiceAccessNotFoundException, SYRAZOUserManagementServiceException {
        // Captured before anything else so that initSystemSettingsGroup has a start time to put
        // into the start-date setting.
        syrazoStartTimeMillis = System.currentTimeMillis();
        // The model is only checked here and handed setHandler at the end; groups and operations
        // are attached to a model in setModel.
        Validate.notNull(model, "Settings model must be not null");
        userId = Validate.notNull(userIdentifier, "userIdentifier must be not null");
        runtimeContext = Validate.notNull(context, "Context must be not null");
        this.restartHandler = Validate.notNull(restartHandler, "restartHandler must be not null");
        this.hccServiceStub = Validate.notNull(hccServiceStub, "hccServiceStub must be not null");

        userMgmgtServiceAccess = runtimeContext.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
        // Subscribed before the user record is read, so from this point onUserUpdated may already
        // replace userInfo.
        userMgmgtServiceAccess.subscribeObserver(this);
        updateServiceAccess = runtimeContext.getServiceAccess(SYRAZOUpdateServiceAccess.class);
        userInfo = userMgmgtServiceAccess.getUserInfo(userId);

        // The groups must be set up before updateValues writes values and localized labels into
        // their settings.
        initLocalSettingsGroup();
        initGlobalSettingsGroup();
        initSystemSettingsGroup();
        initOperations();

        // Passes a null old locale, so the locale comparison always differs and the labels,
        // messages and language value are all filled on this first call.
        updateValues();
        // Registered only after every setting carries a value and a localized name.
        model.setHandler(this);

        // Receives the same update-number setting and update operation objects this handler owns,
        // so both classes work on shared instances.
        updateObserver = new HCCSettingsUpdateObserver(context, syrazoUpdateNumberSetting, operationUpdate);
    }

    /**
     * Creates an empty group through the model factory; settings are added by the init methods and
     * the friendly name by updateLocaleDependentValues.
     */
    @Nonnull
    private static SettingsGroup createSettingsGroup(@Nonnull final String id, @Nonnull final String iconURL) {
        final SettingsGroup result = SettingsFactory.eINSTANCE.createSettingsGroup();
        result.setId(id);
        result.setIconURL(iconURL);
        return result;
    }

    /**
     * Maps a missing user attribute to the empty text, for example a user without an e-mail
     * address shows an empty field instead of null.
     */
    @Nonnull
    private static String noValueIfNull(@Nullable final String arg) {
        return arg == null ? NO_VALUE : arg;
    }

    /**
     * Skips unsubscribing when the user management access is already disposed; the update observer
     * is disposed in either case.
     */
    @Override
    public void dispose() {
        if (!userMgmgtServiceAccess.isDisposed()) {
            userMgmgtServiceAccess.unsubscribeObserver(this);
        }
        updateObserver.dispose();
        disposed = true;
    }

    /**
     * Every operation requires the current user's password as the first element of a non-empty
     * List parameter; further elements are ignored. A bad parameter, a wrong password or an
     * unknown user ends in an error result before any operation runs.
     */
    @Override
    public OperationResult execute(final Operation operation, final Object parameter) {
        Validate.notNull(operation, "operation must be not null");
        Validate.notNull(parameter, "parameter must be not null");
        // Anything other than a List, for example a bare String password, is rejected with a fixed
        // English error text rather than a localized one.
        if (!(parameter instanceof List)) {
            return SettingsModelUtility.error("Operation execution 'parameter' must be a List", null);
        }
        final List<?> parameters = (List<?>) parameter;
        // An empty list has no password to check, so it is rejected the same way.
        if (parameters.isEmpty()) {
            return SettingsModelUtility.error("Operation execution 'parameter' must be a non-empty List", null);
        }
        try {
            // The first element is checked through its toString, so a List holding the String abc
            // checks the characters a, b and c.
            if (!userMgmgtServiceAccess.isPasswordCorrect(userId, parameters.get(0).toString().toCharArray())) {
                // Wrong passwords are answered with the localized invalid-password message and no
                // operation is started.
                LOGGER.warn("User entered wrong password.");
                return SettingsModelUtility.error(msgInvalidPassword, null);
            }
        } catch (final UserNotFoundException e) {
            // An unknown user also stops the request here, with the localized user-not-found
            // message.
            LOGGER.error("Password could not be checked due to {}", e.getMessage(), e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        }

        // Dispatch by id; any id other than the three operation constants produces an error naming
        // that id, for example Unknown operation: Foo.
        final String operationId = operation.getId();
        if (OP_FACTORY_RESET_ID.equals(operationId)) {
            return operationFactoryReset();
        } else if (OP_NEWSSTART_ID.equals(operationId)) {
            return operationRestart();
        } else if (OP_UPDATE_ID.equals(operationId)) {
            return operationUpdate();
        } else {
            LOGGER.warn("Unknown operation detected at execute(...) for user {}. Operation: {}", userId, operation.getId());
            return SettingsModelUtility.error(MessageFormat.format("Unknown operation: {0}", operation.getId()), null);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Only updates matter to this handler; additions and deletions of users leave all settings
     * unchanged.
     */
    @Override
    public void onUserAdded(final SYRAZOUser userInfo) {
        // nothing to do
    }

    @Override
    public void onUserDeleted(final UserIdentifier userIdentifier) {
        // nothing to do
    }

    /**
     * Takes the new record only when its identifier equals this handler's user; the old locale is
     * read first so updateUserRelatedValues can tell whether labels must be localized again.
     */
    @Override
    public void onUserUpdated(final SYRAZOUser newUserInfo) {
        Validate.notNull(newUserInfo, "New user info must be not null");
        final Locale oldLocale = userInfo.getUserLocale();
        if (userId.equals(newUserInfo.getIdentifier())) {
            userInfo = newUserInfo;
            updateUserRelatedValues(oldLocale);
        }
    }

    /**
     * Rebuilds the model's lists from scratch: both are cleared, then the three groups and the
     * factory-reset and restart operations are added, so calling it again does not duplicate
     * entries. The update operation receives the model reference but is not added to the top-level
     * operations list here.
     */
    @Override
    public void setModel(final SettingsModel model) {
        Validate.notNull(model, "model must be not null");
        settingsModel = model;
        localSettings.setModel(settingsModel);
        globalSettings.setModel(settingsModel);
        systemSettings.setModel(settingsModel);
        operationFactoryReset.setModel(settingsModel);
        operationNewStart.setModel(settingsModel);
        operationUpdate.setModel(settingsModel);

        // Insertion order local, global, system is the order of the groups in the model list.
        final List<SettingsGroup> settingGroups = settingsModel.getSettingsGroups();
        settingGroups.clear();
        settingGroups.add(localSettings);
        settingGroups.add(globalSettings);
        settingGroups.add(systemSettings);

        final List<Operation> topLevelOperations = settingsModel.getOperations();
        topLevelOperations.clear();
        topLevelOperations.add(operationFactoryReset);
        topLevelOperations.add(operationNewStart);
    }

    /**
     * Dispatches on the setting id to one setter each. Text settings use the value's toString, the
     * local password expects a List and the global password a JSONArray; any other type for those
     * two makes the cast throw ClassCastException.
     */
    @Override
    public OperationResult setNewValue(final ModifiableSetting<?> setting, final Object newValue) {
        Validate.notNull(setting, "setting must be not null");
        Validate.notNull(newValue, "newValue must be not null");
        LOGGER.debug("Starting setNewValueHook for user {}. Operation: {}", userId, setting.getId());
        final String settingId = setting.getId();
        if (LOCAL_LOGIN_ID.equals(settingId)) {
            return setLoginName(newValue.toString());
        }
        if (LOCAL_PASSWORD_ID.equals(settingId)) {
            // The bus hands the old and the new password over as a List.
            return setPassword((List<?>) newValue);
        }
        if (FULL_NAME_ID.equals(settingId)) {
            return setFullName(newValue.toString());
        }
        // The box id is only stored in the two box settings and is not sent to user management.
        if (BOX_ID.equals(settingId)) {
            return setBoxId(newValue.toString());
        }
        if (GLOBAL_ACCOUNT_ID.equals(settingId)) {
            return setGlobalLoginName(newValue.toString());
        }
        if (GLOBAL_PASSWORD_ID.equals(settingId)) {
            return setGlobalPassword((JSONArray) newValue);
        }
        if (EMAIL_ID.equals(settingId)) {
            return setEMail(newValue.toString());
        } else if (LANGUAGE_ID.equals(settingId)) {
            return setLanguage(newValue.toString());
        }
        // Reached only when no id matched; the result carries the unknown id, for example Unknown
        // setting: Foo.
        LOGGER.warn("Unknown setting detected at setNewValueHook for user {}. Setting: {}", userId, setting.getId());
        return SettingsModelUtility.error(MessageFormat.format("Unknown setting: {0}", settingId), null);
    }

    /**
     * Called by all three operations before their work is handed off or started.
     */
    private void announceShutdownToHCCService() {
        hccServiceStub.onShutdownInProgress();
    }

    /**
     * Groups and settings are created by field initializers, which run before the constructor
     * body; the init methods below only fill in ids, groups and start values.
     */
    @Nonnull
    private final SettingsGroup            localSettings                 = createSettingsGroup(LOCAL_SETTINGS_GROUP_ID, LOCAL_SETTINGS_ICON_URL);
    // Local Settings Stuff
    @Nonnull
    private final ModifiableTextSetting    localAccountSetting           = SettingsFactory.eINSTANCE.createModifiableTextSetting();
    @Nonnull
    private final PasswordSetting          localPasswordSetting          = SettingsFactory.eINSTANCE.createPasswordSetting();
    @Nonnull
    private final ModifiableTextSetting    fullNameSetting               = SettingsFactory.eINSTANCE.createModifiableTextSetting();
    /**
     * Read-only; its value is the localized administrator or user status written by
     * updateUserRelatedValues.
     */
    @Nonnull
    private final UnmodifiableTextSetting  adminSetting                  = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

    /**
     * Two box id settings exist so administrators can edit the box id and others only see it;
     * setBoxId writes both, so they always hold the same value.
     */
    @Nonnull
    private final UnmodifiableTextSetting  unmodifiableBoxIdSetting      = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
    @Nonnull
    private final ModifiableTextSetting    modifiableBoxIdSetting        = SettingsFactory.eINSTANCE.createModifiableTextSetting();
    @Nonnull
    private final SettingsGroup            globalSettings                = createSettingsGroup(GLOBAL_SETTINGS_GROUP_ID, GLOBAL_SETTINGS_ICON_URL);
    // Global Settings Stuff
    @Nonnull
    private final ModifiableTextSetting    globalAccountSetting          = SettingsFactory.eINSTANCE.createModifiableTextSetting();
    @Nonnull
    private final PasswordSetting          globalPasswordSetting         = SettingsFactory.eINSTANCE.createPasswordSetting();
    @Nonnull
    private final ModifiableTextSetting    emailSetting                  = SettingsFactory.eINSTANCE.createModifiableTextSetting();
    @Nonnull
    private final SettingsGroup            systemSettings                = createSettingsGroup(SYSTEM_SETTINGS_GROUP_ID, SYSTEM_SETTINGS_ICON_URL);
    // System Settings Stuff
    @Nonnull
    private final SelectionSetting         languageSetting               = SettingsFactory.eINSTANCE.createSelectionSetting();
    /**
     * Date settings hold epoch milliseconds as Long values.
     */
    private final Setting<Long>            syrazoStartDateSetting        = SettingsFactory.eINSTANCE.createUnmodifiableDateSetting();
    private final Setting<Long>            syrazoVersionTimestampSetting = SettingsFactory.eINSTANCE.createUnmodifiableDateSetting();
    @Nonnull
    private final Setting<String>          syrazoVersionNumberSetting    = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
    /**
     * Passed to the update observer at construction; starts as NO_VALUE_UPDATE.
     */
    @Nonnull
    private final Setting<String>          syrazoUpdateNumberSetting     = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

    @Nonnull
    private final Operation                operationFactoryReset         = SettingsFactory.eINSTANCE.createOperation();

    @Nonnull
    private final Operation                operationNewStart             = SettingsFactory.eINSTANCE.createOperation();

    /**
     * Passed to the update observer at construction; execute routes the UpdateInstall id to
     * operationUpdate.
     */
    @Nonnull
    private final Operation                operationUpdate               = SettingsFactory.eINSTANCE.createOperation();
    // Localized user messages
    private String                         msgUserNotFound;
    /**
     * Each msg field is null until the first updateLocaleDependentValues call in the constructor,
     * and afterwards holds text in the user's current language.
     */
    private String                         msgLoginNameExists;
    private String                         msgBadLoginName;
    private String                         msgTooLongPassword;
    private String                         msgTooShortPassword;
    private String                         msgUpdateError;
    private String                         msgBadGlobalLoginName;
    private String                         msgGlobalLoginNameExists;
    private String                         msgBadEmail;
    private String                         msgInvalidPassword;

    /**
     * restartHandler is invoked on the scheduler by operationRestart, and updateServiceAccess by
     * operationFactoryReset.
     */
    private final RestartHandler restartHandler;
    private final SYRAZOUpdateServiceAccess updateServiceAccess;
    private final HCCServicesStub hccServiceStub;

    /**
     * Adds the global account and e-mail settings to the global group, both starting empty until
     * updateUserRelatedValues fills them; the global password setting only receives its id and the
     * hidden placeholder.
     */
    private void initGlobalSettingsGroup() {
        globalAccountSetting.setGroup(globalSettings);
        globalAccountSetting.setId(GLOBAL_ACCOUNT_ID);
        globalAccountSetting.setValue(NO_VALUE);
        globalSettings.getSettings().add(globalAccountSetting);

        globalPasswordSetting.setId(GLOBAL_PASSWORD_ID);
        globalPasswordSetting.setValue(PASSWORD_HIDDEN);

        emailSetting.setGroup(globalSettings);
        emailSetting.setId(EMAIL_ID);
        emailSetting.setValue(NO_VALUE);
        globalSettings.getSettings().add(emailSetting);
    }

    /**
     * Clears the local group first, then adds login name, full name, password and status in that
     * order; a box id setting is appended later by selectBoxIdSettings, after status.
     */
    private void initLocalSettingsGroup() {
        localSettings.getSettings().clear();

        localAccountSetting.setGroup(localSettings);
        localAccountSetting.setId(LOCAL_LOGIN_ID);
        localAccountSetting.setValue(NO_VALUE);
        localSettings.getSettings().add(localAccountSetting);

        fullNameSetting.setGroup(localSettings);
        fullNameSetting.setId(FULL_NAME_ID);
        fullNameSetting.setValue(NO_VALUE);
        localSettings.getSettings().add(fullNameSetting);

        localPasswordSetting.setGroup(localSettings);
        localPasswordSetting.setId(LOCAL_PASSWORD_ID);
        localPasswordSetting.setValue(PASSWORD_HIDDEN);
        localSettings.getSettings().add(localPasswordSetting);

        adminSetting.setGroup(localSettings); // Value updated on user change
        adminSetting.setId(ADMIN_STATUS_ID);
        adminSetting.setValue(NO_VALUE);
        localSettings.getSettings().add(adminSetting);

        modifiableBoxIdSetting.setId(BOX_ID);
        modifiableBoxIdSetting.setValue(NO_VALUE);

        unmodifiableBoxIdSetting.setId(BOX_ID);
        unmodifiableBoxIdSetting.setValue(NO_VALUE);
    }

    /**
     * Only ids are set here; names and confirmation texts come from updateLocaleDependentValues.
     */
    private void initOperations() {
        operationFactoryReset.setId(OP_FACTORY_RESET_ID);
        operationNewStart.setId(OP_NEWSSTART_ID);
        operationUpdate.setId(OP_UPDATE_ID);
    }

    /**
     * Language options are added in the order English, German, Turkish, which is their order in
     * the options list; the selected value starts empty until setLanguageSetting runs.
     */
    private void initSystemSettingsGroup() {
        languageSetting.setGroup(systemSettings);
        languageSetting.setId(LANGUAGE_ID);
        // Available system languages below...
        languageSetting.getAvailableOptions().add(LANG_ENGLISH);
        languageSetting.getAvailableOptions().add(LANG_GERMAN);
        languageSetting.getAvailableOptions().add(LANG_TURKISH);
        languageSetting.setValue(NO_VALUE);
        systemSettings.getSettings().add(languageSetting);

        // The time zone is the JVM default at construction time and is not refreshed by any later
        // method in this class.
        timeZoneSetting.setId(SYRAZO_TIME_ZONE);
        timeZoneSetting.setValue(TimeZone.getDefault().getID());
        timeZoneSetting.setGroup(systemSettings);

        syrazoVersionNumberSetting.setValue(SYRAZORuntime.RUNTIME_VERSION.getVersion());
        syrazoVersionNumberSetting.setId(SYRAZO_VERSION_NUMBER_ID);
        systemSettings.getSettings().add(syrazoVersionNumberSetting);

        // getTime turns the release date into the millisecond value the date setting expects.
        syrazoVersionTimestampSetting.setValue(SYRAZORuntime.RUNTIME_VERSION.getReleaseDate().getTime());
        syrazoVersionTimestampSetting.setId(SYRAZO_VERSION_TIMESTAMP_ID);
        systemSettings.getSettings().add(syrazoVersionTimestampSetting);

        syrazoStartDateSetting.setId(SYRAZO_STARTDATE_ID);
        syrazoStartDateSetting.setValue(syrazoStartTimeMillis);
        systemSettings.getSettings().add(syrazoStartDateSetting);

        syrazoUpdateNumberSetting.setGroup(systemSettings);
        syrazoUpdateNumberSetting.setId(SYRAZO_UPDATE_NUMBER_ID);
        // Placeholder value until something else writes the update number.
        syrazoUpdateNumberSetting.setValue(NO_VALUE_UPDATE);
        systemSettings.getSettings().add(syrazoUpdateNumberSetting);
    }

    /**
     * Returns success as soon as the reset is queued on the scheduler, so the result says nothing
     * about whether the reset itself worked; failures appear only in the log.
     */
    @Nonnull
    private OperationResult operationFactoryReset() {
        LOGGER.debug("Called factory reset for user {}", userId);
        announceShutdownToHCCService();
        // Runs on the scheduler rather than on the caller's thread; any exception inside is caught
        // and logged, never returned.
        runtimeContext.getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    updateServiceAccess.performFactoryReset();
                } catch (final Exception ex) {
                    LOGGER.error("Caught exception while triggering factory reset on SYRAZOUpdateServiceAccess: {}",
                            ex.getMessage(), ex);
                }
            }
        });
        return SettingsModelUtility.success();
    }

    /**
     * Same pattern as the factory reset: success means only that the restart was queued, and
     * errors from performRestart are logged.
     */
    @Nonnull
    private OperationResult operationRestart() {
        LOGGER.debug("Called restart for user {}", userId);
        announceShutdownToHCCService();
        // Copied into a local final variable that the anonymous Runnable captures.
        final RestartHandler handler = restartHandler;
        runtimeContext.getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handler.performRestart();
                } catch (final Exception ex) {
                    LOGGER.error("Caught exception while calling restart on RestartHandler: {}",
                            ex.getMessage(), ex);
                }
            }
        });
        return SettingsModelUtility.success();
    }

    /**
     * Unlike the other two operations, the result comes from the update observer rather than being
     * a fixed success; the shutdown is announced before that result is known.
     */
    private OperationResult operationUpdate() {
        announceShutdownToHCCService();
        return updateObserver.operationUpdate();
    }

    /**
     * Swaps which box id setting sits in the local group based on the cached user's admin flag,
     * removing the other one; a user who loses admin rights sees the read-only version on the next
     * update.
     */
    private void selectBoxIdSettings() {
        if (userInfo.isAdmin()) {
            localSettings.getSettings().remove(unmodifiableBoxIdSetting);
            localSettings.getSettings().add(modifiableBoxIdSetting);
        } else {
            localSettings.getSettings().remove(modifiableBoxIdSetting);
            localSettings.getSettings().add(unmodifiableBoxIdSetting);
        }
    }

    @Nonnull
    private OperationResult setBoxId(@Nonnull final String newBoxId) {
        // Both copies are written so that a later change of admin status shows the same value.
        modifiableBoxIdSetting.setValue(newBoxId);
        unmodifiableBoxIdSetting.setValue(newBoxId);
        LOGGER.debug("Successfully updated box-ID to {} (requested by user {})", newBoxId, userId);
        return SettingsModelUtility.success();
    }

    /**
     * Like the other user setters, builds a copy of the cached record, changes one field and
     * submits it; the visible e-mail value changes only when onUserUpdated later calls
     * updateUserRelatedValues.
     */
    @Nonnull
    private OperationResult setEMail(@Nonnull final String newEMail) {
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userInfo);
        clonedUserInfo.setEmail(newEMail);
        try {
            userMgmgtServiceAccess.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated e-mail for user {} (new value: {})", userId, newEMail);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException e) {
            LOGGER.error("Could not update user's e-mail", e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        } catch (final InconsistentUserInformationException e) {
            LOGGER.debug("Could not update user's e-mail", e);
            // A rejected record is taken to mean a wrong e-mail format and is logged at debug
            // level.
            return SettingsModelUtility.error(msgBadEmail, null);
        } catch (final UserAlreadyExistsException e) {
            LOGGER.error("Could not update user's e-mail", e);
            return SettingsModelUtility.error(msgUpdateError, null);
        }
    }

    /**
     * Here every rejection other than an unknown user maps to the general update error message.
     */
    @Nonnull
    private OperationResult setFullName(@Nonnull final String newFullName) {
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userInfo);
        clonedUserInfo.setFullName(newFullName);
        try {
            userMgmgtServiceAccess.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated full name for user {} (new value: {})", userId, newFullName);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException e) {
            LOGGER.error("Could not update user full name", e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        } catch (final InconsistentUserInformationException e) {
            LOGGER.error("Could not update user's full name", e);
            return SettingsModelUtility.error(msgUpdateError, null);
        } catch (final UserAlreadyExistsException e) {
            LOGGER.error("Could not update user's full name", e);
            return SettingsModelUtility.error(msgUpdateError, null);
        }
    }

    /**
     * Stores the name as the global identifier; rejected and duplicate names each get their own
     * global-login message.
     */
    @Nonnull
    private OperationResult setGlobalLoginName(@Nonnull final String newLoginName) {
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userInfo);
        clonedUserInfo.setGlobalIdentifier(newLoginName);
        try {
            userMgmgtServiceAccess.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated global login name for user {} (new value: {})", userId, newLoginName);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException e) {
            LOGGER.error("Could not update user global login name", e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        } catch (final InconsistentUserInformationException e) {
            LOGGER.debug("Could not update user global login name", e);
            return SettingsModelUtility.error(msgBadGlobalLoginName, null);
        } catch (final UserAlreadyExistsException e) {
            LOGGER.debug("Could not update user global login name", e);
            return SettingsModelUtility.error(msgGlobalLoginNameExists, null);
        }
    }

    @Nonnull
    private OperationResult setGlobalPassword(@Nonnull final JSONArray newValue) {
        LOGGER.debug("Successfully updated global password for user {}", userId);
        // TODO: implement
        return SettingsModelUtility.success();
    }

    /**
     * Maps the selected option back to a locale; any string other than the three names, for
     * example Français, falls back to English.
     */
    @Nonnull
    private OperationResult setLanguage(@Nonnull final String newLanguage) {
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userInfo);
        final Locale locale;
        if (LANG_ENGLISH.equals(newLanguage)) {
            locale = Locale.ENGLISH;
        } else if (LANG_GERMAN.equals(newLanguage)) {
            locale = Locale.GERMAN;
        } else if (LANG_TURKISH.equals(newLanguage)) {
            locale = TURKISH_LOCALE;
        } else {
            locale = Locale.ENGLISH;
        }
        clonedUserInfo.setUserLocale(locale);
        try {
            userMgmgtServiceAccess.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated locale for user {} (new value: {})", userId, newLanguage);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException e) {
            LOGGER.error("Could not update user's locale", e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        } catch (final InconsistentUserInformationException e) {
            LOGGER.error("Could not update user's locale", e);
            return SettingsModelUtility.error(msgUpdateError, null);
        } catch (final UserAlreadyExistsException e) {
            LOGGER.error("Could not update user's locale", e);
            return SettingsModelUtility.error(msgUpdateError, null);
        }
    }

    /**
     * Inverse of setLanguage, comparing only the language code, so a locale such as de_AT still
     * shows Deutsch and an unsupported code such as fr shows English.
     */
    private void setLanguageSetting(@Nonnull final Locale userLocale) {
        final String langCode = userLocale.getLanguage();
        assert langCode != null : "Null language code from locale";
        if (langCode.equals(Locale.ENGLISH.getLanguage())) {
            languageSetting.setValue(LANG_ENGLISH);
        } else if (langCode.equals(Locale.GERMAN.getLanguage())) {
            languageSetting.setValue(LANG_GERMAN);
        } else if (langCode.equals(TURKISH_LOCALE.getLanguage())) {
            languageSetting.setValue(LANG_TURKISH);
        } else {
            languageSetting.setValue(LANG_ENGLISH);
        }
    }

    /**
     * Changes the local username; a rejected name and a name already taken each get their own
     * message.
     */
    @Nonnull
    private OperationResult setLoginName(@Nonnull final String newLoginName) {
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userInfo);
        clonedUserInfo.setUsername(newLoginName);
        try {
            userMgmgtServiceAccess.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated login name for user {} (new value: {})", userId, newLoginName);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException e) {
            LOGGER.error("Could not update user login name", e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        } catch (final InconsistentUserInformationException e) {
            LOGGER.debug("Could not update user login name", e);
            return SettingsModelUtility.error(msgBadLoginName, null);
        } catch (final UserAlreadyExistsException e) {
            LOGGER.debug("Could not update user login name", e);
            return SettingsModelUtility.error(msgLoginNameExists, null);
        }
    }

    /**
     * Expects a two-element list, current password first and new password second, and checks the
     * current one itself since this path does not go through execute.
     */
    @Nonnull
    private OperationResult setPassword(@Nonnull final List<?> newValue) {
        assert newValue.size() == 2 : "Wrong length of newValue";
        try {
            if (!userMgmgtServiceAccess.isPasswordCorrect(userId, newValue.get(0).toString().toCharArray())) {
                return SettingsModelUtility.error(msgInvalidPassword, null);
            }
            // toCharArray gives a fresh array, so overwriting it below leaves the list's elements
            // as they were.
            final char[] newPassword = newValue.get(1).toString().toCharArray();
            userMgmgtServiceAccess.updatePassword(userId, newPassword);
            // Overwrite the plain password in memory
            for (int i = 0; i < newPassword.length; i++) {
                // Each character becomes a random one from ALPHABET, so an 8-character password
                // turns into 8 characters drawn from the 68 symbols.
                newPassword[i] = ALPHABET.charAt(random.nextInt(ALPHABET.length()));
            }
            LOGGER.debug("Successfully updated local password for user {}", userId);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException e) {
            LOGGER.error("Could not update user password", e);
            return SettingsModelUtility.error(msgUserNotFound, null);
        } catch (final PasswordTooLongException e) {
            // Length violations are reported with the too-long or too-short message and logged at
            // debug level.
            LOGGER.debug("Could not update user password", e);
            return SettingsModelUtility.error(msgTooLongPassword, null);
        } catch (final PasswordTooShortException e) {
            LOGGER.debug("Could not update user password", e);
            return SettingsModelUtility.error(msgTooShortPassword, null);
        } catch (final InconsistentUserInformationException e) {
            LOGGER.debug("Could not update user password", e);
            return SettingsModelUtility.error(msgUpdateError, null);
        }
    }

    /**
     * Looks up every label, confirmation text and error message for the cached user's locale; it
     * has to run before any error result is built, since the msg fields start out null.
     */
    private void updateLocaleDependentValues() {
        final Messages messageLocalizer = Messages.getInstanceForLanguage(userInfo.getUserLocale());
        localSettings.setFriendlyName(messageLocalizer.getString(LOCAL_SETTINGS_NAME));
        localAccountSetting.setFriendlyName(messageLocalizer.getString(LOCAL_LOGIN_NAME));
        localPasswordSetting.setFriendlyName(messageLocalizer.getString(LOCAL_PASSWORD_NAME));
        fullNameSetting.setFriendlyName(messageLocalizer.getString(FULL_NAME_NAME));
        adminSetting.setFriendlyName(messageLocalizer.getString(ADMIN_STATUS_NAME));

        unmodifiableBoxIdSetting.setFriendlyName(messageLocalizer.getString(BOX_NAME));
        modifiableBoxIdSetting.setFriendlyName(messageLocalizer.getString(BOX_NAME));

        globalSettings.setFriendlyName(messageLocalizer.getString(GLOBAL_SETTINGS_NAME));
        globalAccountSetting.setFriendlyName(messageLocalizer.getString(GLOBAL_ACCOUNT_NAME));
        globalPasswordSetting.setFriendlyName(messageLocalizer.getString(GLOBAL_PASSWORD_NAME));
        emailSetting.setFriendlyName(messageLocalizer.getString(EMAIL_NAME));

        systemSettings.setFriendlyName(messageLocalizer.getString(SYSTEM_SETTINGS_NAME));
        timeZoneSetting.setFriendlyName(messageLocalizer.getString(SYRAZO_TIME_ZONE));
        languageSetting.setFriendlyName(messageLocalizer.getString(LANGUAGE_NAME));
        syrazoStartDateSetting.setFriendlyName(messageLocalizer.getString(SYRAZO_STARTDATE_NAME));
        syrazoVersionNumberSetting.setFriendlyName(messageLocalizer.getString(SYRAZO_VERSION_NUMBER_NAME));
        syrazoVersionTimestampSetting.setFriendlyName(messageLocalizer.getString(SYRAZO_VERSION_TIMESTAMP_NAME));
        syrazoUpdateNumberSetting.setFriendlyName(messageLocalizer.getString(SYRAZO_UPDATE_NUMBER_NAME));

        operationNewStart.setFriendlyName(messageLocalizer.getString(OP_RESTART_NAME));
        operationFactoryReset.setFriendlyName(messageLocalizer.getString(OP_FACTORY_RESET_NAME));
        operationNewStart.setConfirmationDialogueMessage(messageLocalizer.getString(RESTART_CONFRMATION));
        operationFactoryReset.setConfirmationDialogueMessage(messageLocalizer.getString(FACTORY_RESET_CONFRMATION));

        operationUpdate.setFriendlyName(messageLocalizer.getString(OP_UPDATE_NAME));
        operationUpdate.setConfirmationDialogueMessage(messageLocalizer.getString(UPDATE_CONFRMATION));

        msgLoginNameExists = messageLocalizer.getString(MSG_LOGIN_NAME_EXISTS);
        msgGlobalLoginNameExists = messageLocalizer.getString(MSG_GLOBAL_LOGIN_NAME_EXISTS);
        msgBadLoginName = messageLocalizer.getString(MSG_BAD_LOGIN_NAME);
        msgBadEmail = messageLocalizer.getString(MSG_BAD_EMAIL);
        msgBadGlobalLoginName = messageLocalizer.getString(MSG_BAD_GLOBAL_LOGIN_NAME);
        msgUserNotFound = messageLocalizer.getString(MSG_USER_NOT_FOUND);
        msgTooLongPassword = messageLocalizer.getString(MSG_TOO_LONG_PASSWORD);
        msgTooShortPassword = messageLocalizer.getString(MSG_TOO_SHORT_PASSWORD);
        msgUpdateError = messageLocalizer.getString(MSG_UPDATE_ERROR);
        msgInvalidPassword = messageLocalizer.getString(MSG_INVALID_PASSWORD);
    }

    /**
     * Copies the cached user's fields into the settings, showing null attributes as empty text,
     * and relabels everything only if the locale differs from oldUserLocale.
     */
    private void updateUserRelatedValues(final Locale oldUserLocale) {
        localAccountSetting.setValue(noValueIfNull(userInfo.getUsername()));
        fullNameSetting.setValue(noValueIfNull(userInfo.getFullName()));

        final Messages messageLocalizer = Messages.getInstanceForLanguage(userInfo.getUserLocale());
        // The status text is localized on every call, not only on a locale change, so it always
        // matches the current language.
        adminSetting.setValue(userInfo.isAdmin() ?
                messageLocalizer.getString(STATUS_ADMINISTRATOR) :
                messageLocalizer.getString(STATUS_NOT_ADMINISTRATOR));
        // Re-evaluated on every update so a change of the admin flag swaps the box id setting
        // right away.
        selectBoxIdSettings();
        // getGlobalIdentifier returns an Optional; orElse(null) followed by noValueIfNull turns an
        // absent identifier into empty text.
        globalAccountSetting.setValue(noValueIfNull(userInfo.getGlobalIdentifier().orElse(null)));
        emailSetting.setValue(noValueIfNull(userInfo.getEmail()));

        final Locale userLocale = userInfo.getUserLocale();
        assert userLocale != null : "Null user locale";
        // For example, a switch from English to German sets the language value and relabels all
        // settings, while a name change with the same locale skips both steps.
        if (!userLocale.equals(oldUserLocale)) {
            setLanguageSetting(userLocale);
            updateLocaleDependentValues();
        }
    }

    /**
     * Initial fill from the constructor; passing null forces the locale-dependent step to run.
     */
    private void updateValues() {
        updateUserRelatedValues(null);
    }

    /**
     * Declared last but, as a field initializer, created before the constructor body configures it
     * in initSystemSettingsGroup.
     */
    @Nonnull
    private final Setting<String> timeZoneSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

}
