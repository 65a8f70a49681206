package de.syrazo.runtime.service.hcc.settings.model.system;

import javax.annotation.Nonnull;

/**
 * The system module's operations, enhanced by a model identifier and an NLS key
 */
enum SystemOperations {

	RESTART("Restart", "Restart"),
	INSTALL_UPDATE("UpdateInstall", "UpdateInstall"),
	FACTORY_RESET("FactoryReset", "FactoryReset");

	@Nonnull
	private final String modelID;
	@Nonnull
	private final String nlsKey;

	SystemOperations(@Nonnull String modelID, @Nonnull String nlsKey) {
		this.modelID = modelID;
		this.nlsKey = nlsKey;
	}

	@Nonnull
	public String getModelID() {
		return modelID;
	}

	@Nonnull
	public String getNlsKey() {
		return nlsKey;
	}

}
