package de.syrazo.runtime.service.http;

/**
 * Represents a web socket for a specified session and EntityID.
 */
public interface SYRAZOWebSocket {
	
	/**
	 * Called each time a connection is established on a web socket created by this application.
	 */
	public void onConnect();
	
	/**
	 * Called each time a connection is closed on a web socket created by this application.
	 * 
	 * @param closingCode
	 *            The closing code.
	 * @param reason
	 *            The reason.
	 */
	public void onClose(WebSocketClosingCode closingCode, byte[] reason);
	
	/**
	 * Called each time a message (text frame) is received on a web socket created by this application.
	 * 
	 * @param message
	 *            The message as String.
	 */
	public void onMessage(String message);
	
	/**
	 * Called each time a message (frame) is received on a web socket created by this application.
	 * 
	 * @param message
	 *            The message as binary data.
	 */
	public void onMessage(byte[] message);
	
	/**
	 * Called each time a ping is received on a web socket created by this application.
	 * 
	 * @param payload
	 *            Some payload data.
	 */
	public void onPing(byte[] payload);
	
	/**
	 * Called each time a pong is received on a web socket created by this application.
	 * 
	 * @param payload
	 *            Some payload data.
	 */
	public void onPong(byte[] payload);
}
