package de.syrazo.runtime.service.http.grizzly;

/**
 * Helper interface to provide the needed constant values.
 */
public interface WebSocketStatus {
	
	/**
	 * WebSocket close codes for custom status messages. Values from 4000 to 4999
	 * must be used for protocol level defined problems in the application.
	 */
	public enum CloseCode {
		/**
		 * Codes lie in the 4000 to 4999 range reserved for application use; changing a value
		 * alters what clients receive on close.
		 */
		InvalidSession(4000),
		NoApplication(4001),
		Error(4002);
		
		public final int code;
		
		private CloseCode(int statusCode) {
			this.code = statusCode;
		}
	}

	/**
	 * WebSocket close reason config point for sessions that expired.
	 */
	public final static String STATUS_REASON_SESSION_EXPIRED = "session expired";
	
	/**
	 * WebSocket close reason config point for requests without a session.
	 */
	public final static String STATUS_REASON_NO_SESSION = "no session";

}
