package de.syrazo.app.api.network;

import de.syrazo.api.IOLITEAPIException;

import javax.annotation.Nullable;

/**
 * Exception related to {@link NetworkAPI} events or operations.
 */
public class NetworkAPIException extends IOLITEAPIException {
	
	/** 
	 * Serialization version id. 
	 */
	private static final long serialVersionUID = 8405488648730524370L;
	
	
	/** 
	 * Creation constructor.
	 * 
	 * @param message The message to possibly show to the user. 
	 */
	public NetworkAPIException(@Nullable String message) {
		// The message may be null; it is passed to the base exception unchanged.
		super(message);
	}
	
	/** 
	 * Creation constructor.
	 * 
	 * @param message The message to possibly show to the user.
	 * @param cause The original cause of the exceptional event.
	 */
	public NetworkAPIException(@Nullable String message, @Nullable Throwable cause) {
		// Either argument may be null; both are handed to the base exception unchanged.
		super(message, cause);
	}
	
	/** 
	 * Creation constructor.
	 * 
	 * @param cause The exception cause of the current exception.
	 */
	public NetworkAPIException(Throwable cause) {
		// Wraps a cause without an explicit message.
		super(cause);
	}

}
