package de.syrazo.runtime.service.network;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * A key-secured network is a {@link Network} that is secured by a key.
 */
public interface KeySecuredNetwork extends Network {
	
	/**
	 * Connects to this key-secured network using the provided {@code key}.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays connected and will
	 * eventually fire a callback.
	 * 
	 * @param key The key for this key-secured network.
	 * @throws NetworkConfigurationException
	 * @throws IOException 
	 */
	void connect(@Nonnull String key) throws IOException, NetworkConfigurationException;
	
}
