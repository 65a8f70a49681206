/*
 * Start/stop lifecycle, where only start may throw an HTTP service exception.
 */
package de.syrazo.runtime.service.setup.http.asset;

import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;

public interface AssetProvider {
	
	void start() throws IOLITEHTTPServiceException;
	
	void stop();
	
}
