package de.syrazo.runtime.service.network;

import java.io.IOException;

/**
 * An unsecured network is a {@link Network} that will connect without needing
 * any additional information.
 */
public interface UnsecuredNetwork extends Network {

	/**
	 * Connects to this unsecured network.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays connected and will
	 * eventually fire a callback.
	 * @throws NetworkConfigurationException
	 * @throws IOException 
	 */
	void connect() throws IOException, NetworkConfigurationException;
	
}
