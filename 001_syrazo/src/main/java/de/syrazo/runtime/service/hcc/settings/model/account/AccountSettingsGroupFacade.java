/*
 * Presents one user's account as a settings group holding login name, full name, password, admin
 * status, global account and language, and writes edits back to the user management service. The
 * constructor subscribes the facade as a service observer, loads the profile, fills the settings
 * with defaults and then copies the profile into them. Edits arrive through setNewValue, where a
 * chain of id-filtered setters routes them to setFullName, setLanguage or setPassword. These send
 * a changed profile record or a password change to the service and turn its exceptions into
 * operation errors. The setters never touch the displayed settings; only userProfileUpdated does,
 * on construction and from onUserUpdated.
 */
package de.syrazo.runtime.service.hcc.settings.model.account;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.ModifiableTextSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.PasswordSetting;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.UnmodifiableTextSetting;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacade;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.setter.ConstantSetterChain;
import de.syrazo.runtime.service.hcc.settings.model.setter.ListFunctionAdapter;
import de.syrazo.runtime.service.hcc.settings.model.setter.StringFunctionAdapter;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetter;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetterFilter;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetterPredicates;
import de.syrazo.runtime.service.hcc.settings.model.users.UserType;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Facade for an SYRAZO user.
 *
 *
 */
class AccountSettingsGroupFacade implements SettingsGroupFacade, SYRAZOUserManagementServiceObserver {

    /**
     * Fixed placeholder shown as the password setting's value; the facade never loads a real
     * password into the group.
     */
    private final static String PASSWORD_HIDDEN = "**********";
    private static final Logger LOGGER = LoggerFactory.getLogger(AccountSettingsGroupFacade.class);

    /**
     * Built by hand because Locale has no predefined Turkish constant; setLanguageSetting compares
     * only its language code.
     */
    private static final Locale TURKISH_LOCALE = new Locale("tr", "");

    /**
     * Display names offered as language options. setLanguage and setLanguageSetting translate
     * between exactly these strings and locales.
     */
    private static final String LANG_GERMAN = "Deutsch";
    private static final String LANG_ENGLISH = "English";
    private static final String LANG_TURKISH = "Türkçe";
    private static final String SETTINGS_IMAGES_PATH = "./images/settings/";
    private static final String LOCAL_SETTINGS_GROUP_MODEL_ID = "LocalSettingsGroup";
    private static final String LOCAL_SETTINGS_ICON_URL = SETTINGS_IMAGES_PATH + "local-account-settings-group.svg";
    private static final String LOCAL_SETTINGS_NLS_KEY = "LocalAccountSettings";
    private static final String LOCAL_PASSWORD_MODEL_ID = "LocalPassword";
    private static final String LOCAL_PASSWORD_NLS_KEY = "Password";
    private static final String LOCAL_LOGIN_MODEL_ID = "LocalAccount";
    private static final String LOCAL_LOGIN_NLS_KEY = "LoginName";
    private static final String FULL_NAME_MODEL_ID = "FullName";
    private static final String FULL_NAME_NLS_KEY = "Name";
    private static final String LANGUAGE_MODEL_ID = "Language";
    private static final String LANGUAGE_NAME_NLS_KEY = "SystemLanguage";

    private static final String GLOBAL_ACCOUNT_MODEL_ID = "GlobalAccount";
    private static final String GLOBAL_ACCOUNT_NLS_KEY= "GlobalAccount";

    private static final String ADMIN_STATUS_MODEL_ID = "Status";
    private static final String ADMIN_STATUS_NLS_KEY = "Status";
    /**
     * Written to text settings as a default before a profile is applied, and used in place of a
     * null username or full name.
     */
    private static final String NO_VALUE = "";

    @Nonnull private final SYRAZOUserManagementServiceAccess userManagement;

    /**
     * Created by a static helper in the field initializer, so the group exists before the
     * constructor body fills its settings.
     */
    @Nonnull private final SettingsGroup accountSettingsGroup = createSettingsGroup(LOCAL_SETTINGS_GROUP_MODEL_ID, LOCAL_SETTINGS_ICON_URL);

    @Nonnull private final Setting<String> localAccountSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

    @Nonnull private final PasswordSetting localPasswordSetting = SettingsFactory.eINSTANCE.createPasswordSetting();

    @Nonnull private final ModifiableTextSetting fullNameSetting = SettingsFactory.eINSTANCE.createModifiableTextSetting();

