package de.syrazo.runtime.service.remoteaccess.impl;

/**
 * Implemented by classes that are interested in getting notified about remote connection process.
 *
 */
public interface ServerConnectionListener {
  
  /**
   * WebSocket connection to remote server has been established.
   */
  public void onConnectedToRemoteAccessServer();
}
