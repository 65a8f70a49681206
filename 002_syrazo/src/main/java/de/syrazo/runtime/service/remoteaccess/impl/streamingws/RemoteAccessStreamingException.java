/*
 * Exception for failures on the streaming remote-access path; each constructor hands its message
 * and/or cause unchanged to RemoteAccessException, so callers can catch it through that base type.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import de.syrazo.runtime.service.remoteaccess.impl.RemoteAccessException;

import javax.annotation.Nullable;

public class RemoteAccessStreamingException extends RemoteAccessException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param pMessage message
	 */
	public RemoteAccessStreamingException(@Nullable final String pMessage) {
		super(pMessage);
	}

	/**
	 * @param pMessage message
	 * @param pCause cause
	 */
	public RemoteAccessStreamingException(@Nullable final String pMessage, @Nullable final Throwable pCause) {
		super(pMessage, pCause);
	}

	/**
	 * @param pCause cause
	 */
	public RemoteAccessStreamingException(final Throwable pCause) {
		super(pCause);
	}

}