    @Nonnull private final UnmodifiableTextSetting adminSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();
    @Nonnull private final Setting<String> globalAccountSetting = SettingsFactory.eINSTANCE.createUnmodifiableTextSetting();

    @Nonnull private final SelectionSetting languageSetting = SettingsFactory.eINSTANCE.createSelectionSetting();

    private boolean disposed = false;
    /**
     * Latest profile seen. It serves as the base record for every edit and as the identity filter
     * in onUserUpdated.
     */
    @Nonnull private SYRAZOUser userProfile;
    /**
     * Built by createValueSetter after initAccountSettingsGroup; it routes each edit by setting
     * id.
     */
    @Nonnull private final ValueSetter valueSetter;

    AccountSettingsGroupFacade(@Nonnull final UserIdentifier userIdentifier, @Nonnull final SYRAZOUserManagementServiceAccess userManagementAccess) throws SYRAZOUserManagementServiceException {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
        this.userManagement = Validate.notNull(userManagementAccess, "'userManagementAccess' must not be null");

        // Subscribes before fetching the profile. A getUserInfo failure propagates as
        // SYRAZOUserManagementServiceException, which the factory wraps.
        this.userManagement.subscribeObserver(this);
        this.userProfile = this.userManagement.getUserInfo(userIdentifier);

        // Defaults are written first so that the userProfileUpdated call below overwrites them
        // with the profile's values.
        initAccountSettingsGroup();
        valueSetter = createValueSetter();

        // An empty old locale makes userProfileUpdated set the language setting on this first
        // call, provided the profile's locale is not null.
        userProfileUpdated(this.userProfile, Optional.<Locale>empty());
    }

    @Nonnull
    private static SettingsGroup createSettingsGroup(@Nonnull final String id, @Nonnull final String iconURL) {
        final SettingsGroup result = SettingsFactory.eINSTANCE.createSettingsGroup();
        result.setId(id);
        result.setIconURL(iconURL);

        return result;
    }

    @Nonnull
    private static String noValueIfNull(@Nullable final String arg) {
        return (arg == null) ? NO_VALUE : arg;
    }

    @Override
    public final void dispose() {
        // Unsubscribing is skipped when the service is already disposed; the facade counts as
        // disposed either way.
        if (!userManagement.isDisposed()) {
            userManagement.unsubscribeObserver(this);
        }
        disposed = true;
    }

    @Override
    @Nonnull
    public Optional<OperationResult> execute(@Nonnull final Operation operation, @Nonnull final List<?> parameters) {
        // No operations are supported; every request yields an empty result.
        return Optional.empty();
    }

