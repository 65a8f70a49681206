package de.syrazo.runtime.service.http;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Contract for a web socket application which can be registered at the HTTP service to provide web socket functionality for different entity
 * IDs.
 */
public interface SYRAZOWebSocketApplication {
	
	/**
	 * Creates a new web socket for a specific session and entity ID.
	 * 
	 * @param webSocketSession
	 *            The session object which should be used to send message back to the WS connection.
	 * @param mapping
	 *            The mapping on which the web socket was invoked.
	 * @param entityID
	 *            The entity ID which for whom the web socket should be created and which is authorized to do so.
	 * @return A session object or <code>null</code>.
	 */
	SYRAZOWebSocket createWebSocket(SYRAZOWebSocketSession webSocketSession, String mapping, EntityIdentifier entityID);
	
	/**
	 * Called each time the application is removed for a specific mapping and entity ID.
	 * 
	 * @param mapping
	 *            The mapping on which the web socket was removed.
	 * @param entityID
	 *            The entity ID for whom the application should be removed.
	 */
	void onApplicationRemoved(String mapping, EntityIdentifier entityID);
}
