package de.syrazo.runtime.service.http;

/**
 * Represents the session on a web socket on which messages can be send.
 */
public interface SYRAZOWebSocketSession {
	
	/**
	 * Sends a text message to the client.
	 * 
	 * @param message
	 *            The message.
	 */
	void sendMessage(String message);
	
	/**
	 * Sends a message in binary format to the client.
	 * 
	 * @param message
	 *            The message.
	 */
	void sendMessage(byte[] message);
	
	/**
	 * Sends a ping to the client.
	 * 
	 * @param payload
	 *            Some payload data.
	 */
	void ping(byte[] payload);
	
	/**
	 * Sends a pong to the client.
	 * 
	 * @param payload
	 *            Some payload data.
	 */
	void pong(byte[] payload);
	
	/**
	 * Closes the session with a specific closing code.
	 * 
	 * @param code
	 *            The closing code.
	 */
	void close(WebSocketClosingCode code);
}