    @Override
    public SettingsGroup get() {
        return accountSettingsGroup;
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public void onUserAdded(final SYRAZOUser userInfo) {}

    @Override
    public void onUserDeleted(final UserIdentifier userIdentifier) {}

    @Override
    public final void onUserUpdated(final SYRAZOUser newUserInfo) {
        Validate.notNull(newUserInfo, "New user info must be not null");
        // The service reports updates for all users, so only an update carrying this facade's
        // identifier is applied.
        if (userProfile.getIdentifier().equals(newUserInfo.getIdentifier())) {
            // The old locale is captured before the profile is replaced, so userProfileUpdated can
            // tell whether the language changed.
            final Locale oldUserLocale = userProfile.getUserLocale();
            userProfile = newUserInfo;
            userProfileUpdated(newUserInfo, Optional.ofNullable(oldUserLocale));
        }
    }

    @Override
    @Nonnull
    public Optional<OperationResult> setNewValue(@Nonnull final ModifiableSetting<?> setting, @Nonnull final Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");

        // Delegates to the chain built in createValueSetter, which picks a setter by the setting's
        // id.
        return valueSetter.setNewValue(setting, newValue);
    }

    @Nonnull
    private ValueSetter createValueSetter() {
        // Full name and language arrive as strings, and the password arrives as a list holding the
        // current and new password. Each setter only receives settings whose id its predicate
        // matches.
        final List<ValueSetter> setters = new ArrayList<>(3);
        setters.add(new ValueSetterFilter(new StringFunctionAdapter(this::setFullName), ValueSetterPredicates.hasId(FULL_NAME_MODEL_ID)));
        setters.add(new ValueSetterFilter(new StringFunctionAdapter(this::setLanguage), ValueSetterPredicates.hasId(LANGUAGE_MODEL_ID)));
        setters.add(new ValueSetterFilter(new ListFunctionAdapter(this::setPassword), ValueSetterPredicates.hasId(LOCAL_PASSWORD_MODEL_ID)));
        return new ConstantSetterChain(setters);
    }

    private void initAccountSettingsGroup() {
        // Clears any settings already in the group before the settings below are linked to it
        // through setGroup.
        this.accountSettingsGroup.getSettings().clear();
        this.accountSettingsGroup.setFriendlyName(LOCAL_SETTINGS_NLS_KEY);

        this.localAccountSetting.setGroup(this.accountSettingsGroup);
        this.localAccountSetting.setId(LOCAL_LOGIN_MODEL_ID);
        this.localAccountSetting.setValue(NO_VALUE);
        this.localAccountSetting.setFriendlyName(LOCAL_LOGIN_NLS_KEY);

        this.fullNameSetting.setGroup(this.accountSettingsGroup);
        this.fullNameSetting.setId(FULL_NAME_MODEL_ID);
        this.fullNameSetting.setValue(NO_VALUE);
        this.fullNameSetting.setFriendlyName(FULL_NAME_NLS_KEY);

        this.localPasswordSetting.setGroup(this.accountSettingsGroup);
        this.localPasswordSetting.setId(LOCAL_PASSWORD_MODEL_ID);
        // The password setting keeps this placeholder; userProfileUpdated never changes it.
        this.localPasswordSetting.setValue(PASSWORD_HIDDEN);
        this.localPasswordSetting.setFriendlyName(LOCAL_PASSWORD_NLS_KEY);

        this.adminSetting.setGroup(this.accountSettingsGroup);
        this.adminSetting.setId(ADMIN_STATUS_MODEL_ID);
        this.adminSetting.setValue(NO_VALUE);
        this.adminSetting.setFriendlyName(ADMIN_STATUS_NLS_KEY);

        this.globalAccountSetting.setGroup(this.accountSettingsGroup);
        this.globalAccountSetting.setId(GLOBAL_ACCOUNT_MODEL_ID);
        this.globalAccountSetting.setValue(NO_VALUE);
        this.globalAccountSetting.setFriendlyName(GLOBAL_ACCOUNT_NLS_KEY);

        this.languageSetting.setGroup(this.accountSettingsGroup);
        this.languageSetting.setId(LANGUAGE_MODEL_ID);
        // These option strings must match the constants that setLanguage compares against, or a
        // selection falls back to English.
        this.languageSetting.getAvailableOptions().add(LANG_ENGLISH);
        this.languageSetting.getAvailableOptions().add(LANG_GERMAN);
        this.languageSetting.getAvailableOptions().add(LANG_TURKISH);
        this.languageSetting.setFriendlyName(LANGUAGE_NAME_NLS_KEY);
        this.languageSetting.setValue(NO_VALUE);
    }

    private boolean isAdmin() {
        return userProfile.isAdmin();
    }

    @Nonnull
    private OperationResult setFullName(@Nonnull final String newFullName) {
        // The full name is set on a new SYRAZOUserInformationRecord built from the cached profile
        // rather than on userProfile itself, and that record is sent to the service.
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userProfile);
        clonedUserInfo.setFullName(newFullName);

        try {
            userManagement.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated full name for user {} (new value: {})", userProfile.getIdentifier(), newFullName);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException unfe) {
            LOGGER.error("Could not update user full name", unfe);
            return OperationErrorUtility.create(UserManagementException.NlsKey.USER_NOT_FOUND);
        } catch (final InconsistentUserInformationException | UserAlreadyExistsException eme) {
            LOGGER.error("Could not update user's full name", eme);
            return OperationErrorUtility.create(UserManagementException.NlsKey.USER_UPDATE_ERROR);
        }
    }

