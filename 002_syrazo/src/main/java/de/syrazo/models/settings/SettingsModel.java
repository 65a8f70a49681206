package de.syrazo.models.settings;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Root of the settings model: owns the settings groups, the top-level operations and the handler.
 */
public interface SettingsModel extends EObjectWithSerializer {
	SettingsHandler getHandler();

	@Nonnull List<SettingsGroup> getSettingsGroups();

	void setHandler( SettingsHandler value );

	@Nonnull List<Operation> getOperations();

}
