/*
 * Declares an app component whose lifecycle takes an API provider, and the fixed name of its XML
 * configuration file.
 */
package de.syrazo.app.api;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;

import javax.annotation.Nonnull;

public interface SYRAZOApp extends ComponentWithLifecycle<IOLITEAPIProvider> {

	@Nonnull
	String APP_CONFIGURATION_FILE_NAME = "SYRAZOApp.xml";
}
