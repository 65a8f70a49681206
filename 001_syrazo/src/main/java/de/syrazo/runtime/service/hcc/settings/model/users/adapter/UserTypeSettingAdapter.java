package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.runtime.service.hcc.settings.model.users.UserType;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Updates the value of a {@link ModifiableSetting} when getting notified about changes of the admin status of a
 * user.
 *
 */
final class UserTypeSettingAdapter implements UserObserver {
    @Nonnull
    private final ModifiableSetting<String> setting;

    /**
     * Holds the setting passed in and writes the type name into it whenever the user's admin
     * status changes.
     */
    UserTypeSettingAdapter(@Nonnull final ModifiableSetting<String> settingAdaptee) {
        setting = Validate.notNull(settingAdaptee, "'settingAdaptee' must not be null");
    }

    @Override
    public void onAdmin() {
        // Writes the enum name, which must match one of the available options filled in from
        // UserType.values().
        setting.setValue(UserType.ADMIN.name());
    }

    @Override
    public void onNoAdmin() {
        setting.setValue(UserType.NO_ADMIN.name());
    }
}
