/*
 * Single-method callback that receives a session ID string through onNewHccSessionIdInUse.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

public interface HccSessionIdListener {
	void onNewHccSessionIdInUse(String sessionId);
}
