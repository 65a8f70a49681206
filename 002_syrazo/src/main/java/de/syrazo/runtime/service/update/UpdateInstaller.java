package de.syrazo.runtime.service.update;

import javax.annotation.Nonnull;

/**
 * Installer for updates.
 */
public interface UpdateInstaller {

	/**
	 * Performs the update install.
	 *
	 * @param update information about update
	 */
	void install(@Nonnull Update update);
}
