/*
 * Builds a fresh settings group for local user accounts, with its id, friendly name and icon set,
 * plus one add-user operation attached to it. Both are wrapped in an immutable user settings
 * group, so callers get the add operation without searching the group. Each call creates new model
 * objects from the shared SettingsFactory instance.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.local;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingsGroup;
import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingsGroupFactory;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A factory for creating {@link UserSettingsGroup} representing a local user account.
 * 
 */
public class LocalUsersSettingsGroupFactory implements UserSettingsGroupFactory {

	@Nonnull
	private static final String ICON_URL = "./images/settings/local-account-settings-group.svg";
	
	@Nonnull
	private static final String GROUP_ID = "LocalAccountsGroup";
	
	@Nonnull
	private static final String ADD_USER_ID = "AddLocalUser";
	
	@Override
	@Nonnull
	public UserSettingsGroup create() {
		// Validate.notNull hands back its argument, and a null result throws a
		// NullPointerException carrying this message.
		SettingsGroup group = Validate.notNull(SettingsFactory.eINSTANCE.createSettingsGroup(),
				"'SettingsFactory.createSettingsGroup()' returned null");
		
		group.setId(GROUP_ID);
		// The friendly name is set from the same constant as the id.
		group.setFriendlyName(GROUP_ID);
		group.setIconURL(ICON_URL);
		
		Operation addUser = Validate.notNull(SettingsFactory.eINSTANCE.createOperation(),
				"'SettingsFactory.createOperation()' must not be null");
		
		addUser.setId(ADD_USER_ID);
		addUser.setFriendlyName(ADD_USER_ID);
		
		// The same operation instance is kept in the group and in the wrapper.
		group.getOperations().add(addUser);
		
		return new UserSettingsGroup.ImmutableUserSettingsGroup(group, addUser);
	}

}
