package de.syrazo.app.api;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;

/**
 * An app's lifecycle is parameterised by the API provider it receives.
 */
public interface SYRAZOApp extends ComponentWithLifecycle<IOLITEAPIProvider> {

    /**
     * File name of the app configuration file.
     */
    public static final String APP_CONFIGURATION_FILE_NAME = "SYRAZOApp.xml";

}
