/*
 * Supplies a new user settings group each time create is called.
 */
package de.syrazo.runtime.service.hcc.settings.model.users;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface UserSettingsGroupFactory {

	@Nonnull
	UserSettingsGroup create();
}
