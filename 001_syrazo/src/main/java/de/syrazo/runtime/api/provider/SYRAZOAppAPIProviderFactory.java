package de.syrazo.runtime.api.provider;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;

/**
 * Interface encapsulating the creation of App-specific API providers.
 *
 */
public interface SYRAZOAppAPIProviderFactory {

    /**
     * Creates an App-specific API provider.
     *
     * @param app
     *            the App
     * @return the API provider
     */
    IOLITEAPIProvider create(SYRAZOApp app);

}
