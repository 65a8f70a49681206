package de.syrazo.runtime.service.network;

import javax.annotation.Nullable;

/**
 * Exception describing when a {@link Network} was misconfigured by a {@link NetworkInterface}.
 */
public class NetworkConfigurationException extends Exception {

	/**
	 * Fixed so that serialized forms stay compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = -71535214614583145L;

	/**
	 * Both message and cause may be null.
	 */
	public NetworkConfigurationException(@Nullable String message) {
		super(message);
	}

	public NetworkConfigurationException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
	
}
