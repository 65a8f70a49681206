/*
 * Holds the registry record of one installed app instance: instance id, owning user, installed
 * version, an InstalledAppDescription and a mutable AppState. An entry is built either from those
 * values or from JSON written by toJson; on that path AppRegistryUtils converts the version and
 * InstalledAppDescription rebuilds the description using an AppIconCache. The state is the only
 * mutable part, and its accessors synchronize on the entry. toJson leaves the state out, which is
 * why the JSON constructor sets INACTIVE.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONObject;

class AppRegistryEntry {

    // JSON field names

    @Nonnull
    private static final String APP_INSTANCE_IDENTIFIER_FIELD_NAME = "AppInstanceIdentifier";

    @Nonnull
    private static final String USER_IDENTIFIER_FIELD_NAME = "UserIdentifier";

    @Nonnull
    private static final String INSTALLED_VERSION_FIELD_NAME = "installedVersion";

    @Nonnull
    private static final String APP_DESCRIPTION_FIELD_NAME = "AppDescription";

    @Nonnull
    private final AppInstanceIdentifier appInstanceIdentifier;
    @Nonnull
    private final UserIdentifier user;
    @Nonnull
    private final AppVersion installedVersion;
    @Nonnull
    private final InstalledAppDescription appDescription;
    /**
     * Changed through setAppState and read through getAppState and getAppDescription, all
     * synchronized on this entry.
     */
    @Nonnull
    private AppState appState;

    AppRegistryEntry(@Nonnull final AppInstanceIdentifier appInstance, @Nonnull final UserIdentifier user,
            @Nonnull final AppState state, @Nonnull final AppVersion appVersion,
            @Nonnull final AppDescription description) {

        // Checked up front because description is not stored as given but wrapped in a new
        // InstalledAppDescription.
        Objects.requireNonNull(description, "description must not be null");

        this.appInstanceIdentifier = Objects.requireNonNull(appInstance, "appInstance must not be null");
        this.appState = Objects.requireNonNull(state, "state must not be null");
        this.user = Objects.requireNonNull(user, "userIdentifier must not be null");
        this.installedVersion = Objects.requireNonNull(appVersion, "appVersion must not be null");
        this.appDescription = new InstalledAppDescription(description);

    }

    AppRegistryEntry(@Nonnull final JSONObject jsonObject, @Nonnull final AppIconCache<AppIdentifier> appIconCache) {

        Objects.requireNonNull(jsonObject, "jsonObject must not be null");
        Objects.requireNonNull(appIconCache, "appIconCache must not be null");

        // toJson puts the identifier objects themselves, which org.json writes by toString;
        // reading them back as get(...).toString() passed to create therefore needs create to
        // accept that string form.
        this.user = UserIdentifier
        .create(jsonObject.get(USER_IDENTIFIER_FIELD_NAME)
                .toString());

        this.appInstanceIdentifier = AppInstanceIdentifier
                .create(jsonObject
                        .get(APP_INSTANCE_IDENTIFIER_FIELD_NAME)
                        .toString());

        // getJSONObject throws JSONException when the field is missing or not an object, so one
        // malformed record fails the whole constructor.
        this.installedVersion = AppRegistryUtils.convertAppVersion(jsonObject
                .getJSONObject(INSTALLED_VERSION_FIELD_NAME));

        this.appDescription = new InstalledAppDescription(
                jsonObject.getJSONObject(APP_DESCRIPTION_FIELD_NAME),
                appIconCache);
        // restored entries always start inactive
        this.appState = AppState.INACTIVE;
    }

    final AppIdentifier getApp() {
        // The app and the store are taken from the description, so an entry's app identity comes
        // from its AppDescription rather than from a field of its own.
        return appDescription.getAppIdentifier();
    }

    /**
     * @return The app description with the current app state.
     */
    final synchronized InstalledAppDescription getAppDescription() {
        // The state read and the description built from it happen under the same lock as
        // setAppState.
        return appDescription.withState(appState);
    }

    @Nonnull
    final AppInstanceIdentifier getAppInstanceIdentifier() {
        return appInstanceIdentifier;
    }

    final synchronized AppState getAppState() {
        return appState;
    }

    final AppStoreIdentifier getAppStore() {
        return appDescription.getAppStore();
    }

    @Nonnull
    final AppVersion getInstalledVersion() {
        return installedVersion;
    }

    @Nonnull
    final UserIdentifier getUser() {
        return user;
    }

    final synchronized void setAppState(@Nonnull final AppState state) {
        this.appState = Objects.requireNonNull(state, "state must not be null");
    }

    @Nonnull
    final synchronized JSONObject toJson() {

        final JSONObject instance = new JSONObject();

        instance.put(USER_IDENTIFIER_FIELD_NAME, user);
        instance.put(APP_INSTANCE_IDENTIFIER_FIELD_NAME, appInstanceIdentifier);
        // The version is nested as its own object, in the layout
        // AppRegistryUtils.convertAppVersion reads back.
        instance.put(INSTALLED_VERSION_FIELD_NAME, AppRegistryUtils.convertAppVersion(installedVersion));
        instance.put(APP_DESCRIPTION_FIELD_NAME, appDescription.toJSON());

        return instance;
    }
}
