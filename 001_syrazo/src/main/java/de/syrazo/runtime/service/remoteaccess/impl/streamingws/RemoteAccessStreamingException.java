/*
 * Checked exception for failures in setting up remote streaming, such as a local URL with no
 * registered stream or a streamer that is already streaming.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import de.syrazo.runtime.service.remoteaccess.impl.RemoteAccessException;

public class RemoteAccessStreamingException extends RemoteAccessException {
	private static final long serialVersionUID = 1L;

	public RemoteAccessStreamingException(String message, Throwable cause) {
		super(message, cause);
	}

	public RemoteAccessStreamingException(String message) {
		super(message);
	}

	public RemoteAccessStreamingException(Throwable cause) {
		super(cause);
	}
}