    @Nonnull
    private OperationResult setLanguage(@Nonnull final String newLanguage) {
        final SYRAZOUser clonedUserInfo = new SYRAZOUserInformationRecord(userProfile);
        Locale locale;
        // Maps the display name to a locale; any other string, for example "Français", falls back
        // to English rather than failing.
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
            userManagement.updateUser(clonedUserInfo);
            LOGGER.debug("Successfully updated locale for user {} (new value: {})", userProfile.getIdentifier(), newLanguage);
            return SettingsModelUtility.success();
        } catch (final UserNotFoundException unfe) {
            LOGGER.error("Could not update user's locale", unfe);
            return OperationErrorUtility.create(UserManagementException.NlsKey.USER_NOT_FOUND);
        } catch (final InconsistentUserInformationException | UserAlreadyExistsException eme) {
            LOGGER.error("Could not update user's locale", eme);
            return OperationErrorUtility.create(UserManagementException.NlsKey.USER_UPDATE_ERROR);
        }
    }

    /**
     * Inverse of setLanguage, comparing only the language code. A locale such as de_AT shows as
     * Deutsch, and an unknown code such as fr shows as English.
     */
    private void setLanguageSetting(@Nonnull final Locale userLocale) {
        final String langCode = userLocale.getLanguage();
        assert langCode != null : "Null language code from locale";

            if (langCode.equals(Locale.ENGLISH.getLanguage())) {
                this.languageSetting.setValue(LANG_ENGLISH);
            } else if (langCode.equals(Locale.GERMAN.getLanguage())) {
                this.languageSetting.setValue(LANG_GERMAN);
            } else if (langCode.equals(TURKISH_LOCALE.getLanguage())) {
                this.languageSetting.setValue(LANG_TURKISH);
            } else {
                this.languageSetting.setValue(LANG_ENGLISH);
            }
    }

    /**
     * Expects a list whose first element is the current password and whose second is the new one;
     * each is converted with toString.
     */
    @Nonnull
    private OperationResult setPassword(@Nonnull final List<?> newValue) {
        final UserIdentifier userIdentifier = userProfile.getIdentifier();
        try {
            // The current password must verify before anything changes. A wrong one returns
            // INVALID_PASSWORD without calling updatePassword.
            if (!userManagement.isPasswordCorrect(userIdentifier, newValue.get(0).toString().toCharArray())) {
                LOGGER.warn("Setting new password of user '{}' failed because old password was incorrect", userIdentifier);
                return OperationErrorUtility.create(UserManagementException.NlsKey.INVALID_PASSWORD);
            } else {
                final char[] newPassword = newValue.get(1).toString().toCharArray();
                userManagement.updatePassword(userIdentifier, newPassword);
                // The new password's char array is overwritten after use so its contents do not
                // stay in memory.
                Arrays.fill(newPassword, '\0');
                LOGGER.debug("Successfully updated local password for user {}", userIdentifier);
                return SettingsModelUtility.success();
            }
        } catch (final UserNotFoundException unf) {
            LOGGER.error("Could not update user password", unf);
            return OperationErrorUtility.create(UserManagementException.NlsKey.USER_NOT_FOUND);
        } catch (final PasswordTooLongException ptle) {
            LOGGER.debug("Could not update user password", ptle);
            return OperationErrorUtility.create(UserManagementException.NlsKey.TOO_LONG_PASSWORD);
        } catch (final PasswordTooShortException ptse) {
            LOGGER.debug("Could not update user password", ptse);
            return OperationErrorUtility.create(UserManagementException.NlsKey.TOO_SHORT_PASSWORD);
        } catch (final InconsistentUserInformationException iuie) {
            LOGGER.debug("Could not update user password", iuie);
            return OperationErrorUtility.create(UserManagementException.NlsKey.USER_UPDATE_ERROR);
        }
    }

    /**
     * Copies the profile into the displayed settings. A null username or full name shows as empty
     * text, and admin status shows as the UserType enum name.
     */
    private synchronized void userProfileUpdated(@Nonnull final SYRAZOUser newUserProfile, @Nonnull final Optional<Locale> oldUserLocale) {
        this.localAccountSetting.setValue(noValueIfNull(newUserProfile.getUsername()));
        this.fullNameSetting.setValue(noValueIfNull(newUserProfile.getFullName()));
        if (newUserProfile.isAdmin()) {
            this.adminSetting.setValue(UserType.ADMIN.name());
        } else {
            this.adminSetting.setValue(UserType.NO_ADMIN.name());
        }
        // When the profile has no global identifier, this setting's value becomes null rather than
        // NO_VALUE.
        this.globalAccountSetting.setValue(newUserProfile.getGlobalIdentifier().orElse(null));
        this.userProfile = newUserProfile;
        final Locale userLocale = newUserProfile.getUserLocale();
        // Without a locale the language setting keeps its previous value, while the other settings
        // above are already updated.
        if (userLocale == null) {
            LOGGER.error("Got null user locale");
            return;
        }
        // The language setting is rewritten only when there was no previous locale or the locale
        // changed. For example, en to de rewrites it, while de to de leaves it as is.
        if (!oldUserLocale.isPresent() || !userLocale.equals(oldUserLocale.get())) {
            setLanguageSetting(userLocale);
        }
    }

}
