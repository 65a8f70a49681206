/*
 * Declares how an app is built from the API provider it receives.
 */
package de.syrazo.app.api;

import de.syrazo.api.IOLITEAPIProvider;

public interface SYRAZOAppFactory {
	SYRAZOApp createInstance(IOLITEAPIProvider apiProvider);
}
